/*
 * Finishes the closing of a phone app back to its desktop icon. When the animator ends, it hides
 * the app and overlay views and shows the desktop. It then replays a short fade-and-grow on the
 * matching icon and clears the activity's animating flag.
 */
package com.ls.developmentotaku

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.RectF
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout

class ClosePhoneAppToIconAnimatorListener internal constructor(
    private val app: LinearLayout,
    private val stretch: View,
    private val blur: View,
    private val desktop: LinearLayout,
    private val activity: MainActivity,
    private val endRect: RectF
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // 动画结束：隐藏遮罩和app，恢复桌面，播放图标弹回动画
        app.visibility = View.GONE
        // Alpha is reset after hiding, so the app view is fully opaque the next time it is shown.
        app.alpha = 1f
        stretch.visibility = View.GONE
        blur.visibility = View.GONE
        desktop.visibility = View.VISIBLE

        // 图标弹回缩放动画：从微缩/暗淡恢复到正常
        // 优先按标题精确查找，找不到则按终点坐标查找
        val targetIcon = activity.findPhoneIconByTitle(activity.lastOpenedAppTitle)
            ?: activity.findPhoneIconByRect(endRect)
        if (targetIcon != null) {
            // Cancelling first stops any running icon animation, so it cannot overwrite the start
            // values set below.
            targetIcon.animate().cancel()
            targetIcon.alpha = 0f
            targetIcon.scaleX = 0.92f
            targetIcon.scaleY = 0.92f
            targetIcon.animate()
                .alpha(1f).scaleX(1f).scaleY(1f)
                .setDuration(150)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
        // This runs whether or not an icon was found, so a missing icon never leaves the flag set.
        activity.isPhoneAppAnimating = false
    }
}
