/*
 * Fetches an IP-based location, saves its adcode, province, city and IP to shared preferences and
 * sends them as HTTP headers, then fetches a remote config, decrypts and parses it, and saves its
 * fields. getConfig drives the flow by calling getLocation, whose callback launches the config
 * request on a new MainScope. Both requests run on the IO dispatcher, and each stores its Deferred
 * on the request before awaiting it. The caller's action is invoked from both the success and
 * failure paths of the config request, after getConfig itself has returned.
 */
package com.tordatix.base.utils

import com.google.gson.reflect.TypeToken
import com.tordatix.base.bean.config.Config
import com.tordatix.base.bean.location.IpLocationBean
import com.tordatix.base.constant.CommonRequestConstant
import com.tordatix.base.view.response.BaseResponse
import com.tordatix.core.request.coreService
import com.tordatix.core.request.execute
import com.tordatix.http.HttpConfig
import com.tordatix.http.HttpManager
import com.tordatix.http.HttpUtils
import com.tordatix.http.request.addParam
import com.tordatix.ktx.spGetString
import com.tordatix.ktx.spPutString
import com.tordatix.log.KLog
import com.tordatix.utils.JsonUtils
import com.tordatix.utils.WifiUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URLEncoder

class CommonConfigUtil {


    /**
     * Province, IP and city are URL-encoded before use because header values may contain non-ASCII
     * text. The adcode is passed as stored.
     */
    private fun addHeard() {
        HttpConfig.apply {
            addHeard("adcode", spGetString("com.tordatix.common.config.user.adcode"))
            val mCity = spGetString("com.tordatix.common.config.user.city")
            val mIp = spGetString("com.tordatix.common.config.user.ip")
            val mProvince = spGetString("com.tordatix.common.config.user.province")
            val mProvinceN = URLEncoder.encode(mProvince, "UTF-8")
            val mIpN = URLEncoder.encode(mIp, "UTF-8")
            val mCityN = URLEncoder.encode(mCity, "UTF-8")
            addHeard("province", mProvinceN)
            addHeard("city", mCityN)
            addHeard("ip", mIpN)
            // The iswifi header is "1" when connected to Wi-Fi and "0" otherwise.
            val isConnectedToWifi = WifiUtil.isConnectedToWifi()
            KLog.i("isWifi:$isConnectedToWifi")
            addHeard("iswifi", if (isConnectedToWifi) "1" else "0")
        }
    }

    /**
     * The action runs on both success and failure, so a failed location lookup never blocks the
     * config request that follows.
     */
    private suspend fun getLocation(action: () -> Unit) {
        val request = HttpUtils.get("https://www.mxnzp.com/api/ip/self")
            .addParam("app_id", "YOUR_APP_ID")
            .addParam("app_secret", "YOUR_APP_SECRET")
        runCatching {
            withContext(Dispatchers.IO) {
                val deferred = async {
                    val body = request.execute(coreService).body()
                        ?: throw Throwable("request body is null")
                    HttpManager.gson.fromJson<IpLocationBean>(
                        body.string(),
                        object : TypeToken<IpLocationBean>() {}.type
                    )
                }
                request.deferred = deferred
                deferred.await()
            }
        }.onSuccess {
            KLog.i("根据 ip 获取  success:$it")
            //ip 请求成功
            spPutString("com.tordatix.common.config.user.adcode", it.data?.cityId?.toString() ?: "")
            spPutString("com.tordatix.common.config.user.province", it.data?.province ?: "")
            spPutString("com.tordatix.common.config.user.city", it.data?.city ?: "")
            spPutString("com.tordatix.common.config.user.ip", it.data?.ip ?: "")
            // Headers are rebuilt only after a successful lookup, so on failure they keep whatever
            // values were set earlier.
            addHeard()
            action()
        }.onFailure {
            KLog.e("根据 ip 获取 failed:$it")
            // ip 请求失败
            action()
        }
    }

    internal fun todoNext(action: () -> Unit){
        action()
    }

    /**
     * This returns as soon as getLocation finishes and the launch is started. The config fetch and
     * the action complete later on the main dispatcher. Each call creates its own MainScope, which
     * is never cancelled here.
     */
    suspend fun getConfig(action: () -> Unit) {
        getLocation {
            MainScope().launch {
                val request = HttpUtils.get(CommonRequestConstant.URL_CONFIG)
                runCatching {
                    withContext(Dispatchers.IO) {
                        val deferred = async {
                            val body = request.execute(coreService).body()
                                ?: throw Throwable("request body is null")
                            HttpManager.gson.fromJson<BaseResponse<String>>(
                                body.string(),
                                object : TypeToken<BaseResponse<String>>() {}.type
                            )
                        }
                        request.deferred = deferred
                        deferred.await()
                    }
                }.onFailure {
                    // 配置请求失败 返回
                    todoNext(action)
                }.onSuccess {
                    // When the response reports failure, nothing is saved and the action still
                    // runs.
                    if (it.isSuccess) {
                        runCatching {
                            // The data field holds encrypted JSON; it is decrypted before parsing
                            // into Config. Data that fails either step leaves the saved config as it
                            // was.
                            val decrypt = AesUtils.decrypt(it.data)
                            KLog.i("decrypt:$decrypt")
                            val config: Config = JsonUtils.fromJson(decrypt, Config::class.java)
                            // A null configInfo is stored as an empty string.
                            com.tordatix.base.utils.BaseSp.setConfigJson(config.configInfo ?: "")
                            com.tordatix.base.utils.BaseSp.setOnLineStatus(config.onlineStatus)
                            com.tordatix.base.utils.BaseSp.setWriteList(config.status)
                            KLog.i("是否是审核模式:" + BasicUtil.isAudit())
                            KLog.i("是否是在白名单中:" + BasicUtil.isInWriteList())
                        }
                        // This runs after the inner runCatching, so a decrypt or parse failure is
                        // swallowed and the action is still invoked.
                        todoNext(action)
                    } else {
                        todoNext(action)
                    }
                }
            }
        }
    }
}
