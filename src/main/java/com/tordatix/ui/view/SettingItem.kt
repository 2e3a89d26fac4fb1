/*
 * Builds a settings row entirely in code: one horizontal line holding an optional leading icon, a
 * title, a detail text and an optional trailing icon. The views are exposed through binding, so
 * SettingItemAdapter can fill them in later and SettingSwitch can append its switch after this
 * class's init has laid the row out.
 */
package com.tordatix.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tordatix.utils.dp2px

/**
 * 设置条目：图标、标题、右侧说明与箭头
 */
open class SettingItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    class Holder(
        val itemLayout: LinearLayout,
        val icon: ImageView,
        val title: TextView,
        val detail: TextView,
        val iconNext: ImageView
    )

    /**
     * Initialised before the init block, which relies on these views already existing;
     * LinearLayout's default orientation is horizontal, so all four views share one line.
     */
    val binding = Holder(
        LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(dp2px(16), 0, dp2px(16), 0)
        },
        ImageView(context),
        TextView(context).apply {
            textSize = 15f
            setTextColor(Color.BLACK)
        },
        TextView(context).apply { textSize = 13f },
        ImageView(context)
    )

    init {
        val size = dp2px(22)
        binding.itemLayout.run {
            addView(binding.icon, LinearLayout.LayoutParams(size, size).apply { marginEnd = dp2px(12) })
            // Zero width with weight 1 makes the title take whatever width the detail and icons
            // leave, which pushes those to the right edge.
            addView(binding.title, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(binding.detail)
            addView(binding.iconNext, LinearLayout.LayoutParams(size, size))
        }
        // Both icons start hidden; SettingItemAdapter.setIcon, setIconNext or setGoneRight show
        // them.
        binding.icon.visibility = View.GONE
        binding.iconNext.visibility = View.GONE
        // These are the params that SettingItemAdapter.setHeight later changes in place.
        addView(binding.itemLayout, LayoutParams(LayoutParams.MATCH_PARENT, dp2px(55)))
    }
}
