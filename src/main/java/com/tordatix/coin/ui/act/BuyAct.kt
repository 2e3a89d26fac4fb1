/*
 * Builds the purchase screen from act_buy, binding BuyVM, a new RyPriceVM for each screen and the
 * shared CommonUserVM object.
 */
package com.tordatix.coin.ui.act

import com.tordatix.base.BaseMVVMActivity
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ActBuyBinding
import com.tordatix.coin.vm.BuyVM
import com.tordatix.coin.vm.RyPriceVM

class BuyAct : BaseMVVMActivity<ActBuyBinding, BuyVM>() {

    override fun getContentViewId(): Int = R.layout.act_buy

    override fun createViewModel(): BuyVM = BuyVM()

    override fun doDataBind() {
        // The binding's variables are public fields, so the setters are called to rebind.
        binding.setBuyVM(viewModel)
        binding.setPriceVM(RyPriceVM())
        binding.setUserVM(CommonUserVM)
        // BuyVM reaches this activity and closes it only through these lambdas, which are set once
        // the binding is done.
        viewModel.actionAct = { this }
        viewModel.back = { finish() }
    }
}
