/*
 * Initialises shared services at process start and tracks whether any activity is visible.
 * HttpManager is set up before the token observer, which may fire at once with the current token,
 * and TopOnManager reads AppConfig.topOn and channel at that moment. A counter of started
 * activities drives AppStatus.appLife and the hot-start flag CommonShareVM.adInsertFromHot.
 */
package com.tordatix.coin

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.work.Configuration
import com.tordatix.base.utils.AppStatus
import com.tordatix.base.view.vm.CommonShareVM
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.basic.AppConfig
import com.tordatix.http.HttpConfig
import com.tordatix.http.HttpManager
import com.tordatix.log.KLog
import com.tordatix.login.WechatUtil
import com.tordatix.topon.TopOnManager
import com.tordatix.utils.Utils
import org.litepal.LitePal

/**
 * Sets up what the screens read: the app, http, database, ads, WeChat and the foreground state.
 */
class App : Application(), Configuration.Provider {

    private var startedCount = 0

    override fun onCreate() {
        super.onCreate()
        Utils.app = this
        HttpManager.init(this)
        // Each token change rewrites the token header, and a null token is sent as an empty
        // string.
        CommonUserVM.userToken.observeForever { HttpConfig.addHeard("token", it ?: "") }
        LitePal.initialize(this)
        TopOnManager.init(this, AppConfig.topOn.appId, AppConfig.topOn.appKey, AppConfig.channel, BuildConfig.DEBUG)
        WechatUtil.init(this, BuildConfig.APP_ID, "")
        registerActivityLifecycleCallbacks(foregroundCallbacks)
        KLog.i("app created, channel:${AppConfig.channel}")
    }

    /** WorkManager starts on demand with this (no manifest initializer is merged). */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /** Back from the background: the main screen is asked for an interstitial. */
    private val foregroundCallbacks = object : ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            // Only the move from zero to one started activity counts as coming to the foreground.
            // Switching screens starts the new activity before the old one stops, so the count
            // stays above zero.
            if (startedCount++ == 0) {
                AppStatus.appLife.value = true
                // isFirstCreate is cleared right after this, so every later return from the
                // background sets the hot-start flag.
                if (!AppStatus.isFirstCreate) CommonShareVM.adInsertFromHot.value = true
                AppStatus.isFirstCreate = false
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (--startedCount == 0) AppStatus.appLife.value = false
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
