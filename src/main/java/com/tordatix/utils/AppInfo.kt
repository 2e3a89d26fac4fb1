/*
 * Read-only properties for the app's label, its version name and the device's ANDROID_ID, each
 * recomputed from Utils.app on every read.
 */
package com.tordatix.utils

import android.annotation.SuppressLint
import android.provider.Settings

val appName: String
    get() = getAppName()

val appVersionName: String
    get() = getAppVersionName()

val deviceId: String
    @SuppressLint("HardwareIds")
    get() = Settings.Secure.getString(Utils.app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
