/*
 * Backs the feedback form. The hosting screen supplies the three action lambdas, and the form
 * writes feedType and feedContent. clickSubmit validates both and posts them to the feed endpoint
 * while a loading dialog is shown. The lambdas are lateinit, so a click before they are assigned
 * throws.
 */
package com.tordatix.base.view.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tordatix.base.BaseViewModel
import com.tordatix.base.constant.CommonRequestConstant
import com.tordatix.base.view.dialog.LoadDialog
import com.tordatix.base.view.dto.FeedDto
import com.tordatix.base.view.response.BaseResponse
import com.tordatix.core.request.await
import com.tordatix.http.HttpUtils
import com.tordatix.http.request.addParam
import com.tordatix.log.KLog
import com.tordatix.utils.toast
import kotlinx.coroutines.launch

class FeedVM : BaseViewModel() {

    lateinit var actionSelectType: () -> Unit
    lateinit var actionBack: () -> Unit
    lateinit var actionAct: () -> FragmentActivity

    val feedType = MutableLiveData<FeedDto>()
    val feedContent = MutableLiveData("")

    fun clickBack() = actionBack()

    fun clickSelectType() = actionSelectType()

    fun clickSubmit() {
        val type = feedType.value
        // Trimming makes content of only spaces count as empty; the type is checked first, so with
        // both missing only the type toast appears.
        val content = feedContent.value?.trim().orEmpty()
        if (type == null) {
            toast("请选择反馈类型")
            return
        }
        if (content.isEmpty()) {
            toast("请输入反馈内容")
            return
        }
        val loadDialog = LoadDialog()
        loadDialog.showDialog(actionAct())
        // The dialog is hidden on both the success and failure paths. A reply whose code is not
        // 200 keeps the user on the form with a failure toast, and only success calls actionBack.
        viewModelScope.launch {
            runCatching {
                HttpUtils.post(CommonRequestConstant.URL_FEED)
                    .addParam("type", type.type)
                    .addParam("content", content)
                    .await<BaseResponse<Any>>()
            }.onSuccess {
                loadDialog.hideDialog()
                if (it.isSuccess) {
                    toast("提交成功")
                    actionBack()
                } else {
                    toast("提交失败")
                }
            }.onFailure {
                KLog.e("feed failed:$it")
                loadDialog.hideDialog()
                toast("提交失败")
            }
        }
    }
}
