/*
 * Loads one TopOn banner into a caller-supplied FrameLayout and removes it again when the ad
 * closes or the owning lifecycle is destroyed. autoShow must run first, because it assigns both
 * lateinit fields that the close callback and onDestroy read. If onDestroy runs before autoShow,
 * the first read throws UninitializedPropertyAccessException. The listener only logs events,
 * except for close, which detaches the view.
 */
package com.tordatix.topon.banner

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.banner.api.ATBannerExListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.tordatix.log.KLog
import com.tordatix.utils.dp2px

/**
 * desc: Topon的横幅广告 Banner
 */
class AdBanner : DefaultLifecycleObserver {
    private lateinit var mBannerView: ATBannerView
    private lateinit var frameLayout: FrameLayout

    fun autoShow(
        context: ComponentActivity, placementId: String,
        frameLayout: FrameLayout, width: Int = 320, height: Int = 50,
    ) {
        this.frameLayout = frameLayout
        // Each call builds a new view and overwrites both fields, so the close callback and
        // onDestroy only act on the most recent banner.
        mBannerView = ATBannerView(context) //Initiating an ATBannerView.
        //Set Placement ID and size.
        mBannerView.setPlacementId(placementId)
        //Set listener
        mBannerView.setBannerAdListener(adListener)

        // Width and height, run through dp2px, go into the local extra under key_width and
        // key_height. With the defaults, 320 by 50 dp becomes dp2px(320) by dp2px(50).
        val extra = HashMap<String, Any>()
        extra["key_width"] = dp2px(width)
        extra["key_height"] = dp2px(height)
        mBannerView.setLocalExtra(extra)
        //Request an ad
        mBannerView.loadAd()

        //Show Ad: add ATBannerView to your container.
        frameLayout.addView(mBannerView)
    }

    private val adListener: ATBannerExListener = object : ATBannerExListener {
        override fun onDeeplinkCallback(
            isRefresh: Boolean,
            adInfo: ATAdInfo,
            isSuccess: Boolean,
        ) {
            KLog.i("onDeeplinkCallback:$adInfo--status:$isSuccess")
        }

        override fun onDownloadConfirm(
            context: Context?,
            adInfo: ATAdInfo?,
            networkConfirmInfo: ATNetworkConfirmInfo?,
        ) {
        }

        override fun onBannerLoaded() {
            KLog.i("onBannerLoaded")
        }

        override fun onBannerFailed(adError: AdError) {
            KLog.i("onBannerFailed: " + adError.fullErrorInfo)
        }

        override fun onBannerClicked(entity: ATAdInfo) {
            KLog.i("onBannerClicked:$entity")
        }

        override fun onBannerShow(entity: ATAdInfo) {
            KLog.i("onBannerShow:$entity")
        }

        override fun onBannerClose(entity: ATAdInfo) {
            KLog.i("onBannerClose:$entity")
            // The parent is null if the view has already been detached, so the removal is guarded.
            // removeAllViews then also clears anything else the caller put in the container.
            if (mBannerView.parent != null) {
                (mBannerView.parent as ViewGroup).removeView(mBannerView)
            }
            frameLayout.removeAllViews()
        }

        override fun onBannerAutoRefreshed(entity: ATAdInfo) {
            KLog.i("onBannerAutoRefreshed:$entity")
        }

        override fun onBannerAutoRefreshFail(adError: AdError) {
            KLog.i("onBannerAutoRefreshFail: " + adError.fullErrorInfo)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Releases the SDK view first, then empties the container, so no banner stays attached to
        // a destroyed activity.
        mBannerView.destroy()
        frameLayout.removeAllViews()
    }

}
