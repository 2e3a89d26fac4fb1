package com.tordatix.base.utils

import android.content.Intent
import android.net.Uri
import com.tordatix.basic.AppConfig
import com.tordatix.log.KLog
import com.tordatix.utils.Utils
import com.tordatix.utils.isInstall
import java.util.HashMap

class AppStoreUtil {

    private val channelMap: HashMap<String, String>

    init {
        channelMap = hashMapOf(
            "xiaomi" to "com.xiaomi.market",
            "huawei" to "com.huawei.appmarket",
            "vivo" to "com.bbk.appstore",
            "oppo" to "com.oppo.market",
            "qq" to "com.tencent.android.qqdownloader",
            "baidu" to "com.baidu.appsearch"
        )
    }

    fun launchAppDetail(
        packageName: String = Utils.app.packageName,
        channel: String = AppConfig.channel
    ): Boolean {
        var storePackageName = channelMap[channel] ?: ""
        val uri = Uri.parse("market://details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (storePackageName.isNotEmpty() && storePackageName.isInstall()) {
            intent.setPackage(storePackageName)
        }
        KLog.i("goto AppStore name:${packageName} channel:${channel} storePackageName:${storePackageName}")
        try {
            Utils.app.startActivity(intent)
            return true
        } catch (tr: Throwable) {
            // no store can handle the intent
        }
        return false
    }
}
