package com.tordatix.base.mode.shield

class ShieldManager {

    companion object {
        private val set = mutableSetOf<OnShieldingListener>(
            ClickUserAgreeShield(),
            PackageInstallShield(),
            HttpConfigShield(),
            EmulatorShield()
        )

        fun isCanAd(): Boolean {
            set.forEach {
                if (!it.isCanAd()) {
                    return false
                }
            }
            return true
        }
    }
}
