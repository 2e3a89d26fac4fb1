/*
 * Reads the app's label, icon and version name through Utils.app's PackageManager, so Utils.app
 * must be assigned first.
 */
package com.tordatix.utils

import android.graphics.drawable.Drawable

fun getAppName(): String = Utils.app.applicationInfo.loadLabel(Utils.app.packageManager).toString()

fun getAppLogo(): Drawable = Utils.app.applicationInfo.loadIcon(Utils.app.packageManager)

fun getAppVersionName(): String =
    Utils.app.packageManager.getPackageInfo(Utils.app.packageName, 0).versionName ?: ""
