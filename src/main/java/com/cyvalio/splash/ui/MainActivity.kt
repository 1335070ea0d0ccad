/*
 * Shows the main screen; its only wiring is a MainViewModel handed to BaseActivity, and every
 * other hook it overrides is left empty.
 */
package com.cyvalio.splash.ui

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelLazy
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.base.BaseViewModel
import com.cyvalio.mflsd.databinding.ActivtyMainBinding
import com.cyvalio.mflsd.splash.vm.MainViewModel

class MainActivity : BaseActivity<ActivtyMainBinding>() {

    private val viewModel: MainViewModel by viewModels()

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun observeData() {
    }

    /**
     * The viewModels() delegate creates the instance on this first read and returns the same one
     * afterward.
     */
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun initCallbacks() {
    }
}
