/*
 * Shows one native feed ad inside a caller-supplied ScrollView and ties that ad to an activity
 * lifecycle. autoShow builds the view tree, creates the ATNative loader with its callbacks and
 * sends the first request through loadAd. When the load callback finds a ready cache, showAd binds
 * the cached NativeAd into the shared ATNativeAdView; otherwise it requests again. The fields
 * carry state between these callbacks, so autoShow must run before any member touches mATNative or
 * mATNativeView. The lifecycle overrides only forward pause, resume and destroy to the current ad,
 * and they run only if the caller registers this object as an observer.
 */
package com.tordatix.topon.nat

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.tordatix.log.KLog
import com.tordatix.utils.top.getAppWidth

/**
 * 信息流广告
 */
class AdNative : DefaultLifecycleObserver {
    /**
     * Built anew in each showAd call and handed to prepare; it stays null if building it throws.
     */
    private var mNativePrepareInfo: ATNativePrepareInfo? = null
    /**
     * The ad currently bound to the view; showAd destroys the previous one before replacing it, so
     * only one is held at a time.
     */
    private var mNativeAd: NativeAd? = null
    private var mATNativeView: ATNativeAdView? = null
    /**
     * Assigned only in autoShow; any member that reads it earlier, including onDestroy, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mATNative: ATNative
    /**
     * Kept so the close-button callback can empty the scroll view, which removes the whole ad
     * container.
     */
    private var scrollView: ScrollView? = null

    /**
     * 加载信息流广告，建议在初始化完成之后展示广告
     * @param adViewWidth 指定要返回的广告素材与容器的宽度
     * @param adHeight 指定要返回的广告素材与容器的高度
     */
    private fun loadAd(adViewWidth: Int = getAppWidth(), adHeight: Int = getAppWidth() * 3 / 4) {
        // The default height is three quarters of the width, e.g. an app width of 1080 gives 810;
        // autoShow always passes its own height, so only the width default applies there.
        val map = hashMapOf<String, Any>()
        map["key_width"] = adViewWidth
        map["key_height"] = adHeight
        // WRAP_CONTENT is passed as-is under the gdtad_height key, alongside the explicit width
        // and height.
        map["gdtad_height"] = ViewGroup.LayoutParams.WRAP_CONTENT
        mATNative.setLocalExtra(map)
        mATNative.makeAdRequest()
    }

    /**
     * 查看请求广告缓存状态，若返回true,可执行showAd函数完成广告加载
     */
    private fun isAdReady() = mATNative.checkAdStatus().isReady.also {
        KLog.i("isAdReady: $it")
    }

    /**
     *显示广告
     */
    private fun showAd() {
        // A null result means nothing is cached, so the method returns without touching the view.
        val ad = mATNative.nativeAd
        if (ad == null) {
            KLog.e("this placement no cache!")
            return
        }
        KLog.i("show ad")
        //release the ad object if you don't need to show Ad at this time
        mNativeAd?.destory()
        // From here mNativeAd is non-null, which the later !! on it relies on.
        mNativeAd = ad
        //You can call this callback when it shows up.
        ad.setNativeEventListener(object : ATNativeEventListener {
            override fun onAdImpressed(view: ATNativeAdView?, entity: ATAdInfo?) {
                KLog.i("native ad onAdImpressed:\n$entity")
            }

            override fun onAdClicked(view: ATNativeAdView?, entity: ATAdInfo?) {
                KLog.i("native ad onAdClicked:\n$entity")
            }

            override fun onAdVideoStart(view: ATNativeAdView?) {
                KLog.i("native ad onAdVideoStart")
            }

            override fun onAdVideoEnd(view: ATNativeAdView?) {
                KLog.i("native ad onAdVideoEnd")
            }

            override fun onAdVideoProgress(view: ATNativeAdView?, progress: Int) {
                KLog.i("native ad onAdVideoProgress:$progress")
            }
        })

        // Closing destroys the ad and empties the scroll view, so the container built in autoShow
        // leaves the screen.
        mNativeAd?.setDislikeCallbackListener(object : ATNativeDislikeListener {
            //You can call this callback when a user click in close button.
            override fun onAdCloseButtonClick(view: ATNativeAdView, entity: ATAdInfo) {
                KLog.i("native ad onAdCloseButtonClick")
                destroyAd()
                scrollView?.removeAllViews()
            }
        })

        // Clears whatever an earlier ad left in the shared view before the new one is bound.
        mATNativeView?.removeAllViews()

        val material = mNativeAd!!.adMaterial

        System.out.print(material)

        // Reset first so that a failure in the try block leaves prepare with null rather than info
        // from a previous ad.
        mNativePrepareInfo = null
        try {
            mNativePrepareInfo = ATNativePrepareExInfo()
            // Only express ads are rendered into the container here; other ads go straight to
            // prepare.
            if (mNativeAd?.isNativeExpress == true) {
                mNativeAd?.renderAdContainer(mATNativeView, null)
            }
        } catch (e: Exception) {
            KLog.e("failed:${e.message}")
        }

        //prepare to show Ad
        mNativeAd?.prepare(mATNativeView, mNativePrepareInfo)
        // This needs autoShow to have set mATNativeView; otherwise it throws NullPointerException.
        mATNativeView!!.visibility = View.VISIBLE
    }

