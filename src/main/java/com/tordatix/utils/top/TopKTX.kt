/*
 * Exposes the Application's resources and the screen width in pixels, both read fresh from
 * Utils.app.
 */
package com.tordatix.utils.top

import android.content.res.Resources
import com.tordatix.utils.Utils

val resources: Resources
    get() = Utils.app.resources

fun getAppWidth(): Int = resources.displayMetrics.widthPixels
