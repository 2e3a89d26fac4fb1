/*
 * Reads and writes single values in the app's private shared preferences file named after the
 * package. The file is fetched again through Utils.app on each call, so Utils.app must be set
 * first. Puts use apply, so they return before the value reaches disk.
 */
package com.tordatix.ktx

import android.content.Context
import android.content.SharedPreferences
import com.tordatix.utils.Utils

private val sp: SharedPreferences
    get() = Utils.app.getSharedPreferences("${Utils.app.packageName}_preferences", Context.MODE_PRIVATE)

fun spGetBoolean(key: String, def: Boolean = false): Boolean = sp.getBoolean(key, def)

fun spGetInt(key: String, def: Int = 0): Int = sp.getInt(key, def)

fun spGetString(key: String, def: String = ""): String = sp.getString(key, def) ?: def

fun spPutBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

fun spPutInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

fun spPutString(key: String, value: String) = sp.edit().putString(key, value).apply()
