/*
 * Shows a bottom-sheet login dialog. It fills in the agreement line, the logo and the caller's own
 * setup, then starts loginWithWechat from the login button. The isSelect flag is toggled by the
 * agreement image and checked by that button. It lives on the instance, so it carries over between
 * show calls on the same object. A loading dialog covers the login call, and each outcome hides it
 * and shows a toast.
 */
package com.tordatix.login.dialog

import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.rainy.login.R
import com.rainy.login.databinding.DialogLoginBinding
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.dialog.LoadDialog
import com.tordatix.databinding.textView.TextViewBindingAdapter
import com.tordatix.dialog.bottomDialog
import com.tordatix.login.ktx.loginWithWechat
import com.tordatix.utils.ViewAnimUtil
import com.tordatix.utils.toast

class LogInDialog {
    /**
     * Becomes true after an odd number of taps on the agreement image; login stays blocked while
     * it is false.
     */
    private var isSelect = false

    /**用户协议*/
    private fun agreeUserAgreement(
        tv: TextView,
        img: ImageView,
        selectIcon: ((iconView: ImageView, isSelect: Boolean) -> Unit)? = null
    ) {
        with(TextViewBindingAdapter) {
            tv.apply {
                append("我已阅读并同意")
                append("《用户协议》") {
                    BasicUtil.startAgreement()//加载 用户协议
                }
                append("和")
                append("《隐私政策》") {
                    BasicUtil.startPrivacy()//加载 隐私政策
                }
            }
        }
        // Each tap swaps the icon and passes the new state to selectIcon, which sees true on the
        // first tap from false.
        ViewAnimUtil.setupAnimation(img) {
            //选中或取消
            if (isSelect) {
                img.setImageResource(R.drawable.ic_wechat_login_un_select)
                selectIcon?.invoke(img, false)
            } else {
                img.setImageResource(R.drawable.ic_login_select)
                selectIcon?.invoke(img, true)
            }
            // Toggled after the callback, so the branch above reads the state from before this
            // tap.
            isSelect = !isSelect
        }
    }

    fun show(
        act: FragmentActivity,//全局界面
        logo: Int,
        selectIcon: ((iconView: ImageView, isSelect: Boolean) -> Unit)? = null,//用户选择中界面
        action: (binding: DialogLoginBinding) -> Unit,//底层login 设置界面
        success: () -> Unit//登录成功
    ) {
        bottomDialog<DialogLoginBinding> {
            setRadius(40f)
            setDimAmount(0.7f)
            setLayout(R.layout.dialog_login)//设置弹窗布局
            setAction { tagBinding: DialogLoginBinding, dialog ->
                //设置弹窗内界面：同意隐私政策和用户协议
                agreeUserAgreement(tagBinding.tvAgreeInfo, tagBinding.imgSelect, selectIcon)
                tagBinding.imgLogo.setImageResource(logo)//设置Logo
                action(tagBinding)
                ViewAnimUtil.setupAnimation(tagBinding.flDel) {//点击登录
                    // The toast's result is returned, ending the handler before any dismissal or
                    // login.
                    if (!isSelect) {
                        return@setupAnimation toast("请同意隐私政策和用户协议")
                    }
                    // The sheet is closed before login starts, so only the loading dialog stays on
                    // screen while it runs.
                    dialog?.dismiss()
                    val loadDialog = LoadDialog()
                    loadDialog.showDialog(act)
                    // Both callbacks hide loadDialog first, so it closes whether login succeeds or
                    // fails.
                    BasicUtil.loginWithWechat(
                        success = {//微信登录成功
                            loadDialog.hideDialog()
                            success.invoke()
                            toast("登录成功")
                        },
                        failed = {//微信登录失败
                            loadDialog.hideDialog()
                            toast("登录失败")
                        }
                    )
                }
            }
        }.show(act)
    }
}
