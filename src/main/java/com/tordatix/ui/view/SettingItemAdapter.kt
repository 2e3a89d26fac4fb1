/*
 * Static setters that push values into a SettingItem's binding views: background colour, title
 * text and colour, detail text, row height and the two icons. Each call touches only its own view,
 * so the setters can be applied in any order.
 */
package com.tordatix.ui.view

import android.graphics.Color
import android.view.View

object SettingItemAdapter {
    @JvmStatic
    fun setBgColor(view: SettingItem, color: String) {
        // Color.parseColor reads forms such as "#RRGGBB" and throws IllegalArgumentException for a
        // string it cannot parse.
        view.binding.itemLayout.setBackgroundColor(Color.parseColor(color))
    }

    @JvmStatic
    fun setGoneRight(view: SettingItem, isGone: Boolean) {
        view.binding.iconNext.visibility = if (isGone) View.GONE else View.VISIBLE
    }

    /** 高度（dp） */
    @JvmStatic
    fun setHeight(view: SettingItem, height: Int) {
        // Converts dp to pixels by truncating: height 48 at density 2.75 gives 132, and 50 gives
        // 137.5, stored as 137.
        view.binding.itemLayout.layoutParams.height = (height * view.resources.displayMetrics.density).toInt()
        // Editing the params object in place does not trigger a new measure, so a layout pass is
        // requested explicitly.
        view.binding.itemLayout.requestLayout()
    }

    @JvmStatic
    fun setIcon(view: SettingItem, icon: Int) = setImage(view.binding.icon, icon)

    @JvmStatic
    fun setIconNext(view: SettingItem, icon: Int) = setImage(view.binding.iconNext, icon)

    /**
     * A resource id of 0 hides the image and leaves its previous drawable in place; any other id
     * shows the view with that resource.
     */
    private fun setImage(image: android.widget.ImageView, icon: Int) {
        image.visibility = if (icon == 0) View.GONE else View.VISIBLE
        if (icon != 0) image.setImageResource(icon)
    }

    @JvmStatic
    fun setTitle(view: SettingItem, title: String?) {
        view.binding.title.text = title
    }

    @JvmStatic
    fun setTitleColor(view: SettingItem, color: Int) {
        view.binding.title.setTextColor(color)
    }

    /** 右侧说明文字 */
    @JvmStatic
    fun setDetail(view: SettingItem, detail: String?) {
        view.binding.detail.text = detail
    }
}
