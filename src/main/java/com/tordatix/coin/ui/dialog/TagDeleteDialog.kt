/*
 * Shows a bottom-sheet confirmation dialog with rounded corners and a dimmed background. The
 * caller supplies the title, description and confirm-button text, and the defaults form a logout
 * prompt. The cancel button only dismisses the sheet, while the confirm button dismisses it and
 * then runs the caller's action.
 */
package com.tordatix.coin.ui.dialog

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.tordatix.coin.R
import com.tordatix.coin.databinding.DialogTagDeleteBinding
import com.tordatix.dialog.bottomDialog
import com.tordatix.utils.ViewAnimUtil

class TagDeleteDialog {
    fun show(
        act: FragmentActivity,
        title: String = "退出登录",
        desc: String = "是否确认退出登录？退出后重新登录,依然保留您的权益",
        sure: String = "退出",
        action: () -> Unit
    ) {
        bottomDialog<DialogTagDeleteBinding> {
            setRadius(40f)
            setDimAmount(0.7f)
            setLayout(R.layout.dialog_tag_delete)
            setAction { tagBinding: DialogTagDeleteBinding, dialog: Dialog? ->
                tagBinding.apply {
                    tvDesc.text = desc
                    tvTitle.text = title
                    tvSure.text = sure

                    ViewAnimUtil.setupAnimation(flCancel) {
                        dialog?.dismiss()
                    }
                    ViewAnimUtil.setupAnimation(flDel) {
                        // The dialog is nullable here, so if it is null nothing is dismissed but
                        // action below still runs, after any dismissal.
                        dialog?.dismiss()
                        action()
                    }
                }
            }
        }.show(act)
    }
}
