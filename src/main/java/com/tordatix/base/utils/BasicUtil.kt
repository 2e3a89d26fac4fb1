/*
 * Gathers app-wide queries and actions into one object, mostly by forwarding each call to another
 * helper. Config values and audit or whitelist status come from BaseSp, and events go through
 * AppEvent. Login and membership state is read from the current values held by CommonUserVM.
 * Keep-alive and battery calls all go to one lazily created KeepAliveUtil. Screen launches pass
 * the optional colour strings under fixed extra keys, and the feedback mail falls back to copying
 * the address when it cannot be sent.
 */
package com.tordatix.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import com.tordatix.base.bean.member.MemberBean
import com.tordatix.base.bean.user.info.UserInfo
import com.tordatix.base.constant.CommonRequestConstant
import com.tordatix.base.event.AppEvent
import com.tordatix.base.event.BaseEvent
import com.tordatix.base.view.act.AboutAct
import com.tordatix.base.view.act.FeedAct
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.basic.AppConfig
import com.tordatix.core.request.await
import com.tordatix.http.HttpUtils
import com.tordatix.log.KLog
import com.tordatix.utils.Utils
import com.tordatix.utils.appName
import com.tordatix.utils.appVersionName
import com.tordatix.utils.deviceId
import com.tordatix.utils.startAct
import com.tordatix.utils.startWebAct
import com.tordatix.utils.toast
import com.tordatix.utils.writeClipBoardInfo

/**
 * 基础库直接暴露出来的功能
 *
 */
object BasicUtil {

    /**
     * Created on first use of any of the four keep-alive methods, and that same instance serves
     * all of them afterwards.
     */
    private val keepAliveUtil: KeepAliveUtil by lazy { KeepAliveUtil() }

    /**
     * 获取某一项配置
     */
    fun getConfigWithKey(key: String): String = BaseSp.getConfigWithKey(key)

    /**
     * 获取公共的配置
     */
    fun getConfig(): String = BaseSp.getConfig()

    /**
     * 是否是审核包
     */
    fun isAudit(): Boolean = BaseSp.isAudit()

    /**
     * 是否是白名单用户
     */
    fun isInWriteList(): Boolean = BaseSp.isInWriteList()

    /**
     * 广播通知
     */
    fun postEvent(event: BaseEvent) = AppEvent.postEvent(event)

    /**
     * 延时发送消息
     */
    fun postEvent(event: BaseEvent, delay: Long) = AppEvent.postDelay(event, delay)

    /**
     * 观察事件
     */
    fun <T> observer(owner: LifecycleOwner, clazz: Class<T>, action: (T) -> Unit) =
        AppEvent.observer(owner, clazz, action)

    /**
     * 观察事件
     */
    fun <T> observeForever(clazz: Class<T>, action: (T) -> Unit) =
        AppEvent.observeForever(clazz, action)

    /**
     * 启动反馈界面
     */
    fun startFeed(
        customBgColor: String? = null,
        customLLColor: String? = null,
        customSubColor: String? = null
    ) =
        startAct(FeedAct::class.java) {
            // Each colour is put under its key even when null, so FeedAct reads the same keys
            // whether or not a caller set them.
            putExtra("CUSTOM_COLOR", customBgColor)
            putExtra("CUSTOM_LL_COLOR", customLLColor)
            putExtra("CUSTOM_SUB_COLOR", customSubColor)
        }

