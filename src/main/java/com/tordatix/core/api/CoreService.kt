/*
 * Declares a Retrofit interface for generic HTTP calls. Callers supply the URL or path, headers
 * and parameters, and each call returns the raw body for the caller to parse. download is the only
 * blocking Call and sends a RANGE header so a transfer can start at an offset. The rest are
 * suspend functions. doBody and doPost insert an unescaped path into the base URL, while the
 * others take the whole target through @Url.
 */
package com.tordatix.core.api

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface CoreService {

    @Streaming
    @GET
    fun download(@Header("RANGE") start: String,@Url url: String): Call<ResponseBody>

    @Multipart
    @POST
    suspend fun upload(@Url url: String,
                       @HeaderMap headers: HashMap<String,String>,
                       @QueryMap maps: Map<String, @JvmSuppressWildcards Any>,
                       @PartMap files: Map<String, @JvmSuppressWildcards RequestBody>): Response<ResponseBody>

    @Streaming
    @GET
    suspend fun doGet(@HeaderMap headers: HashMap<String,String>,@Url url: String): Response<ResponseBody>

    @Streaming
    @POST("{path}")
    suspend fun doBody(
        @Path(value = "path", encoded = true)  path: String,
        @HeaderMap headers: HashMap<String,String>,
        @Body body: RequestBody
    ): Response<ResponseBody>

    @POST("{path}")
    @FormUrlEncoded
    suspend fun doPost(
        @Path(value = "path", encoded = true) path: String,
        @HeaderMap headers: HashMap<String,String>,
        @FieldMap params: HashMap<String,Any>
    ): Response<ResponseBody>

    @PUT
    @FormUrlEncoded
    suspend fun doPut(
        @Url path: String,
        @HeaderMap headers: HashMap<String,String>,
        @FieldMap maps: HashMap<String,Any>
    ): Response<ResponseBody>

    @DELETE
    suspend fun doDelete(
        @Url path: String,
        @HeaderMap headers: HashMap<String,String>,
        @QueryMap maps: Map<String, Any>
    ): Response<ResponseBody>
}
