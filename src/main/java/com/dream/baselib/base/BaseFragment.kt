package com.dream.baselib.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.room.DispatchFunction
import androidx.viewbinding.ViewBinding

/**
 * Inflates VB reflectively in onCreateView; once the view exists, runs the view hooks, the data
 * hooks and the listener hooks, in that order.
 */
open class BaseFragment<VB : ViewBinding> : Fragment() {
    val TAG: String = javaClass.simpleName

    private var _binding: VB? = null
    val binding: VB get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("UNCHECKED_CAST")
        _binding = DispatchFunction(inflater, 8).invoke(BaseActivity.bindingClass(javaClass, BaseFragment::class.java)) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BaseActivity.applyInsets(getMainView() ?: getRootView() ?: getContentView(), null)
        // view hooks
        initArguments(); getViewModel(); initView()
        // data hooks
        initData(); onLoadData(); initObserver(); initObservers(); observeRingtoneData()
        // listener hooks
        initListener(); initListeners(); setClickListeners(); initCallbacks(); initOther()
    }

    open fun getViewModel(): BaseViewModel? = null
    open fun getMainView(): View? = null
    open fun getRootView(): View? = null
    open fun getContentView(): View? = null

    open fun initArguments() {}
    open fun initView() {}
    open fun initData() {}
    open fun onLoadData() {}
    open fun initObserver() {}
    open fun initObservers() {}
    open fun observeRingtoneData() {}
    open fun initListener() {}
    open fun initListeners() {}
    open fun setClickListeners() {}
    open fun initCallbacks() {}
    open fun initOther() {}

    // The onActivityResult(200) handlers read the WRITE_SETTINGS grant back.
    fun showSettingDialog() {
        startActivityForResult(
            Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:${requireContext().packageName}")), 200
        )
    }
}
