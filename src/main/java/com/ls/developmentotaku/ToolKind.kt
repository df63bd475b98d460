/*
 * Two tool kinds, stored by name; unreadable names load as IDE.
 */
package com.ls.developmentotaku

enum class ToolKind {
    IDE,
    ENGINE
}
