package com.tordatix.utils

import com.google.gson.Gson

object JsonUtils {
    /**
     * One Gson instance is reused for every parse.
     */
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)
}
