package com.tordatix.http

import android.content.Context
import com.google.gson.Gson
import com.tordatix.base.constant.CommonRequestConstant
import com.tordatix.http.interceptor.LogInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object HttpManager {
    /** System property naming a server that replaces every host, e.g. "http://127.0.0.1:8087/". */
    const val SERVER = "coin.server"

    const val baseUrl = CommonRequestConstant.BASE_URL

    /**
     * init must run before this is read, or lateinit throws.
     */
    lateinit var context: Context

    val gson = Gson()

    /** Read on each request: when set, scheme, host and port of every URL are the server's. */
    private val serverInterceptor = Interceptor { chain ->
        val request = chain.request()
        // An unset or unparsable property leaves the request as it is.
        val server = System.getProperty(SERVER)?.toHttpUrlOrNull() ?: return@Interceptor chain.proceed(request)
        val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
        chain.proceed(request.newBuilder().url(url).build())
    }

    val client: OkHttpClient by lazy {
        // The host rewrite is added first, so the logger sees the final URL.
        OkHttpClient.Builder().addInterceptor(serverInterceptor).addInterceptor(LogInterceptor).build()
    }

    val retrofit: Retrofit by lazy { Retrofit.Builder().baseUrl(baseUrl).client(client).build() }

    fun init(context: Context) {
        // The application context is held, so no activity is kept alive.
        this.context = context.applicationContext
    }
}
