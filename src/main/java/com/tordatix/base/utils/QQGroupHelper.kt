/*
 * Builds a view intent for a group-join URI that carries key, then starts it. Returns whether the
 * start succeeded and shows a toast when it fails.
 */
package com.tordatix.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tordatix.utils.Utils
import com.tordatix.utils.toast

object QQGroupHelper {
    /**
     * 通过手Q加群，key 为群的 key
     */
    fun joinQQGroup(context: Context?, key: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(
            "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key"
        )
        // With no context, the application context starts the activity, and that needs NEW_TASK.
        if (context == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return runCatching { (context ?: Utils.app).startActivity(intent) }.onFailure {
            toast("未安装手Q或安装的版本不支持")
        }.isSuccess
    }
}
