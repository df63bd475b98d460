/*
 * Types of update change; unreadable names load as BUGFIX in UpdateChange.
 */
package com.ls.developmentotaku

enum class UpdateChangeType {
    BUGFIX,
    PERFORMANCE,
    NEW_FEATURE,
    MECHANIC_CHANGE,
    REMOVE_FEATURE
}
