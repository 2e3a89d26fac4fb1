package com.tordatix.base.mode.shield

import com.tordatix.log.KLog
import com.tordatix.utils.isInstall

class PackageInstallShield : OnShieldingListener {

    private val pkgs = listOf(
        "com.tianxingjian.screenshot",
        "com.android.iqoovideo",
        "com.vivo.hybrid.sdkdemo",
        "com.vgl.autotestserver",
        "com.vivo.atphonemanager",
        "com.vivo.demovideo.store"
    )

    override fun isCanAd(): Boolean {
        try {
            pkgs.forEach {
                val isInstall = it.isInstall()
                KLog.i("is install $it :${isInstall}")
                if (isInstall) return false
            }
        } catch (tr: Throwable) {
            KLog.i("check is install screenshot failed:${tr.message}")
        }
        return true
    }
}
