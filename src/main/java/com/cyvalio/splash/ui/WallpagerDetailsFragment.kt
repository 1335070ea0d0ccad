/*
 * Fragment bound to its details layout; every lifecycle hook from BaseFragment is left empty, so
 * it adds no behaviour.
 */
package com.cyvalio.splash.ui

import com.dream.baselib.base.BaseFragment
import com.cyvalio.mflsd.databinding.FragmentWallpagerDetailsBinding

class WallpagerDetailsFragment : BaseFragment<FragmentWallpagerDetailsBinding>()  {
    override fun initView() {
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initObserver() {
    }

    override fun initArguments() {
    }
}
