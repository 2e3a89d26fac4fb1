/*
 * Builds the "mine" page: on view creation it loads a native ad into the adScroll container, and
 * on data binding it binds MineVM together with the ShareVM and CommonUserVM objects.
 */
package com.tordatix.coin.ui.fg

import com.tordatix.base.BaseMVVMFragment
import com.tordatix.base.ktx.adNative
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.coin.R
import com.tordatix.coin.databinding.FgMineBinding
import com.tordatix.coin.vm.MineVM
import com.tordatix.coin.vm.ShareVM

class MineFg : BaseMVVMFragment<FgMineBinding, MineVM>() {

    override fun getContentViewId(): Int {
        return R.layout.fg_mine
    }

    override fun onViewCreated() {
        BasicUtil.adNative(
            requireActivity(),
            binding.adScroll,
            0,
            "ad_native"
        )
    }

    override fun createViewModel(): MineVM {
        return MineVM()
    }

    override fun doDataBind() {
        binding.setMineVM(viewModel)
        binding.setShareVM(ShareVM)
        // The lambda calls requireActivity only when the view model invokes it, so it throws if
        // the fragment is detached at that moment.
        viewModel.actionAct = {
            requireActivity()
        }
        binding.setCommonUserVM(CommonUserVM)
    }
}
