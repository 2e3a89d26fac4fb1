/*
 * Mirrors the activity base for fragments. onCreateView gets the view model, inflates the binding
 * without attaching it, sets the view's lifecycle owner and runs doDataBind; onViewCreated then
 * calls the no-argument hook.
 */
package com.tordatix.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseMVVMFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    lateinit var binding: VB
    lateinit var viewModel: VM

    abstract fun getContentViewId(): Int

    abstract fun createViewModel(): VM

    abstract fun doDataBind()

    /**
     * 视图创建并绑定完成后调用
     */
    open fun onViewCreated() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment, not its view, owns the view model, so the view model outlives view
        // recreation.
        viewModel = provideViewModel(this) { createViewModel() }
        binding = DataBindingUtil.inflate(inflater, getContentViewId(), container, false)
        // Bound LiveData stops updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        doDataBind()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
    }
}
