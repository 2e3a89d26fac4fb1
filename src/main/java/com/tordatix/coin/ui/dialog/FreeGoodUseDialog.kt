/*
 * Uses the same layout as the ad dialog but relabels the ad button as a five-star-review unlock.
 * The buy button opens BuyAct.
 */
package com.tordatix.coin.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.tordatix.base.utils.GoodUtil
import com.tordatix.coin.R
import com.tordatix.coin.databinding.DialogFreeAdBinding
import com.tordatix.coin.ui.act.BuyAct
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.dialog.bindDialog
import com.tordatix.ktx.spPutBoolean
import com.tordatix.utils.startAct
import com.tordatix.utils.toast

class FreeGoodUseDialog {
    fun show(context: FragmentActivity,action: () -> Unit) {
        bindDialog<DialogFreeAdBinding> {
            setLayout(R.layout.dialog_free_ad)
            setAction { binding, dialog ->
                binding.tvAd.text = "五星好评解锁"
                ViewBindingAdapter.setOnClickAnim(binding.tvBuy) {
                    dialog?.dismiss()
                    startAct(BuyAct::class.java)
                }
                ViewBindingAdapter.setOnClickAnim(binding.tvAd) {
                    dialog?.dismiss()
                    // A GoodUtil observer is added to the activity lifecycle; only its callback
                    // shows the toast, stores "free_good" as true and runs the action. That stored
                    // flag makes MainAct.freeUseDialog pick the ad dialog afterwards.
                    context.lifecycle.addObserver(GoodUtil {
                        toast("领取成功")
                        spPutBoolean("free_good",true)
                        action()
                    })
                }
            }
        }.show(context)

    }

}
