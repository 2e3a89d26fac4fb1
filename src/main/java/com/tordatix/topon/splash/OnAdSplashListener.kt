/*
 * Callbacks for how a splash ad ends: finished, timed out or failed.
 */
package com.tordatix.topon.splash

interface OnAdSplashListener {
    fun onAdFinish()

    fun onAdTimeOut()

    fun onAdFailed()
}
