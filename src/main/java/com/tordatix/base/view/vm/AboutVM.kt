/*
 * Holds the about screen's display values and click handlers. Name, version and logo are filled by
 * the fragment. The clicks delegate to BasicUtil, except the version click, which only shows a
 * fixed toast and performs no update check.
 */
package com.tordatix.base.view.vm

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.tordatix.base.BaseViewModel
import com.tordatix.base.utils.BasicUtil
import com.tordatix.utils.toast

class AboutVM : BaseViewModel() {

    /**
     * Name and version start as empty strings, so the binding never sees null for them. The logo
     * stays null until the fragment sets it.
     */
    val appName = MutableLiveData<String>().apply { value = "" }
    val appLogo = MutableLiveData<Drawable>()
    val appVersion = MutableLiveData<String>().apply { value = "" }

    /**
     * clickAgreement opens the agreement page and clickPrivacy opens the privacy page.
     */
    fun clickAgreement() {
        BasicUtil.startAgreement()
    }

    fun clickEmail() {
        BasicUtil.sendEmail()
    }

    fun clickPrivacy() {
        BasicUtil.startPrivacy()
    }

    fun clickVersion() {
        toast("当前已是最新版本")
    }

}
