/*
 * Animates the sleeping label by choosing zero to three dots from the elapsed time in 300 ms
 * steps, then reposting itself every 300 ms until 1800 ms have passed.
 */
package com.ls.developmentotaku

class StartSleepDotsRunnable internal constructor(
    private val start: Long,
    private val activity: MainActivity
) : Runnable {
    override fun run() {
        val elapsed = System.currentTimeMillis() - start
        // For example, 1000 ms gives 1000/300 = 3, which shows three dots, while 1200 ms gives 4 %
        // 4 = 0, which shows none.
        val dots = when ((elapsed / 300 % 4).toInt()) {
            0 -> ""
            1 -> "."
            2 -> ".."
            else -> "..."
        }
        activity.binding.tvSleeping.text = "睡觉中$dots"
        if (elapsed < 1800) activity.handler.postDelayed(this, 300)
    }
}
