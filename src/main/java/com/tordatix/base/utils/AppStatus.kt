package com.tordatix.base.utils

import androidx.lifecycle.MutableLiveData

object AppStatus {
    var isFirstCreate = true  //APP第一次启动Activity
    val privacyStatus: MutableLiveData<Boolean> = MutableLiveData()
    val appLife: MutableLiveData<Boolean> = MutableLiveData()

    fun isAgree(): Boolean {
        return BaseSp.isAgree()
    }

    fun setAgree() {
        BaseSp.setAgree()
        privacyStatus.value = true
    }

}
