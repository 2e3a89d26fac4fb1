/*
 * Keeps at most one loading dialog per LoadDialog instance: showDialog first dismisses any dialog
 * it still holds, then shows a new one on the given activity, and hideDialog can be called
 * repeatedly because it clears the reference.
 */
package com.tordatix.base.view.dialog

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import com.rainy.base.databinding.DialogLoadingBinding
import com.tordatix.dialog.CommonBindDialog
import com.tordatix.dialog.bindDialog

/**
 * 加载中弹窗，不可取消
 */
class LoadDialog {

    private var dialog: CommonBindDialog<DialogLoadingBinding>? = null

    fun showDialog(act: FragmentActivity, @ColorInt color: Int = Color.parseColor("#99000000")) {
        hideDialog()
        dialog = bindDialog(LoadingDialogConfig(false, color)).show(act)
    }

    fun hideDialog() {
        dialog?.dismiss()
        dialog = null
    }
}
