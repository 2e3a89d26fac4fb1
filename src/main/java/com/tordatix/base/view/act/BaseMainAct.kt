/*
 * Base activity for the main screen that turns two shared interstitial-ad flags into one-shot hook
 * calls and makes the back key exit only on a second press. In onCreate it observes
 * CommonShareVM.adInsertFromHot and adInsertOtherActFrom, and latches a private flag whenever
 * either one becomes true. It also registers an application-wide lifecycle callback that raises
 * adInsertOtherActFrom whenever a qualifying activity is created. On each onResume the latched
 * flags are consumed: the private and shared flags are cleared, then the matching open hook runs.
 */
package com.tordatix.base.view.act

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.KeyEvent
import androidx.databinding.ViewDataBinding
import com.tordatix.base.BaseMVVMActivity
import com.tordatix.base.BaseViewModel
import com.tordatix.base.view.vm.CommonShareVM
import com.tordatix.log.KLog
import com.tordatix.utils.runUIThread
import com.tordatix.utils.toast
import kotlin.system.exitProcess

abstract class BaseMainAct<VB : ViewDataBinding, VM : BaseViewModel> : BaseMVVMActivity<VB, VM>() {

    /**
     * Latched true by the observers and cleared only in onResume, so a signal received while this
     * screen is in the background is delivered on its next resume.
     */
    private var isAdInsertFromHot: Boolean = false
    private var isAdInsertOtherActFrom: Boolean = false
    /**
     * Set by the first back press and cleared 1000 ms later; a second press while it is true ends
     * the process.
     */
    private var isExit: Boolean = false

    open val showUpdate: Boolean
        get() = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerAdInsertFromHot()
        registerAdInsertFromOtherResume()
        
        // This is registered on the Application, so it sees every activity created later in the
        // process while this screen lives, not just ones started from here.
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    override fun onDestroy() {
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
        super.onDestroy()
    }

    /**
     * Walks the superclass chain starting at the receiver itself, so a class counts as its own
     * subclass; a null receiver gives false, and interfaces are never checked.
     */
    @Suppress("SameParameterValue")
    private fun Class<*>?.isSubclassOf(parent: Class<*>): Boolean {
        var clazz = this
        while (clazz != null) {
            if (clazz == parent) {
                return true
            }
            clazz = clazz.superclass
        }

        return false
    }
    /**
     * Same walk, but it matches by fully qualified name, so the target class needs no compile-time
     * reference.
     */
    @Suppress("SameParameterValue")
    private fun Class<*>?.isSubclassOf(vararg parent: String): Boolean {
        @Suppress("NAME_SHADOWING")
        var clazz = this
        while (clazz != null) {
            if (clazz.name in parent) {
                return true
            }
            clazz = clazz.superclass
        }

        return false
    }

    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            /**
             * 每个activity创建的时候，判断此activity是开屏界面，或者gromore插屏，那么就不横插屏，否则横插屏
             */
            val isSplashAct = activity::class.java.isSubclassOf(BaseSplashAct::class.java)
            // Matches that stub activity or any subclass of it, by name.
            val isInsertAct = activity::class.java.isSubclassOf("com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity")
            if (!isSplashAct && !isInsertAct) {
                // For example, opening a settings screen raises the flag, and the observer latches
                // it here; this screen then handles it when the user comes back.
                CommonShareVM.adInsertOtherActFrom.value = true
            }
        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }
    }

    /**
     * 注册温启动插屏
     */
    private fun registerAdInsertFromHot() {
        CommonShareVM.adInsertFromHot.observe(this) {
            KLog.i("热启动插屏:${it}")
            if (it!!) {
                // Only a true value latches; false values, including the reset written in
                // onResume, are ignored.
                isAdInsertFromHot = true
            }
        }
    }

    /**
     * 其他界面返回主界面展示插屏
     */
    private fun registerAdInsertFromOtherResume() {
        CommonShareVM.adInsertOtherActFrom.observe(this) {
            KLog.i("其他界面返回主界面展示插屏:${it}")
            if (it!!) {
                isAdInsertOtherActFrom = true
            }
        }
    }

    /**
     * Example: a press at 0 ms shows the toast, and a second press at 500 ms finishes the activity
     * and kills the process; if the second press comes at 1200 ms, the flag has already been
     * reset, so the toast shows again.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isExit) {
                finish()
                exitProcess(0)
            }
            toast("再按一次退出")
            isExit = true
            runUIThread(1000) {
                isExit = false
            }
            // Consumes the first press so the activity is not finished by the default back
            // handling.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // The hot-start case is checked first; if both flags are latched, both hooks run on the
        // same resume.
        adFromHotResume()
        adFromOtherActResume()
    }

    private fun adFromHotResume() {
        if (isAdInsertFromHot) {
            // Both flags are cleared before the hook runs, so a hook that opens another screen or
            // triggers a resume does not re-fire the same signal.
            isAdInsertFromHot = false
            CommonShareVM.adInsertFromHot.value = false
            onAdInsertFromHot()
        }
    }

    /**
     * 其他界面返回显示插屏，必须是主界面展现的
     */
    private fun adFromOtherActResume() {
        if (isAdInsertOtherActFrom) {
            isAdInsertOtherActFrom = false
            CommonShareVM.adInsertOtherActFrom.value = false
            onAdInsertFromOtherActResume()
        }
    }

    /**
     * 热启动插屏
     */
    open fun onAdInsertFromHot() {}

    /**
     * 其他界面返回主界面展示插屏
     */
    open fun onAdInsertFromOtherActResume() {}

}
