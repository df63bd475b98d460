/*
 * Wraps a no-argument call that forwards the captured tag, counts and platform to
 * MainActivity.runPlatformTagAction and returns its result.
 */
package com.ls.developmentotaku

class PlatformTagAction(
    private val activity: MainActivity,
    private val tag: String,
    private val count: Int,
    private val waitingCount: Int,
    private val platform: PlatformDefinition
) : () -> Any? {
    override fun invoke(): Any? {
        return MainActivity.runPlatformTagAction(activity, tag, count, waitingCount, platform)
    }
}
