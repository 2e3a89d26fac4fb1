/*
 * Shows the QQ import guide. doDataBind titles the action bar and makes its back button finish the
 * screen, and onCreate fills two native ad slots and one banner slot in the layout.
 */
package com.tordatix.coin.ui.act

import com.tordatix.base.BaseMVVMActivity
import com.tordatix.base.BaseViewModel
import com.tordatix.base.ktx.adBanner
import com.tordatix.base.ktx.adNative
import com.tordatix.base.utils.BasicUtil
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ActInputQqBinding
import com.tordatix.ui.view.ActionBarAdapter

/**
 * QQ导入图纸教程
 */
class InputQqAct : BaseMVVMActivity<ActInputQqBinding, BaseViewModel>() {

    override fun getContentViewId(): Int = R.layout.act_input_qq

    override fun createViewModel(): BaseViewModel = BaseViewModel()

    override fun doDataBind() {
        ActionBarAdapter.setTitle(binding.actionBar, "QQ导入")
        ActionBarAdapter.setBack(binding.actionBar) { finish() }
    }

    override fun onCreate() {
        // Both native slots use the placement "ad_native" and the banner uses "ad_banner", with
        // this activity as host.
        BasicUtil.adNative(this, binding.adScroll1, 0, "ad_native")
        BasicUtil.adNative(this, binding.adScroll2, 0, "ad_native")
        BasicUtil.adBanner(this, binding.adFrame3, "ad_banner")
    }
}
