/*
 * Configuration block for the loading dialog. When invoked on a dialog, it sets no dim, a 100dp
 * square size, the loading layout, and a tinted background. One flag controls whether both the
 * back key and outside touches cancel the dialog.
 */
package com.tordatix.base.view.dialog

import com.rainy.base.R
import com.rainy.base.databinding.DialogLoadingBinding
import com.tordatix.dialog.CommonBindDialog
import com.tordatix.utils.dp2px

/**
 * color is a packed ARGB int passed straight to setBackgroundColor, not a resource ID.
 */
internal class LoadingDialogConfig(private val isCanBack:Boolean,private val color:Int):
  (CommonBindDialog<DialogLoadingBinding>) -> Unit{

  override fun invoke(dialog: CommonBindDialog<DialogLoadingBinding>) {
    dialog.setDimAmount(0F)
    dialog.setCanceledOnBackPressed(isCanBack)
    dialog.setCanceledOnTouchOutside(isCanBack)
    dialog.setWidth(dp2px(100))
    dialog.setHeight(dp2px(100))
    dialog.setLayout(R.layout.dialog_loading)
    dialog.setAction { binding, _ ->
      binding.frameLayout.setBackgroundColor(color)
    }
  }
}
