/*
 * Opens system settings pages for background running, each one through start. start launches a
 * new-task activity from the application context and, instead of throwing, logs the error and
 * returns false.
 */
package com.tordatix.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import com.tordatix.log.KLog
import com.tordatix.utils.Utils

/**
 * 后台保活：自启动与电池优化设置
 */
class KeepAliveUtil {

    private fun start(intent: Intent): Boolean = runCatching {
        // NEW_TASK is needed because the launch uses the application context, not an activity.
        Utils.app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }.onFailure { KLog.e("start setting failed:$it") }.isSuccess

    private fun packageUri() = Uri.parse("package:${Utils.app.packageName}")

    /**
     * 打开应用详情页，由用户开启自启动
     */
    fun autoStart() {
        start(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri()))
    }

    fun isIgnoringBatteryOptimizations(): Boolean {
        val pm = Utils.app.getSystemService(Context.POWER_SERVICE) as PowerManager
        return pm.isIgnoringBatteryOptimizations(Utils.app.packageName)
    }

    @SuppressLint("BatteryLife")
    fun startBatteryOptimizations() {
        if (isIgnoringBatteryOptimizations()) return
        // If the direct exemption request cannot be started, the general battery optimization list
        // is opened instead; nothing happens when the app is already exempt.
        if (!start(Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, packageUri()))) openBatterySetting()
    }

    fun openBatterySetting() {
        start(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
    }
}
