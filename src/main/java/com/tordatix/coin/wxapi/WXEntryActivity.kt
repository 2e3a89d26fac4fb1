/*
 * Passes each intent that WeChat delivers, first or repeated, to WechatUtil.api and closes at
 * once; responses go to WechatUtil.resp and requests are ignored.
 */
package com.tordatix.coin.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tordatix.login.WechatUtil

/**
 * WeChat starts this with its answer (login, share); it is handed to WechatUtil and the screen closes.
 */
open class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If WechatUtil.api is null, the intent is dropped, but the screen still finishes.
        WechatUtil.api?.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest delivery.
        setIntent(intent)
        WechatUtil.api?.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        WechatUtil.resp(resp)
    }
}
