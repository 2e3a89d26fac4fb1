/*
 * Binding helpers for TextView. append adds a clickable span at the end of the text, in a chosen
 * color and without underline. The extension overload passes a fixed default color. setColors
 * paints the text with a two-color linear gradient.
 */
package com.tordatix.databinding.textView

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

object TextViewBindingAdapter {

    /** 追加一段可点击的彩色文字 */
    @JvmStatic
    fun append(tv: TextView, text: String, @ColorInt color: Int, onClick: () -> Unit) {
        val span = SpannableString(text)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.append(span)
        // The span only receives taps with LinkMovementMethod; the transparent highlight hides the
        // tint the platform would draw on tap.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.highlightColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun TextView.append(text: String, onClick: () -> Unit) = append(this, text, Color.parseColor("#778FD0"), onClick)

    /** 文字渐变色 */
    @JvmStatic
    fun setColors(tv: TextView, startColor: String, endColor: String, isVertical: Boolean) {
        // Horizontal: the gradient spans the measured width of the current text. Vertical: it
        // spans textSize. The unused axis ends at 0, so the color changes along one axis only.
        // Text set later keeps this width.
        val w = if (isVertical) 0f else tv.paint.measureText(tv.text.toString())
        val h = if (isVertical) tv.textSize else 0f
        tv.paint.shader = LinearGradient(
            0f, 0f, w, h, Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.CLAMP
        )
        tv.invalidate()
    }
}
