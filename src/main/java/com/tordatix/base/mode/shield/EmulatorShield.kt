/*
 * Treats the device as an emulator when any one of the Build fingerprint, model, manufacturer,
 * brand, device, product or hardware checks matches. It logs the verdict and denies ads in that
 * case.
 */
package com.tordatix.base.mode.shield

import android.os.Build
import com.tordatix.log.KLog

/**
 * 模拟器上不展示广告
 */
class EmulatorShield : OnShieldingListener {
    override fun isCanAd(): Boolean {
        // A single match is enough, and every check is a case-sensitive string test.
        val emulator = Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.contains("emulator") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for") ||
                Build.MANUFACTURER.contains("Genymotion") ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                Build.PRODUCT.contains("sdk") ||
                Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu"
        KLog.i("is emulator:$emulator")
        return !emulator
    }
}
