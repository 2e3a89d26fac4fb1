/*
 * Shows a privacy-consent dialog built with bindDialog and leaves the outcome to the caller's
 * agree and refuse callbacks. show configures the dialog, and its setAction block runs once the
 * binding exists. That block first fills the message text with appendInfo, then wires the two
 * buttons. Each button dismisses the dialog and then invokes its callback. The two inline links in
 * the message open their pages and set a shared-preference flag.
 */
package com.tordatix.base.view.dialog

import android.app.Dialog
import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import androidx.fragment.app.FragmentActivity
import com.rainy.base.R
import com.rainy.base.databinding.DialogPrivacyBinding
import com.tordatix.base.constant.CommonSPConstant
import com.tordatix.base.utils.BasicUtil
import com.tordatix.databinding.textView.TextViewBindingAdapter
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.dialog.bindDialog
import com.tordatix.ktx.spPutBoolean
import com.tordatix.log.KLog
import com.tordatix.utils.appName

/**
 * Privacy consent dialog shown through bindDialog; the caller decides what agreeing or refusing
 * does.
 */
class PrivacyDialog {

    /**
     * Builds the message by appending plain text and link segments one after another, so the order
     * of the calls is the order of the displayed text.
     */
    private fun appendInfo(binding: DialogPrivacyBinding) {
        val text = binding.tvDialogPrivacyInfo
        // Lets the long message scroll inside the view's bounds.
        text.movementMethod = ScrollingMovementMethod.getInstance()
        text.append(
            "欢迎您使用${appName}！\n\n" +
                    "在您使用${appName}之前，请您认真阅读《"
        )
        // Both links write the same preference key, so clicking either one stores true.
        TextViewBindingAdapter.append(text, "用户协议", Color.parseColor("#778FD0")) {
            BasicUtil.startAgreement()
            KLog.i("点击了用户协议")
            spPutBoolean(CommonSPConstant.KEY_CLICK_USER_AGREE, true)
        }
        text.append("》和《")
        TextViewBindingAdapter.append(text, "隐私政策", Color.parseColor("#778FD0")) {
            BasicUtil.startPrivacy()
            KLog.i("点击了隐私政策")
            spPutBoolean(CommonSPConstant.KEY_CLICK_USER_AGREE, true)
        }
        text.append(
            "》的全部内容，以了解用户权利义务和个人信息处理规则。主要内容向您说明如下：\n" +
                    "1. 为了正常地提供优质的产品服务，基于您的授权我们会获取必要的个人信息，您有权拒绝或者取消授权\n" +
                    "2. 我们会采取合理的安全措施保护您的个人信息，防止数据被不当使用或未经授权的情况下被访问、公开披露、使用、修改、损坏、丢失、或泄露\n" +
                    "3. 未经您同意，我们不会从第三方处获取、共享或向其提供您的信息"
        )
    }

    fun show(context:FragmentActivity,agree:()->Unit,refuse:()->Unit){
        bindDialog<DialogPrivacyBinding> {
            // Back presses and outside touches cannot cancel the dialog, so the user has to press
            // one of the two buttons.
            setCanceledOnBackPressed(false)
            setCanceledOnTouchOutside(false)
            setWidthScale(0.8f)
            setRadius(30f)
            setLayout(R.layout.dialog_privacy)
            // The dialog argument is nullable; if it is null, dismiss is skipped but the callback
            // still runs.
            setAction { binding: DialogPrivacyBinding, dialog: Dialog? ->
                appendInfo(binding)
                ViewBindingAdapter.setOnClickAnim(binding.tvDialogPrivacyAgree) {
                    dialog?.dismiss()
                    agree()
                }

                ViewBindingAdapter.setOnClickAnim(binding.tvDialogPrivacyRefresh) {
                   dialog?.dismiss()
                    refuse()
                }
            }
        }.show(context)
    }





}
