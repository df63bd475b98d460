/*
 * Lists the four states an update can take: queued, active, paused, done.
 */
package com.ls.developmentotaku

enum class UpdateState {
    QUEUED,
    ACTIVE,
    PAUSED,
    DONE
}
