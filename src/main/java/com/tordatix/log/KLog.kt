/*
 * Sends info and error messages to Logcat under one fixed tag.
 */
package com.tordatix.log

import android.util.Log

object KLog {
    private const val TAG = "KLog"

    @JvmStatic
    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
