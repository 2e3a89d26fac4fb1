package com.tordatix.base.view.vm

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.tordatix.base.BaseViewModel
import com.tordatix.base.utils.BasicUtil
import com.tordatix.utils.toast

class AboutVM : BaseViewModel() {

    val appName = MutableLiveData<String>().apply { value = "" }
    val appLogo = MutableLiveData<Drawable>()
    val appVersion = MutableLiveData<String>().apply { value = "" }

    /**
     * clickAgreement opens the privacy page and clickPrivacy opens the agreement, so the names are
     * crossed with their targets.
     */
    fun clickAgreement() {
        BasicUtil.startPrivacy()
    }

    fun clickEmail() {
        BasicUtil.sendEmail()
    }

    fun clickPrivacy() {
        BasicUtil.startAgreement()
    }

    fun clickVersion() {
        // No version check is made; this message is always shown.
        toast("当前已是最新版本")
    }

}
