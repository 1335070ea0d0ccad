/*
 * Sets up a three-column grid backed by a new WallpagerCacheAdapter and does nothing more. No
 * cache is read, and the adapter receives no list or listener.
 */
package com.cyvalio.splash.ui

import androidx.recyclerview.widget.GridLayoutManager
import com.dream.baselib.base.BaseFragment
import com.cyvalio.mflsd.databinding.FragmentCollectWallpapersBinding
import com.cyvalio.mflsd.splash.adapter.WallpagerCacheAdapter

class CollectWallpapersOneFragment : BaseFragment<FragmentCollectWallpapersBinding>(){

    override fun initView() {
        binding!!.recyclerView.apply {
            layoutManager = GridLayoutManager(requireActivity(),3)
            // No field holds this adapter, so it is reachable only through recyclerView.adapter.
            adapter = WallpagerCacheAdapter(requireActivity())
        }
    }

    override fun initData() {
    }

    override fun initListener() {

    }

    override fun initObserver() {
    }

    override fun initOther() {}



}
