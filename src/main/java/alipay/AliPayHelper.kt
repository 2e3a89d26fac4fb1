package alipay

import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import com.tordatix.log.KLog
import com.tordatix.pay.alibaba.bean.AliPayBean
import kotlin.concurrent.thread

/**
 * Only resultStatus "9000" counts as success. Any other status, or none at all, is reported
 * through onFailed with the status and memo.
 */
object AliPayHelper {
    /**
     * payV2 blocks until Alipay answers, so it runs off the UI thread; the callback runs on it.
     */
    fun pay(act: FragmentActivity, bean: AliPayBean, callback: PayCallback) {
        thread {
            // runCatching keeps a thrown exception from killing the worker thread; it is handed to
            // onFailed instead.
            val result = runCatching { PayTask(act).payV2(bean.data, true) }
            KLog.i("支付宝支付结果:$result")
            act.runOnUiThread {
                result.onSuccess {
                    if (it["resultStatus"] == "9000") callback.onSuccess()
                    else callback.onFailed(Throwable("resultStatus ${it["resultStatus"]} ${it["memo"]}"))
                }.onFailure { callback.onFailed(it) }
            }
        }
    }
}
