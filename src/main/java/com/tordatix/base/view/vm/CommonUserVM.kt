/*
 * Keeps the user's login and VIP state for the whole process. Each LiveData is seeded from shared
 * preferences when the object is created. An observer then writes every later non-null change
 * back. refreshUserInfo maps a server UserInfo onto the fields, and exit resets them to the
 * logged-out defaults.
 */
package com.tordatix.base.view.vm

import androidx.lifecycle.MutableLiveData
import com.tordatix.base.BaseViewModel
import com.tordatix.base.bean.user.info.UserInfo
import com.tordatix.ktx.spGetBoolean
import com.tordatix.ktx.spGetInt
import com.tordatix.ktx.spGetString
import com.tordatix.ktx.spPutBoolean
import com.tordatix.ktx.spPutInt
import com.tordatix.ktx.spPutString
import com.tordatix.utils.time.time2Format

object CommonUserVM : BaseViewModel() {

    val isLogIn = MutableLiveData<Boolean>().apply { value = spGetBoolean("com.tordatix.common_user_is_login", false) }
    val isVIP = MutableLiveData<Boolean>().apply { value = spGetBoolean("com.tordatix.common_user_is_vip", false) }
    val vipExpire = MutableLiveData<String>().apply { value = spGetString("com.tordatix.common_user_is_vip_expireTime", "") }
    val vipType = MutableLiveData<Int>().apply { value = spGetInt("com.tordatix.common_user_is_vip_type", 0) }
    val userHead = MutableLiveData<String>().apply { value = spGetString("com.tordatix.common_user_head", "") }
    val openId = MutableLiveData<String>().apply { value = spGetString("com.tordatix.common_user_open_id", "") }
    val userToken = MutableLiveData<String>().apply { value = spGetString("com.tordatix.common_user_token", "") }
    val userNickName = MutableLiveData<String>().apply { value = spGetString("com.tordatix.common_user_nick_name", "游客") }
    val userId = MutableLiveData<String>().apply { value = spGetString("com.tordatix.common_user_id", "") }

    /**
     * observeForever observers are never removed, so persistence lasts for the whole process. Each
     * one also fires once at once with the seeded value, rewriting it unchanged.
     */
    init {
        // Every change is written back to shared preferences
        isLogIn.observeForever{
            spPutBoolean("com.tordatix.common_user_is_login", it)
        }
        isVIP.observeForever {
            spPutBoolean("com.tordatix.common_user_is_vip", it)
        }
        vipExpire.observeForever {
            // Null values are skipped, so the stored value is kept. For example, refreshUserInfo
            // with null data sets vipExpire to null, but the old expiry stays in preferences.
            it?.let { spPutString("com.tordatix.common_user_is_vip_expireTime", it) }
        }
        vipType.observeForever {
            it?.let { spPutInt("com.tordatix.common_user_is_vip_type", it) }
        }
        userHead.observeForever {
            it?.let { spPutString("com.tordatix.common_user_head", it) }
        }
        openId.observeForever {
            it?.let { spPutString("com.tordatix.common_user_open_id", it) }
        }
        userToken.observeForever {
            it?.let { spPutString("com.tordatix.common_user_token", it) }
        }
        userNickName.observeForever {
            it?.let {
                // An empty nickname is stored as the default nickname literal, while the LiveData
                // itself keeps the empty string.
                if (it.isNotEmpty()) {
                    spPutString("com.tordatix.common_user_nick_name", it)
                } else {
                    spPutString("com.tordatix.common_user_nick_name", "游客")
                }
            }
        }
        userId.observeForever {
            it?.let { spPutString("com.tordatix.common_user_id", it) }
        }
    }

    fun refreshUserInfo(info: UserInfo) {
        val data = info.data
        userHead.value = data?.avatarUrl
        userNickName.value = data?.nickname ?: "游客"
        // If data or expireTime is null the chain yields null. Otherwise the timestamp is
        // converted to Long and formatted as a date.
        vipExpire.value = data?.expireTime?.toLong()?.time2Format("yyyy-MM-dd")
        vipType.value = data?.memberType
        userId.value = data?.userId
        // Needs both a non-zero memberType and an expireStatus of 0. For example, memberType 2
        // with expireStatus 1 gives false.
        isVIP.value =
            data != null && data.memberType != 0 && data.expireStatus == 0
    }

    /**
     * openId, userId and vipExpire are not reset here. The token is set to an empty string, which
     * the observer persists.
     */
    fun exit() {
        userHead.value = ""
        userToken.value = ""
        userNickName.value = "游客"
        isVIP.value = false
        vipType.value = 0
        isLogIn.value = false
    }

    /**
     * Reads preferences directly rather than the userToken LiveData. It matches the LiveData after
     * any non-null set, because the observer writes each one.
     */
    fun getUserTokenFromStore(): String {
        return spGetString("com.tordatix.common_user_token", "")
    }

}
