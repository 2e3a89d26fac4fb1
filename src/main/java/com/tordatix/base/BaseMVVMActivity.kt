/*
 * Builds an activity's screen in a fixed order: the view model from provideViewModel, the
 * data-bound content view, the activity as lifecycle owner, the subclass's doDataBind, and then
 * the no-argument onCreate hook. Both lateinit fields are set before doDataBind runs, so reading
 * either of them any earlier throws.
 */
package com.tordatix.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

abstract class BaseMVVMActivity<VB : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var binding: VB
    lateinit var viewModel: VM

    abstract fun getContentViewId(): Int

    abstract fun createViewModel(): VM

    abstract fun doDataBind()

    /**
     * 绑定完成后调用
     */
    open fun onCreate() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = provideViewModel(this) { createViewModel() }
        binding = DataBindingUtil.setContentView(this, getContentViewId())
        binding.lifecycleOwner = this
        doDataBind()
        onCreate()
    }
}

/**
 * 由 owner 的 ViewModelStore 保管，owner 销毁时清理
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : BaseViewModel> provideViewModel(owner: ViewModelStoreOwner, create: () -> VM): VM =
    ViewModelProvider(owner, object : ViewModelProvider.Factory {
        // Runs only when the owner's store lacks an entry under BaseViewModel's key, so after
        // recreation the stored view model comes back without createViewModel being called.
        override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
    })[BaseViewModel::class.java] as VM
