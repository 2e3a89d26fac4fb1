/*
 * Shows rewarded video ads from the SDK's auto-loading rewarded-video API, using the placement id
 * in AppConfig. Both public methods go through init: if an ad is already ready it runs the pending
 * action at once; otherwise it starts the auto ad with an ATRewardListener that wraps the action.
 * autoShow passes a show call as that action, while prepareReward passes none, so it only loads.
 * The lifecycle overrides only call the defaults.
 */
package com.tordatix.topon.reward

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.tordatix.basic.AppConfig
import com.tordatix.log.KLog

class AdReward : DefaultLifecycleObserver {

    private fun init(activity: ComponentActivity, action: (() -> Unit)? = null) {
        val adReady = ATRewardVideoAutoAd.isAdReady(AppConfig.topOn.reward)
        KLog.i("is adReady $adReady")
        if (adReady) {
            action?.invoke()
        } else {
            // If action is null, as from prepareReward, this listener's lambda does nothing.
            val listener = ATRewardListener {
                action?.invoke()
            }
            ATRewardVideoAutoAd.init(activity, arrayOf(AppConfig.topOn.reward), listener)
        }
    }

    /**
     * 调用一次加载并播放一次
     */
    fun autoShow(context: ComponentActivity, finish: () -> Unit) {
        // A new listener per call keeps each play's start time and end flag apart from earlier
        // shows.
        val eventListener = AdAutoRewardEventListener(finish)

        val action: () -> Unit = {
            ATRewardVideoAutoAd.show(context, AppConfig.topOn.reward, eventListener)
        }
        init(context, action)
    }

    /**
     * 提前加载好，准备好
     */
    fun prepareReward(activity: ComponentActivity) {
        init(activity)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

}
