/*
 * Routes each ad call through isShowAd, which allows ads only when BasicUtil.isPure is false and
 * ShieldManager.isCanAd is true, and logs the verdict. Blocked banner, native and interstitial
 * calls return without touching the activity or container.
 */
package com.tordatix.base.ktx

import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.fragment.app.FragmentActivity
import com.tordatix.base.mode.shield.ShieldManager
import com.tordatix.base.utils.BasicUtil
import com.tordatix.log.KLog
import com.tordatix.topon.TopOnManager

/**
 * 会员、审核包、白名单、关闭广告（isPure）或被屏蔽时不展示广告
 */
private fun BasicUtil.isShowAd(key: String): Boolean {
    // key plays no part in the decision; it is only written to the log.
    val show = !isPure() && ShieldManager.isCanAd()
    KLog.i("ad key:$key show:$show")
    return show
}

fun BasicUtil.adInterstitial(act: FragmentActivity, key: String) {
    if (isShowAd(key)) TopOnManager.adInterstitial(act)
}

/**
 * 激励广告；不能展示广告时直接给予奖励
 */
fun BasicUtil.adReward(act: FragmentActivity, action: () -> Unit) {
    if (isShowAd("ad_reward")) TopOnManager.adReward(act, action) else action()
}

fun BasicUtil.adNative(act: FragmentActivity, container: ScrollView, height: Int, key: String) {
    if (isShowAd(key)) TopOnManager.adNative(act, height, container)
}

fun BasicUtil.adBanner(act: FragmentActivity, container: FrameLayout, key: String) {
    if (isShowAd(key)) TopOnManager.adBanner(act, container)
}
