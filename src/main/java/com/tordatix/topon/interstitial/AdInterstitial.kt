/*
 * Shows an interstitial ad for the placement in AppConfig.topOn.interstitial through the auto-load
 * API. autoShow shows an ad that is ready, or else loads one and shows it once loaded. prepare
 * only loads ahead of time. Load results and show events are only logged.
 */
package com.tordatix.topon.interstitial

import androidx.activity.ComponentActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import com.tordatix.basic.AppConfig
import com.tordatix.log.KLog

/**
 * 插屏广告
 */
class AdInterstitial {

    /**
     * Shows at once when cached; otherwise loads and shows on load.
     */
    fun autoShow(context: ComponentActivity) {
        // Example: once prepare has finished loading, autoShow shows at once; otherwise init runs
        // with show as its load action.
        if (ATInterstitialAutoAd.isAdReady(AppConfig.topOn.interstitial)) {
            show(context)
        } else {
            init(context) { show(context) }
        }
    }

    /**
     * 提前加载好
     */
    fun prepare(context: ComponentActivity) {
        init(context)
    }

    private fun init(context: ComponentActivity, action: (() -> Unit)? = null) {
        // Each call passes a new load listener; a failed load is only logged, so an autoShow that
        // waited on it shows nothing.
        ATInterstitialAutoAd.init(context, arrayOf(AppConfig.topOn.interstitial), object : ATInterstitialAutoLoadListener {
            override fun onInterstitialAutoLoaded(placementId: String?) {
                KLog.i("onInterstitialAutoLoaded:$placementId")
                // prepare passes no action, so a load it started shows nothing by itself.
                action?.invoke()
            }

            override fun onInterstitialAutoLoadFail(placementId: String?, adError: AdError?) {
                KLog.e("onInterstitialAutoLoadFail:${adError?.fullErrorInfo}")
            }
        })
    }

    private fun show(context: ComponentActivity) {
        ATInterstitialAutoAd.show(context, AppConfig.topOn.interstitial, object : ATInterstitialAutoEventListener() {
            override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
                KLog.i("onInterstitialAdShow:$adInfo")
            }

            override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
                KLog.i("onInterstitialAdClose:$adInfo")
            }
        })
    }
}
