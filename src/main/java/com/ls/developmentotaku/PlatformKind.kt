/*
 * Lists the platform categories; PlatformDefinition stores them by name and falls back to PC.
 */
package com.ls.developmentotaku

enum class PlatformKind {
    PC, MOBILE, CONSOLE, WEB
}
