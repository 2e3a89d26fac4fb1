/*
 * Shows a feedback form. onViewCreated installs callbacks on FeedVM: actionSelectType opens
 * FeedTypeDialog and writes the chosen type into feedType, actionBack finishes the activity, and
 * actionAct hands the view model the current activity. The shared CommonUserVM singleton is bound
 * so the layout can read user state. Up to three optional colours tint the header, the form rows
 * and the send button. customColor and customSendColor are also forwarded to the dialog.
 */
package com.tordatix.base.view.fragment

import android.graphics.Color
import com.rainy.base.R
import com.rainy.base.databinding.FgFeedBinding
import com.tordatix.base.BaseMVVMFragment
import com.tordatix.base.view.dialog.FeedTypeDialog
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.base.view.vm.FeedVM

open class FeedFg(
    private val customColor: String? = null,
    private val customLColor: String? = null,
    private val customSendColor: String? = null,
) : BaseMVVMFragment<FgFeedBinding, FeedVM>() {

    override fun getContentViewId(): Int = R.layout.fg_feed

    override fun doDataBind() {
        binding.feedVM = viewModel
        binding.commonUserVM = CommonUserVM
    }

    private fun initSelectType() {
        // requireActivity is called only when the view model runs this lambda, not when it is
        // installed.
        viewModel.actionSelectType = {
            val activity = requireActivity()
            FeedTypeDialog(customColor, customSendColor).show(activity) { type ->
                viewModel.feedType.value = type
            }
        }
    }

    override fun onViewCreated() {
        initSelectType()
        viewModel.actionBack = { requireActivity().finish() }
        viewModel.actionAct = { requireActivity() }
        customColor?.let {
            // customColor is the same value as it here; the null check above guarantees it is
            // non-null.
            binding.header.setBackgroundColor(Color.parseColor(customColor))
        }
        customLColor?.let {
            binding.itemType.binding.itemLayout.setBackgroundColor(Color.parseColor(customLColor))
            binding.itemContent.setBackgroundColor(Color.parseColor(customLColor))
            binding.itemSubmit.setBackgroundColor(Color.parseColor(customLColor))
        }
        customSendColor?.let {
            binding.sendButton.setBackgroundColor(Color.parseColor(it))
        }
    }

    override fun createViewModel(): FeedVM = FeedVM()

}
