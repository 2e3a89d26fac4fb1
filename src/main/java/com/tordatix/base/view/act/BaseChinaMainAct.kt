/*
 * Fills the two overridden interstitial hooks, each calling BasicUtil.adInterstitial with its own
 * CommonAdConfig key, so both pass the same pure-mode and shield checks before TopOnManager is
 * reached.
 */
package com.tordatix.base.view.act

import androidx.databinding.ViewDataBinding
import com.tordatix.base.BaseViewModel
import com.tordatix.base.config.CommonAdConfig
import com.tordatix.base.ktx.adInterstitial
import com.tordatix.base.utils.BasicUtil

/**
 * 热启动与从其他界面返回时展示插屏
 */
abstract class BaseChinaMainAct<VB : ViewDataBinding, VM : BaseViewModel> : BaseMainAct<VB, VM>() {

    override fun onAdInsertFromHot() = BasicUtil.adInterstitial(this, CommonAdConfig.AD_INSERT_HOT)

    override fun onAdInsertFromOtherActResume() = BasicUtil.adInterstitial(this, CommonAdConfig.AD_INSERT_OTHER)
}
