package com.tordatix.base.utils

import android.text.TextUtils
import com.tordatix.base.bean.configuration.CommonConfig
import com.tordatix.base.bean.configuration.CommonConfigItem
import com.tordatix.base.constant.CommonSPConstant
import com.tordatix.base.enums.OnLineType
import com.tordatix.base.enums.WriteListType
import com.tordatix.log.KLog
import com.tordatix.utils.OooO00o_2
import com.tordatix.utils.OooO0O0_2

/**
 * 共用的Preference 工具；
 */
object BaseSp {
    private val mSp by lazy {
        OooO0O0_2(CommonSPConstant.SP_NAME)
    }

    fun getConfig(): String {
        return mSp.OooOOO0(CommonSPConstant.KEY_CONFIG_CACHE, "")!!
    }

    fun getConfigWithKey(key: String): String {
        val hasCache = getConfig()
        if (TextUtils.isEmpty(hasCache)) {
            return ""
        }
        try {
            val list = mutableListOf<CommonConfigItem>()
            val result =
                OooO00o_2.OooO0oo(hasCache, CommonConfig::class.java)!!
            for (element in result) {
                if (element.key == key) {
                    list.add(element)
                }
            }
            if (list.isEmpty()) {
                KLog.i("get config form json but key:${key} is not found")
                return ""
            } else if (list.size > 1) {
                KLog.i("get config form json but key is not only one please check it")
                return ""
            }
            val config = list.first()
            val value = config.value
            if (TextUtils.isEmpty(value)) {
                KLog.i("get config form json but value is null or empty")
                return ""
            }
            KLog.i("get config form json item is $config")
            return value ?: ""
        } catch (tr: Throwable) {
            KLog.i("get config form json is failed key is $key , json is $hasCache")
        }
        return ""
    }

    fun isAudit(): Boolean {
        val state = mSp.OooO(CommonSPConstant.KEY_CONFIG_ONLINE_STATUS, 0)
        return state == 0
    }

    fun isOnLine(): Boolean {
        val state = mSp.OooO(CommonSPConstant.KEY_CONFIG_ONLINE_STATUS, 0)
        return state == 1
    }

    fun setOnLineStatus(@OnLineType status: Int) {
        mSp.OooOOOo(CommonSPConstant.KEY_CONFIG_ONLINE_STATUS, status)
    }


    fun isInWriteList(): Boolean {
        val state = mSp.OooO(CommonSPConstant.KEY_CONFIG_WRITE_LIST_STATUS, 0)
        return state == 1
    }

    fun setWriteList(@WriteListType status: Int) {
        mSp.OooOOOo(CommonSPConstant.KEY_CONFIG_WRITE_LIST_STATUS, status)
    }

    fun isAgree(): Boolean {
        return mSp.OooO0o0(CommonSPConstant.KEY_IS_AGREE_PRIVACY, false)
    }

    fun setAgree() {
        mSp.OooOOO(CommonSPConstant.KEY_IS_AGREE_PRIVACY, true)
    }

    fun setConfigJson(json: String) {
        mSp.OooOOo(CommonSPConstant.KEY_CONFIG_CACHE, json)
    }

    fun getToken(): String? {
        return mSp.OooOO0o(CommonSPConstant.KEY_ACCESS_TOKEN)
    }

    fun setToken(token: String?) {
        mSp.OooOOo(CommonSPConstant.KEY_ACCESS_TOKEN, token)
    }
}