    /**
     * 通过反馈
     */
    fun sendEmail(desc: String? = "") {
        // Any exception while building or starting the mail intent, such as no app handling
        // mailto, goes to onFailure, which shows a toast and copies the address to the clipboard
        // instead.
        runCatching {
            val intent = Intent(Intent.ACTION_SENDTO)
            // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps, and the
            // recipient is supplied separately through EXTRA_EMAIL.
            intent.data = Uri.parse("mailto:")
            intent.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf("feedback@app.example")
            )
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                "用户反馈-${appName}-${appVersionName}"
            )
            // desc is inserted with a string template, so a null desc appears in the body as the
            // text "null".
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "尊敬的用户,您好！\n\n请在下方【详情】下描述您遇到的问题,并发送邮件到 feedback@app.example 我们会尽快为您解决\n\n详情 :\n$desc\n\n\n\n---------------- 分隔线 ----------------\n" +
                        "为了方便我们能够快速帮助您解决问题,请勿删除以下内容\n\n" +
                        "应用名称: ${appName}\n应用版本: ${appVersionName}\n渠道: ${AppConfig.channel}\n设备号: ${deviceId}\n\n"
            )
            // Needed because the activity is started from the application context rather than from
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Utils.app.startActivity(intent)
        }.onFailure {
            "已经复制邮箱".toast()
            "feedback@app.example".writeClipBoardInfo()
        }
    }

    /**
     * 关于
     */
    fun startAbout(
        customBgColor: String? = null,
        customLLColor: String? = null,
    ) = startAct(AboutAct::class.java) {
        putExtra("CUSTOM_COLOR", customBgColor)
        putExtra("CUSTOM_LL_COLOR", customLLColor)
    }

    /**
     * 当不是会员、不是审核包、没有免广告、不是白名单用户时，展示广告
     */
    fun isPure(): Boolean {
        // These three reads only feed the log line, and the return below queries each source
        // again.
        val vip = isVIP()
        val audit = isAudit()
        val wait = isInWriteList()
        KLog.i("isVIp:$vip isAudit:$audit isInWriteList:$wait isAdClose:${AppConfig.isAdClose()}")
        // Returns true if any one condition holds. For example, a non-VIP user on an audit build
        // gets true.
        return isVIP() || isAudit() || isInWriteList() || AppConfig.isAdClose()
    }

    /**
     * 启动隐私政策
     */
    fun startPrivacy() {
        startWebAct(url = AppConfig.privacy, title = "隐私政策", fullScreen = false)
    }

    /**
     * 启动用户协议
     */
    fun startAgreement() {
        startWebAct(url = AppConfig.agreement, title = "用户协议", fullScreen = false)
    }

    /**
     * 东西是否免费
     */
    fun isFreeWithGood(): Boolean = isEnableConfigWithKey("common_good_free")

    /**
     * 判断某一项是否开启
     */
    fun isEnableConfigWithKey(key: String): Boolean {
        val disable = getConfigWithKey(key)
        // Only the exact string "1" counts as enabled, so "0", "true", an empty value or any other
        // text gives false.
        return if (disable == "1") true else false
    }

    /**
     * 启动QQ群
     */
    fun startQQGroup(context: Context? = null) {
        // context may be null, and it is passed to the helper as it is, together with the
        // configured group value.
        QQGroupHelper.joinQQGroup(context, AppConfig.qqGroup)
    }

    /**
     * 启动APP详情
     */
    fun launchAppDetail(packageName: String = Utils.app.packageName, channel: String = AppConfig.channel): Boolean {
        // Builds a new AppStoreUtil on each call and returns its Boolean result. By default it
        // uses this app's package name and channel.
        return AppStoreUtil().launchAppDetail(packageName, channel)
    }

    /**
     * 获取会员类型
     */
    fun getVipType(): Int = CommonUserVM.vipType.value ?: 0

    /**
     * 是否已登录
     */
    fun isLogin(): Boolean = CommonUserVM.isLogIn.value == true

    /**
     * 是否是会员
     */
    fun isVIP(): Boolean = CommonUserVM.isVIP.value == true

    /**
     * 是否广告关闭
     */
    fun isAdClose(): Boolean = AppConfig.isAdClose()

    /**
     * 登出
     */
    fun logout() = CommonUserVM.exit()

    /**
     * 通知用户信息改动拉取最新数据
     */
    suspend fun notifyUserInfo(): Result<UserInfo> {
        // Returns whatever Result UserInfoUtil produces, so failures reach the caller as a failed
        // Result.
        return UserInfoUtil.getUserInfo()
    }

    /**
     * 获取VIP结束时间
     */
    fun getVipExpire(): String = CommonUserVM.vipExpire.value ?: ""

    /**
     * 是否VIP到期
     */
    fun isVipExpired(): Boolean = CommonUserVM.vipType.value == -1

    /**
     * 获取会员信息
     */
    suspend fun getMember(): Result<MemberBean> {
        // The request is built outside runCatching, so only failures inside await are wrapped.
        val request = HttpUtils.get(CommonRequestConstant.URL_MEMBER)
        // Any exception from the request or from parsing MemberBean is returned as Result.failure
        // instead of being thrown.
        return runCatching { request.await<MemberBean>() }
    }

    // region 后台访问
    /**
     * 开启消息保活
     */
    fun autoStart() {
        keepAliveUtil.autoStart()
    }

    /**
     * 是否忽略电池优化
     */
    fun isIgnoringBatteryOptimizations(): Boolean {
        return keepAliveUtil.isIgnoringBatteryOptimizations()
    }

    /**
     * 请求忽略电池优化
     */
    fun startBatteryOptimizations() {
        keepAliveUtil.startBatteryOptimizations()
    }

    /**
     * 打开电池优化设置界面
     */
    fun openBatterySetting() {
        keepAliveUtil.openBatterySetting()
    }
    // endregion

}
