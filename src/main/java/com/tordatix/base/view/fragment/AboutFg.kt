package com.tordatix.base.view.fragment

import android.graphics.Color
import com.rainy.base.R
import com.rainy.base.databinding.FgAboutBinding
import com.tordatix.base.BaseMVVMFragment
import com.tordatix.base.view.vm.AboutVM
import com.tordatix.basic.AppConfig
import com.tordatix.basic.MainBody
import com.tordatix.ui.view.ActionBarAdapter
import com.tordatix.utils.getAppName
import com.tordatix.utils.getAppLogo
import com.tordatix.utils.getAppVersionName

open class AboutFg(
    private val customColor: String? = null,
    private val customLColor: String? = null,
) : BaseMVVMFragment<FgAboutBinding, AboutVM>() {

    override fun getContentViewId(): Int = R.layout.fg_about

    override fun doDataBind() {
        binding.aboutVM = viewModel
        viewModel.appName.value = getAppName()
        viewModel.appLogo.value = getAppLogo()
        viewModel.appVersion.value = getAppVersionName()
        if (AppConfig.mainBody == MainBody.YYXG) {
            binding.textCopyright.text = "示例工作室"
        }
    }

    override fun onViewCreated() {
        ActionBarAdapter.setBack(binding.actionBar) { requireActivity().finish() }
        customColor?.let {
            binding.container.setBackgroundColor(Color.parseColor(it))
        }
        // The same colour string is parsed and applied to all four item rows, so one bad value
        // fails on the first row.
        customLColor?.let {
            binding.itemFirst.binding.itemLayout.setBackgroundColor(Color.parseColor(it))
            binding.itemSecond.binding.itemLayout.setBackgroundColor(Color.parseColor(it))
            binding.itemFourth.binding.itemLayout.setBackgroundColor(Color.parseColor(it))
            binding.itemThird.binding.itemLayout.setBackgroundColor(Color.parseColor(it))
        }
    }

    override fun createViewModel(): AboutVM = AboutVM()

}
