package com.tordatix.topon.splash

import android.content.Context
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.tordatix.log.KLog
import com.tordatix.topon.bean.AdSplashBean

class AdSplash : ATSplashAdListener, DefaultLifecycleObserver, ATAdSourceStatusListener {
    private var context: ComponentActivity? = null
    private var splashAd: ATSplashAd? = null
    private var adSplash: AdSplash? = null
    private var adSplashBean: AdSplashBean? = null
    private var inForeground = false
    private var needShowSplashAd = false
    private var needJump = false
    private var hasHandleJump = false
    private var listener: OnAdSplashListener? = null

    /**
     * Two-step gate: the first call only arms needJump; a later call fires onAdFinish, and
     * hasHandleJump makes sure that happens at most once.
     */
    private fun jumpToMainActivity() {
        if (!needJump) {
            needJump = true
            return
        } else {
            if (!hasHandleJump) {
                hasHandleJump = true
                listener?.onAdFinish()
            }
        }
    }

    private fun loadAd(
        context: Context,
        placementId: String,
        fetchAdTimeout: Int = 5000,
        fl: ViewGroup,
        defaultAdSourceConfig: String = ""
    ) {
        // Setting PlacementID of Ad Spot, Timeout duration when fetching a ad, and self-defined Extra which can be empty
        KLog.i("loadAd start")
        // Creating splash ad object: after creating a ad object, you can transmit the corresponding parameters, such as listener callback, local custom extension, etc.
        splashAd =
            ATSplashAd(
                context,
                placementId,
                this,
                fetchAdTimeout,
                defaultAdSourceConfig
            )

        // Setting auto clicking confirmation alert
        val localMap: MutableMap<String, Any> = HashMap()
        localMap["ad_click_confirm_status"] = true

        // The container's current size is passed; if it has not been laid out yet, both values are
        // 0.
        localMap["key_width"] = fl.width
        localMap["key_height"] = fl.height

        splashAd?.setLocalExtra(localMap)


        // Registers the scenario entry before the load, using an empty scenario id.
        ATSplashAd.entryAdScenario(placementId, "")

        // Setting ad source status callback listener for sdk
        splashAd?.setAdSourceStatusListener(this)
        splashAd?.loadAd()
    }

    override fun onAdClick(entity: ATAdInfo) {
        KLog.i("onAdClick:\n$entity")
    }

    override fun onAdDismiss(entity: ATAdInfo, splashAdExtraInfo: ATSplashAdExtraInfo) {
        KLog.i("onAdDismiss type:" + splashAdExtraInfo.dismissType + "\n" + entity)
        jumpToMainActivity()
    }

    override fun onAdLoadTimeout() {
        KLog.e("onAdLoadTimeout")
        listener?.onAdTimeOut()
    }

    override fun onAdLoaded(isTimeout: Boolean) {
        KLog.i("onAdLoaded---------isTimeout:$isTimeout")
        // A load that finishes after the timeout is ignored, because onAdLoadTimeout has already
        // told the listener.
        if (isTimeout) {
            //load timeout
            return
        }
        // load success
        KLog.i("inForeground:$inForeground")
        // A loaded ad is not shown while paused; onResume shows it later if it is still ready.
        if (!inForeground) {
            //In background
            needShowSplashAd = true
        } else {
            // Loaded but not ready means nothing can be shown, so the flow moves on instead of
            // stalling.
            if (splashAd?.isAdReady == false) {
                //no cached ad
                KLog.e("onAdLoaded: no cache")
                jumpToMainActivity()
                return
            }
            splashAd?.show(context, adSplashBean?.viewGroup)
        }
    }

    override fun onAdShow(entity: ATAdInfo) {
        KLog.i("onAdShow:\n$entity")
    }

    override fun onNoAdError(adError: AdError) {
        KLog.e("onNoAdError---------:" + adError.fullErrorInfo)
        // https://docs.toponad.com/#/zh-cn/android/android_doc/android_errorcode
        KLog.e("https://docs.toponad.com/#/zh-cn/android/android_doc/android_errorcode")
        // No ad from any source; the listener must handle moving on, because jumpToMainActivity is
        // not called here.
        listener?.onAdFailed()
    }

    override fun onAdSourceAttempt(adInfo: ATAdInfo) {
        KLog.e("onAdSourceAttempt: $adInfo")
    }

    override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo) {
        KLog.e("onAdSourceBiddingAttempt: $adInfo")
    }

    override fun onAdSourceBiddingFail(adInfo: ATAdInfo, adError: AdError) {
        KLog.e("onAdSourceBiddingFail Info: $adInfo")
        KLog.e("onAdSourceBiddingFail error: " + adError.fullErrorInfo)
    }

    override fun onAdSourceBiddingFilled(adInfo: ATAdInfo) {
        KLog.e("onAdSourceBiddingFilled: $adInfo")
    }

    override fun onAdSourceLoadFail(adInfo: ATAdInfo, adError: AdError) {
        KLog.e("onAdSourceLoadFail error: " + adError.fullErrorInfo)
    }

    override fun onAdSourceLoadFilled(adInfo: ATAdInfo) {
        KLog.e("onAdSourceLoadFilled: $adInfo")
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // Ordering matters: jump first if a dismiss during the pause armed needJump, then arm it so
        // the next dismiss or resume completes the jump.
        inForeground = true
        if (needJump) {
            // No need ad to display, jump to main activity
            jumpToMainActivity()
        }

        // The next dismiss or resume jumps to main activity
        needJump = true

        if (needShowSplashAd) {
            needShowSplashAd = false
            // Showing waits until resume so the ad is not attached while the activity is in the
            // background.
            if (splashAd != null && splashAd!!.isAdReady) {
                splashAd?.show(context, adSplashBean?.viewGroup)
            } else {
                // No longer ready: nothing can be shown, so the flow moves on instead of stalling.
                jumpToMainActivity()
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        inForeground = false
        // Pausing disarms the jump, so a dismiss while in the background only re-arms it and the
        // actual jump happens on the next resume.
        needJump = false
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Listeners are cleared before super so no late callback reaches a destroyed activity.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Clear the ad's listeners so it no longer calls back into this object
        splashAd?.let {
            it.setAdListener(null)
            it.setAdDownloadListener(null)
            it.setAdSourceStatusListener(null)
        }
        adSplash = null
        super.onDestroy(owner)

    }

    /**
     * Stores the bean, listener and activity before loading, because load callbacks read them.
     */
    fun show(
        context: ComponentActivity,
        bean: AdSplashBean,
        adSplash: AdSplash?,
        listener: OnAdSplashListener,
    ) {
        adSplashBean = bean
        this.listener = listener
        this.context = context
        this.adSplash = adSplash
        KLog.i("sp ad load bean:$bean")
        loadAd(
            context,
            bean.placementId,
            bean.fetchAdTimeout,
            bean.viewGroup,
            bean.defaultAdSourceConfig
        )
    }
}
