/*
 * Hands OooO0oo's JSON and target class straight to JsonUtils.fromJson and returns the result
 * typed as nullable.
 */
package com.tordatix.utils

/**
 * JSON 解析（混淆名保留），实际交给 JsonUtils
 */
object OooO00o_2 {
    fun <T> OooO0oo(json: String, clazz: Class<T>): T? = JsonUtils.fromJson(json, clazz)
}
