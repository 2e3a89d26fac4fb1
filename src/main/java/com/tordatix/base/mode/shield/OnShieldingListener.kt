/*
 * One ad check per shield; true means that shield permits ads.
 */
package com.tordatix.base.mode.shield

interface OnShieldingListener {
    fun isCanAd(): Boolean
}
