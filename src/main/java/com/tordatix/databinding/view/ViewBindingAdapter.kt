/*
 * View binding helpers for rounding a view by its outline, building gradient or stroked
 * backgrounds as GradientDrawable, installing scale-animated or throttled click listeners, and
 * toggling visibility. Radii and stroke widths are taken in dp and passed through dp2px. The color
 * strings go to Color.parseColor, which throws on a malformed value.
 */
package com.tordatix.databinding.view

import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewOutlineProvider
import com.tordatix.utils.ViewAnimUtil
import com.tordatix.utils.dp2px

/**
 * View 的绑定适配（圆角、渐变、描边、点击）
 */
object ViewBindingAdapter {

    /** 圆角（dp），按轮廓裁剪，保留原背景 */
    @JvmStatic
    fun radius(view: View, radius: Float) {
        // Converted once here; getOutline reads the view's current size each time the outline is
        // computed, so the corners follow later resizes.
        val r = radius.dp2px()
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, r)
            }
        }
        // Clipping to the outline rounds both the content and the existing background without
        // replacing it.
        view.clipToOutline = true
    }

    @JvmStatic
    fun View.setBgColors(
        startColor: String,
        endColor: String,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
        radius: Float = 0f
    ) {
        // Replaces any existing background; the corner radius defaults to 0, giving square
        // corners.
        background = GradientDrawable(orientation, intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))).apply {
            cornerRadius = radius.dp2px()
        }
    }

    @JvmStatic
    fun stroke(view: View, fillColor: String?, radius: Float, width: Int, strokeColor: String) {
        view.background = GradientDrawable().apply {
            // A null fillColor leaves a transparent interior, so only the stroke is drawn.
            setColor(if (fillColor == null) Color.TRANSPARENT else Color.parseColor(fillColor))
            cornerRadius = radius.dp2px()
            setStroke(dp2px(width), Color.parseColor(strokeColor))
        }
    }

    /** 点击带缩放动画 */
    @JvmStatic
    fun setOnClickAnim(view: View, listener: View.OnClickListener?) {
        // A null listener clears any click listener. Otherwise ViewAnimUtil.setupAnimation gets a
        // block that calls the listener with this view.
        if (listener == null) view.setOnClickListener(null) else ViewAnimUtil.setupAnimation(view) { listener.onClick(view) }
    }

    @JvmStatic
    fun View.setOnClickAnim(action: () -> Unit) = ViewAnimUtil.setupAnimation(this, action)

    /** 防抖点击，interval 毫秒内只响应一次（默认 500） */
    @JvmStatic
    fun throttleClick(view: View, listener: View.OnClickListener?, interval: Long?) {
        // Each call creates its own last value inside the new listener, so the throttle restarts
        // whenever the binding runs again. Example: with interval null the gap is 500 ms; clicks
        // at 0, 300 and 600 ms fire at 0 and 600.
        var last = 0L
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - last >= (interval ?: 500L)) {
                last = now
                listener?.onClick(it)
            }
        }
    }

    @JvmStatic
    fun gone(view: View, isGone: Boolean) {
        view.visibility = if (isGone) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @JvmName("goneExt")
    fun View.gone(isGone: Boolean) = gone(this, isGone)
}
