/*
 * Replaces a view's click listener with one that plays a short shrink-and-return animation while
 * running the given action.
 */
package com.tordatix.utils

import android.view.View

object ViewAnimUtil {
    /**
     * 点击时缩放回弹，动作立即执行
     */
    @JvmStatic
    fun setupAnimation(view: View, action: () -> Unit) {
        view.setOnClickListener {
            it.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).withEndAction {
                // Chained through withEndAction, so the return to full size starts only after the
                // 80 ms shrink ends.
                it.animate().scaleX(1f).scaleY(1f).setDuration(80).start()
            }.start()
            action()
        }
    }
}
