/*
 * Lists the two states an update package can be in.
 */
package com.ls.developmentotaku

enum class UpdatePackageState {
    DRAFT,
    READY
}
