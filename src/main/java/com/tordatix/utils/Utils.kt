/*
 * Holds the Application every helper here reads; it must be assigned before any of them runs.
 */
package com.tordatix.utils

import android.app.Application

object Utils {
    @JvmStatic
    lateinit var app: Application
}