    /**
     *destroyed ad
     */
    private fun destroyAd() {
        mNativeAd?.destory()
    }

    /**
     * Pass an empty ScrollView: it accepts only one direct child, so a second call on the same one
     * throws IllegalStateException.
     */
    fun autoShow(
        context: ComponentActivity,
        placementId: String,
        scrollView: ScrollView,
        height: Int,
    ) {
        //Instance ATNativeAdView
        val nativeAdView = ATNativeAdView(context)
        //Instance FrameLayout container
        val container = FrameLayout(context)
        container.addView(nativeAdView)
        scrollView.addView(container)
        mATNativeView = nativeAdView
        this.scrollView = scrollView
        KLog.i("prepare load native")
        //To init Feed Ads, only once is needed in this activity life cycle
        mATNative = ATNative(context, placementId, object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                KLog.i("onNativeAdLoaded")
                // If the cache is not ready, the same height is requested again, and each later
                // load callback repeats this check until an ad is ready or a load fails.
                if (isAdReady()) {
                    showAd()
                } else {
                    KLog.e("is not ready")
                    //reload again
                    loadAd(adHeight = height)
                }
            }

            // A failed load is only logged and not retried.
            override fun onNativeAdLoadFail(adError: AdError) {
                KLog.i("onNativeAdLoadFail, " + adError.fullErrorInfo)
            }
        })

        // These callbacks only log each source's bidding and loading progress.
        mATNative.setAdSourceStatusListener(object : ATAdSourceStatusListener {
            override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo) {
                KLog.i("onAdSourceBiddingAttempt: $adInfo")
            }

            override fun onAdSourceBiddingFilled(adInfo: ATAdInfo) {
                KLog.i("onAdSourceBiddingFilled: $adInfo")
            }

            override fun onAdSourceBiddingFail(adInfo: ATAdInfo, adError: AdError) {
                KLog.i("onAdSourceBiddingFail Info: $adInfo")
                KLog.i("onAdSourceBiddingFail error: " + adError.fullErrorInfo)
            }

            override fun onAdSourceAttempt(adInfo: ATAdInfo) {
                KLog.i("onAdSourceAttempt: $adInfo")
            }

            override fun onAdSourceLoadFilled(adInfo: ATAdInfo) {
                KLog.i("onAdSourceLoadFilled: $adInfo")
            }

            override fun onAdSourceLoadFail(adInfo: ATAdInfo, adError: AdError) {
                KLog.i("onAdSourceLoadFail Info: $adInfo")
                KLog.i("onAdSourceLoadFail error: " + adError.fullErrorInfo)
            }

        })


        // The first request; everything after it happens in the network listener above.
        loadAd(adHeight = height)
    }

    /**
     * Destroys the current ad and clears the loader's ad listener and its source-status listener.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mNativeAd?.destory()
        mATNative.setAdListener(null)
        mATNative.setAdSourceStatusListener(null)
    }

    /**
     * Pause and resume reach only the ad currently held and do nothing before one is shown.
     */
    override fun onPause(owner: LifecycleOwner) {
        mNativeAd?.onPause()
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        mNativeAd?.onResume()
        super.onResume(owner)
    }

}
