package com.tordatix.coin.ui.fg

import com.tordatix.base.BaseMVVMFragment
import com.tordatix.coin.R
import com.tordatix.coin.databinding.FgHistoryBinding
import com.tordatix.coin.vm.HistoryVM

/**
 * index is a constructor parameter and is not saved in arguments; a fragment the system recreates
 * gets the default.
 */
class HistoryFg(index: Int = 0) : BaseMVVMFragment<FgHistoryBinding, HistoryVM>() {

    override fun getContentViewId(): Int {
        return R.layout.fg_history
    }

    override fun onViewCreated() {

    }

    override fun createViewModel(): HistoryVM {
        return HistoryVM()
    }

    override fun doDataBind() {
        binding.vm = viewModel
        // Supplies the activity lazily, so the view model resolves it only when an action runs.
        viewModel.actionAct = {
            requireActivity()
        }
    }
}
