/*
 * A login screen that offers WeChat and QQ sign-in behind an agreement toggle, and styles itself
 * from extras in the launching Intent. onCreate applies the theme, passes app info to the view
 * model, builds the agreement row, then wires both login buttons and cancel. The isSelect flag,
 * flipped by the agreement image, gates both login clicks. Each login shows loadDialog first, and
 * both of its callbacks hide it; success also finishes the screen.
 */
package com.tordatix.login.act

import android.content.Intent
import android.graphics.Color
import com.rainy.login.R
import com.rainy.login.databinding.ActLoginWechatBinding
import com.tordatix.base.BaseMVVMActivity
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.dialog.LoadDialog
import com.tordatix.databinding.textView.TextViewBindingAdapter.append
import com.tordatix.databinding.view.ViewBindingAdapter.gone
import com.tordatix.databinding.view.ViewBindingAdapter.setBgColors
import com.tordatix.databinding.view.ViewBindingAdapter.setOnClickAnim
import com.tordatix.log.KLog
import com.tordatix.login.ktx.loginWithQQ
import com.tordatix.login.ktx.loginWithWechat
import com.tordatix.login.vm.LogInWechatVM
import com.tordatix.qq.utils.QQLoginHelper
import com.tordatix.utils.getAppLogo
import com.tordatix.utils.getAppName
import com.tordatix.utils.getAppVersionName
import com.tordatix.utils.toast

class LogInAct : BaseMVVMActivity<ActLoginWechatBinding, LogInWechatVM>() {

    /**
     * Starts false, so every login tap is refused with a toast until the user taps the agreement
     * image once.
     */
    private var isSelect = false

    /**
     * One dialog instance shared by the WeChat and QQ flows.
     */
    internal val loadDialog = LoadDialog()

    private fun agreeUserAgreement() {

        with(binding.tvAgreement) {

            append("我已阅读并同意")
            append(
                text = "《用户协议》",
                onClick = { }
            )
            append("和")
            append(
                text = "《隐私政策》",
                onClick = { }
            )

        }



        // The icon is chosen from the value before it flips: a tap while false shows the selected
        // icon and leaves isSelect true.
        binding.imgSelect.setOnClickAnim {
            if (isSelect) {
                binding.imgSelect.setImageResource(R.drawable.ic_wechat_login_un_select)
            } else {
                binding.imgSelect.setImageResource(R.drawable.ic_login_select)
            }
            isSelect = !isSelect
        }
    }

    private fun changeTheme() {

        // A missing extra counts as night, so only an explicit false applies black text, the light
        // two-color background and hides imgImgNight.
        val night = intent.getBooleanExtra(INTENT_NIGHT, true)

        if (!night) {
            binding.tvAgreement.setTextColor(Color.BLACK)
            binding.tvCancel.setTextColor(Color.BLACK)
            binding.tvTitle.setTextColor(Color.BLACK)

            binding.parent.setBgColors("#FFECFBF7", "#FFFCF6E7")
            binding.imgImgNight.gone(true)
        }

        val firstColor = intent.getStringExtra(INTENT_COLOR_FIRST)
        val secondColor = intent.getStringExtra(INTENT_COLOR_SECOND)
        // -1 means no resource was passed; only a real id reaches the background-image branch
        // below.
        val bgRes = intent.getIntExtra(INTENT_BG_RES, -1)

        // A non-empty first color takes priority, so bgRes is ignored whenever both are supplied.
        if (firstColor != null && firstColor.isNotEmpty()) {

            binding.imgImgNight.gone(true)
            if (secondColor != null && secondColor.isNotEmpty()) {
                binding.parent.setBgColors(firstColor, secondColor)
            } else {
                // With no usable second color, the first one fills the background as a single
                // solid color.
                binding.parent.setBackgroundColor(Color.parseColor(firstColor))
            }
        } else if (bgRes != -1) {
            KLog.i("设置背景")
            // Shows imgImgNight again, since the light-theme branch above may already have hidden
            // it.
            binding.imgImgNight.gone(false)
            binding.imgImgNight.setBackgroundResource(bgRes)
        }
    }

    private fun loginWithQQ() {
        with(binding.llQq) {
            // Hides the QQ row only when the extra is true; the click handler is still attached
            // either way.
            gone(intent.getBooleanExtra(INTENT_GONE_QQ, false))
            setOnClickAnim {
                //此处增加三次登录逻辑处理
                if (!isSelect) {
                    "请同意隐私政策和用户协议".toast()
                    return@setOnClickAnim
                }
                // Shown only after the consent check passes, so a refused tap never leaves a
                // spinner behind.
                loadDialog.showDialog(this@LogInAct)
                BasicUtil.loginWithQQ(this@LogInAct,
                    success = {
                        "登录成功".toast()
                        loadDialog.hideDialog()
                        finish()
                    },
                    failed = {
                        loadDialog.hideDialog()
                        "登录失败".toast()
                    })
            }
        }
    }

    private fun loginWithWechat() {
        with(binding.llWechat) {
            setOnClickAnim {
                //此处增加三次登录逻辑处理
                if (!isSelect) {
                    "请同意隐私政策和用户协议".toast()
                    return@setOnClickAnim
                }
                loadDialog.showDialog(this@LogInAct)
                // Unlike the QQ call, this one is given no Activity.
                BasicUtil.loginWithWechat(
                    success = {
                        "登录成功".toast()
                        loadDialog.hideDialog()
                        finish()
                    },
                    failed = {
                        loadDialog.hideDialog()
                        "登录失败".toast()
                    })
            }
        }
    }

    private fun setAppInfo() {
        // These values reach the layout through the binding set up in doDataBind.
        viewModel.appName.value = getAppName()
        viewModel.appLogo.value = getAppLogo()
        viewModel.appVersion.value = getAppVersionName()
    }

    override fun doDataBind() {
        binding.viewModel = viewModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Hands the result to the QQ helper before the superclass, so the QQ login callbacks can
        // run.
        QQLoginHelper.onActivityResult(requestCode,resultCode,data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate() {
        changeTheme()
        setAppInfo()
        agreeUserAgreement()
        loginWithWechat()
        loginWithQQ()
        binding.tvCancel.setOnClickAnim {
            finish()
        }
    }

    override fun createViewModel() = LogInWechatVM()

    override fun getContentViewId() = R.layout.act_login_wechat

    companion object {
        /**
         * Keys that callers put in the launching Intent; changeTheme and loginWithQQ read them.
         */
        const val INTENT_NIGHT = "NIGHT"
        const val INTENT_COLOR_FIRST = "INTENT_COLOR_FIRST"
        const val INTENT_COLOR_SECOND = "INTENT_COLOR_SECOND"
        const val INTENT_BG_RES = "INTENT_BG_RES"
        const val INTENT_GONE_QQ = "INTENT_GONE_QQ"
    }
}
