/*
 * Reports whether the active network uses Wi-Fi transport; having no active network, or no
 * capabilities for it, counts as not on Wi-Fi.
 */
package com.tordatix.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object WifiUtil {
    fun isConnectedToWifi(): Boolean {
        val cm = Utils.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }
}
