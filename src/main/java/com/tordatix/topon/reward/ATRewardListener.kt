/*
 * Load listener for auto-loaded reward videos. Each loaded event runs action; a failure is only
 * logged with the placement and error info.
 */
package com.tordatix.topon.reward

import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import com.tordatix.log.KLog

/**
 * 激励广告加载监听，加载完成后执行 action
 */
class ATRewardListener(private val action: () -> Unit) : ATRewardVideoAutoLoadListener {

    override fun onRewardVideoAutoLoaded(placementId: String?) {
        KLog.i("onRewardVideoAutoLoaded:$placementId")
        action()
    }

    override fun onRewardVideoAutoLoadFail(placementId: String?, adError: AdError?) {
        KLog.e("onRewardVideoAutoLoadFail:$placementId ${adError?.fullErrorInfo}")
    }
}
