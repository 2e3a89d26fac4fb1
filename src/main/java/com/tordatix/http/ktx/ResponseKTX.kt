/*
 * Extension on an OkHttp response body that returns its text as is when T is String, and otherwise
 * parses it as JSON into T with the shared Gson.
 */
package com.tordatix.http.ktx

import com.google.gson.reflect.TypeToken
import com.tordatix.http.HttpManager
import okhttp3.ResponseBody

inline fun <reified T> ResponseBody.asClazz():T = if (T::class.java.name == String::class.java.name) {
    string() as T
} else {
    object : TypeToken<T>() {}.let {
        HttpManager.gson.fromJson(string(),it.type)
    }
}
