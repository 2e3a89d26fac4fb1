/*
 * Sets up the TopOn (ATSDK) ad SDK and sends each ad format to its own helper class. init should
 * run before any ad call. Splash, banner and native calls build a new helper each time and
 * register it as a lifecycle observer of the calling activity, so it can react to that activity's
 * lifecycle events. Reward and interstitial each use a single helper held by this object, so a
 * prepare call and a later show call work on the same instance.
 */
package com.tordatix.topon

import android.app.Application
import android.os.Build
import android.provider.Settings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.activity.ComponentActivity
import com.anythink.core.api.ATSDK
import com.tordatix.basic.AppConfig
import com.tordatix.log.KLog
import com.tordatix.topon.banner.AdBanner
import com.tordatix.topon.bean.AdSplashBean
import com.tordatix.topon.interstitial.AdInterstitial
import com.tordatix.topon.nat.AdNative
import com.tordatix.topon.reward.AdReward
import com.tordatix.topon.splash.AdSplash
import com.tordatix.topon.splash.OnAdSplashListener

/**
 * desc: AdManageTopOn
 */
object TopOnManager {
    /**
     * for 9.0 webView
     */
    private fun initFirst(application: Application) {
        // Since Android 9 a WebView data directory cannot be shared between processes of one app,
        // so every process other than the main one (whose name equals the package name) gets a
        // suffix named after that process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            if (application.packageName != processName)
                WebView.setDataDirectorySuffix(processName)
        }
    }

    /**
     * 检查广告参数
     */
    private fun checkInit(application: Application) {
        ATSDK.integrationChecking(application) //integration checking, please remove this in your release version
        ATSDK.setNetworkLogDebug(true)

        // The callback logs the device info string from the SDK together with the Android ID, read
        // through the content resolver.
        ATSDK.testModeDeviceInfo(application) { s ->
            KLog.i("deviceInfo: $s")
            KLog.i("system android id :" + Settings.System.getString(application.contentResolver, Settings.Secure.ANDROID_ID))
        }
    }

    /**
     * 广告注册
     * @param appId 广告ID,从后台申请
     * @param channel 广告渠道
     * @param isDebug 是否为debug模式
     */
    fun init(
        application: Application, appId: String, appKey: String,
        channel: String = "Test", isDebug: Boolean = true,
    ) {
        KLog.i("init")
        // The WebView directory suffix is set before ATSDK.init.
        initFirst(application)
        KLog.i("appId:$appId channel:$channel")
        ATSDK.init(application, appId, appKey)
        ATSDK.setChannel(channel)
        // Release builds skip the version log and the integration and test-device checks.
        if (isDebug) {
            KLog.i("TopOn SDK version: ${ATSDK.getSDKVersionName()}")
            checkInit(application) //For debugging
        }
    }

    /**
     * 开屏广告
     */
    fun adSplash(
        context: ComponentActivity,
        bean: AdSplashBean,
        listener: OnAdSplashListener,
    ) {
        // The observer is registered before show starts, so the splash helper is already attached
        // to the activity lifecycle while it runs.
        val showSplash = AdSplash().also { context.lifecycle.addObserver(it) }
        showSplash.show(context, bean, showSplash, listener)
    }

    /**
     * Width and height are in dp; the defaults give 320x50, and AdBanner passes them through
     * dp2px. The placement comes from AppConfig.topOn.banner, not from the caller.
     */
    fun adBanner(
        context: ComponentActivity,
        frameLayout: FrameLayout,
        width: Int = 320,
        height: Int = 50,
    ) {
        KLog.i("Banner广告")
        val showBanner = AdBanner().also { context.lifecycle.addObserver(it) }
        showBanner.autoShow(context, AppConfig.topOn.banner, frameLayout, width,height)
    }

    /**
     * 激励广告-预加载
     */
    fun adRewardPrepare(activity: ComponentActivity) {
        KLog.i("预加载 激励广告")
        adReward.prepareReward(activity)
    }

    /**
     * 激励广告
     */
    fun adReward(
        context: ComponentActivity,
        finish: () -> Unit,
    ) {
        KLog.i("激励广告")
        adReward.autoShow(context, finish)
    }

    /**
     * One shared instance, built when the object is first used, so the ad loaded by
     * adRewardPrepare is the one adReward later shows on the same helper.
     */
    private val adReward = AdReward()

    /**
     * 插屏广告-预加载
     */
    fun adInsertPrepare(context: ComponentActivity) {
        KLog.i("预加载 插屏广告")
        adInterstitial.prepare(context)
    }

    /**
     * 插屏广告
     */
    fun adInterstitial(context: ComponentActivity) {
        KLog.i("插屏广告")
        adInterstitial.autoShow(context)
    }

    /**
     * Shared the same way as adReward, linking adInsertPrepare to adInterstitial.
     */
    private val adInterstitial = AdInterstitial()

    /**
     * 信息流广告
     */
    fun adNative(
        context: ComponentActivity,
        height: Int,
        scrollView: ScrollView
    ) {
        KLog.i("信息流广告")
        // Placement comes from AppConfig.topOn.native; height and scrollView are passed on
        // unchanged.
        val nativeAd = AdNative().also { context.lifecycle.addObserver(it) }
        nativeAd.autoShow(context, AppConfig.topOn.native, scrollView, height)
    }

}
