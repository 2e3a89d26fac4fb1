/*
 * Builds and shows a Dialog whose content is a data-binding layout. The setters only store
 * options. show reads them once: it inflates layoutId, rounds the root, sets up the window, lets
 * action fill in the binding, and then shows. Options must therefore be set before show. dismiss
 * closes the last dialog shown and forgets it. bindDialog and bottomDialog configure an instance
 * through a block, the latter anchored to the bottom at full width.
 */
package com.tordatix.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.utils.top.getAppWidth

/**
 * 以 DataBinding 布局为内容的弹窗
 */
class CommonBindDialog<T : ViewDataBinding>(private val gravity: Int = Gravity.CENTER) {

    private var dimAmount = 0.5f
    private var canceledOnBackPressed = true
    private var canceledOnTouchOutside = true
    /**
     * Pixel width; 0 means unset, so widthScale and then wrap content are used instead.
     */
    private var width = 0
    private var height = 0
    /**
     * Fraction of getAppWidth, used only when width is not positive.
     */
    private var widthScale = 0f
    private var radius = 0f
    private var layoutId = 0
    private var action: ((T, Dialog?) -> Unit)? = null
    private var dialog: Dialog? = null

    fun setDimAmount(dimAmount: Float) { this.dimAmount = dimAmount }

    fun setCanceledOnBackPressed(cancel: Boolean) { canceledOnBackPressed = cancel }

    fun setCanceledOnTouchOutside(cancel: Boolean) { canceledOnTouchOutside = cancel }

    fun setWidth(width: Int) { this.width = width }

    fun setHeight(height: Int) { this.height = height }

    fun setWidthScale(scale: Float) { widthScale = scale }

    fun setRadius(radius: Float) { this.radius = radius }

    fun setLayout(@LayoutRes layoutId: Int) { this.layoutId = layoutId }

    fun setAction(action: (T, Dialog?) -> Unit) { this.action = action }

    fun show(act: FragmentActivity): CommonBindDialog<T> {
        // Inflated without a parent; the window layout set below decides the dialog's size.
        val binding = DataBindingUtil.inflate<T>(LayoutInflater.from(act), layoutId, null, false)
        // With the activity as lifecycle owner, LiveData bound in the layout updates while the
        // activity is active.
        binding.lifecycleOwner = act
        // Only a positive radius clips the root's corners.
        if (radius > 0) ViewBindingAdapter.radius(binding.root, radius)
        val d = Dialog(act)
        // Called before setContentView, as the platform requires window features to be requested
        // before content is added.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.setContentView(binding.root)
        d.setCancelable(canceledOnBackPressed)
        d.setCanceledOnTouchOutside(canceledOnTouchOutside)
        d.window?.run {
            // A transparent window background lets the rounded root show its corners instead of
            // the default frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(dimAmount)
            setGravity(gravity)
            // Example: width 0, widthScale 0.8 and an app width of 1080 px give 864 px; with
            // neither set, the dialog wraps its content.
            val w = if (width > 0) width else if (widthScale > 0) (getAppWidth() * widthScale).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
            setLayout(w, if (height > 0) height else ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Runs before show, so views and listeners set on the binding are ready when the dialog
        // appears.
        action?.invoke(binding, d)
        d.show()
        // Only the latest dialog is kept; calling show again replaces the reference, and dismiss
        // then closes only that one.
        dialog = d
        return this
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}

/**
 * Centered dialog whose options are set inside block.
 */
fun <T : ViewDataBinding> bindDialog(block: CommonBindDialog<T>.() -> Unit): CommonBindDialog<T> =
    CommonBindDialog<T>().apply(block)

/**
 * 底部弹出，宽度铺满
 */
fun <T : ViewDataBinding> bottomDialog(block: CommonBindDialog<T>.() -> Unit): CommonBindDialog<T> =
    CommonBindDialog<T>(Gravity.BOTTOM).apply {
        // Set before block, so a block that calls setWidthScale or sets a positive width overrides
        // the full width.
        setWidthScale(1f)
        block()
    }
