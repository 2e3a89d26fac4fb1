/*
 * Turns a BaseRequest into a Retrofit call on the shared CoreService and parses the body off the
 * main thread. The service is created lazily from HttpManager.retrofit, so HttpManager must be
 * initialised before the first request.
 */
package com.tordatix.core.request

import com.tordatix.core.api.CoreService
import com.tordatix.http.HttpConfig
import com.tordatix.http.HttpManager
import com.tordatix.http.ktx.asClazz
import com.tordatix.http.request.BaseRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.ResponseBody
import retrofit2.Response

val coreService: CoreService by lazy { HttpManager.retrofit.create(CoreService::class.java) }

/**
 * GET puts the params in the query, POST sends them as a form; both carry HttpConfig's headers.
 */
suspend fun BaseRequest.execute(service: CoreService): Response<ResponseBody> {
    val headers = HttpConfig.headers()
    if (isPost) return service.doPost(path, headers, params)
    val url = HttpManager.baseUrl.toHttpUrl().resolve(path)!!.newBuilder()
    // Each value is sent through toString, so a param type of 1 becomes type=1 in the query.
    params.forEach { (key, value) -> url.addQueryParameter(key, value.toString()) }
    return service.doGet(headers, url.build().toString())
}

suspend inline fun <reified T> BaseRequest.await(): T = withContext(Dispatchers.IO) {
    // An absent body throws, which callers such as FeedVM catch with runCatching.
    val body = execute(coreService).body() ?: throw Throwable("request body is null")
    body.asClazz<T>()
}

suspend inline fun <reified T> BaseRequest.asResponse(): T = await()
