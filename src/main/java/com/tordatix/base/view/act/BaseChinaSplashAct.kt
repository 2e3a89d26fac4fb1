/*
 * Runs the launch sequence: once privacy consent is stored, it fetches config, requests activation
 * when the user is not logged in, and then shows a splash ad or skips it. Every path to the main
 * screen goes through next, which calls goToMain at most once.
 */
package com.tordatix.base.view.act

import android.os.Bundle
import android.view.ViewGroup
import com.tordatix.base.mode.shield.ShieldManager
import com.tordatix.base.utils.AppStatus
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.utils.CommonConfigUtil
import com.tordatix.base.utils.LoginUtil
import com.tordatix.base.view.dialog.PrivacyDialog
import com.tordatix.basic.AppConfig
import com.tordatix.log.KLog
import com.tordatix.topon.TopOnManager
import com.tordatix.topon.bean.AdSplashBean
import com.tordatix.topon.splash.OnAdSplashListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 开屏流程：首次启动隐私弹窗 → 配置 → 设备激活 → 开屏广告 → 主界面
 */
abstract class BaseChinaSplashAct : BaseSplashAct() {

    /**
     * Set by the first call to next, so later ad callbacks cannot call goToMain again.
     */
    private var isGoMain = false

    abstract fun getAdSplash(): ViewGroup

    abstract fun getLayoutId(): Int

    abstract fun goToMain()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        if (AppStatus.isAgree()) {
            loadConfig()
        } else {
            // Refusing closes the screen, so no config or ad is loaded.
            PrivacyDialog().show(this, agree = {
                AppStatus.setAgree()
                loadConfig()
            }, refuse = { finish() })
        }
    }

    private fun loadConfig() {
        MainScope().launch {
            CommonConfigUtil().getConfig {
                // Relaunches on MainScope so the activation and ad steps run on the main
                // dispatcher, whatever thread delivers the config callback.
                MainScope().launch {
                    if (!BasicUtil.isLogin()) {
                        LoginUtil.active(failed = { KLog.e("active failed:$it") })
                    }
                    showSplash()
                }
            }
        }
    }

    private fun showSplash() {
        // Pure mode or a shield veto skips the ad and goes straight to next.
        if (BasicUtil.isPure() || !ShieldManager.isCanAd()) {
            next()
            return
        }
        val bean = AdSplashBean(placementId = AppConfig.topOn.splash, viewGroup = getAdSplash())
        TopOnManager.adSplash(this, bean, object : OnAdSplashListener {
            override fun onAdFinish() = next()

            override fun onAdTimeOut() = next()

            override fun onAdFailed() = next()
        })
    }

    private fun next() {
        // Also returns early when the activity is finishing or destroyed, so a late ad callback
        // does not open the main screen.
        if (isGoMain || isFinishing || isDestroyed) return
        isGoMain = true
        goToMain()
    }
}
