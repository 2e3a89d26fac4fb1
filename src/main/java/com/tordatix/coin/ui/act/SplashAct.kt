/*
 * Splash screen that puts its ad into the R.id.fl container; when goToMain is called, it starts
 * MainAct and finishes itself, so Back does not return here.
 */
package com.tordatix.coin.ui.act

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.tordatix.base.view.act.BaseChinaSplashAct
import com.tordatix.coin.R
import com.tordatix.utils.startAct

class SplashAct : BaseChinaSplashAct() {

    @SuppressLint("WrongViewCast")
    override fun getAdSplash(): ViewGroup {
        return findViewById(R.id.fl)
    }

    override fun getLayoutId(): Int = R.layout.act_splash

    override fun goToMain() {
        startAct(MainAct::class.java)
        finish()
    }

}
