/*
 * Shows a dialog with two choices, reading the buttons from DialogFreeAdBinding. The buy button
 * dismisses the dialog and opens BuyAct without calling the given action. The ad button dismisses
 * it and starts a rewarded ad.
 */
package com.tordatix.coin.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.tordatix.base.ktx.adReward
import com.tordatix.base.utils.BasicUtil
import com.tordatix.coin.R
import com.tordatix.coin.databinding.DialogFreeAdBinding
import com.tordatix.coin.ui.act.BuyAct
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.dialog.bindDialog
import com.tordatix.utils.startAct
import com.tordatix.utils.toast

class FreeAdUseDialog {
    fun show(context: FragmentActivity,acton: () -> Unit) {
        bindDialog<DialogFreeAdBinding> {
            setLayout(R.layout.dialog_free_ad)
            setAction { binding, dialog ->
                ViewBindingAdapter.setOnClickAnim(binding.tvBuy) {
                    dialog?.dismiss()
                    startAct(BuyAct::class.java)
                }
                ViewBindingAdapter.setOnClickAnim(binding.tvAd) {
                    dialog?.dismiss()
                    // The action runs, after a success toast, only inside adReward's callback, so
                    // it never runs if that callback never fires.
                    BasicUtil.adReward(context) {
                        toast("领取成功")
                        acton()
                    }
                }
            }
        }.show(context)

    }

}
