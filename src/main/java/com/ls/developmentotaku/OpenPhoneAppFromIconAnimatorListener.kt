/*
 * Completes the opening of a phone app from its icon. When the animator ends, it hides the desktop
 * and both overlay views, makes the app fully opaque and clears the activity's animating flag.
 */
package com.ls.developmentotaku

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.LinearLayout

class OpenPhoneAppFromIconAnimatorListener internal constructor(
    private val desktop: LinearLayout,
    private val stretch: View,
    private val blur: View,
    private val app: LinearLayout,
    private val activity: MainActivity
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // 动画结束：隐藏桌面和遮罩，恢复app不透明度
        desktop.visibility = View.GONE
        stretch.visibility = View.GONE
        blur.visibility = View.GONE
        app.alpha = 1f
        activity.isPhoneAppAnimating = false
    }
}
