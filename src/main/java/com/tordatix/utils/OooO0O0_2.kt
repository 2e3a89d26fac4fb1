/*
 * Reads and writes String, Int and Boolean entries in one named private SharedPreferences file.
 * The getters take a default, and the setters save through apply without waiting for the disk
 * write.
 */
package com.tordatix.utils

import android.content.Context

/**
 * SharedPreferences 封装（混淆名保留）
 */
class OooO0O0_2(private val name: String) {
    private val sp get() = Utils.app.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun OooOOO0(key: String, def: String): String? = sp.getString(key, def)

    fun OooOO0o(key: String): String? = sp.getString(key, null)

    /**
     * Per the SharedPreferences contract, putString with a null value removes the key.
     */
    fun OooOOo(key: String, value: String?) = sp.edit().putString(key, value).apply()

    fun OooO(key: String, def: Int): Int = sp.getInt(key, def)

    fun OooOOOo(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun OooO0o0(key: String, def: Boolean): Boolean = sp.getBoolean(key, def)

    fun OooOOO(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
}
