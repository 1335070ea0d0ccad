/*
 * Shows a three-column grid backed by a WallpagerAdapter that uses R.layout.item_wallpager. It has
 * no view model, and none of its hooks loads data or registers observers.
 */
package com.cyvalio.splash.ui

import androidx.recyclerview.widget.GridLayoutManager
import com.dream.baselib.base.BaseFragment
import com.dream.baselib.base.BaseViewModel
import com.cyvalio.mflsd.R
import com.cyvalio.mflsd.databinding.FragmentWallpagerListBinding
import com.cyvalio.mflsd.splash.adapter.WallpagerAdapter

class WallpagerListFragment : BaseFragment<FragmentWallpagerListBinding>() {
    private lateinit var wallpagerAdapter: WallpagerAdapter


    override fun getViewModel(): BaseViewModel? {
        return null
    }


    override fun initView() {
            // The adapter is created here, so reading the lateinit field before initView runs
            // throws UninitializedPropertyAccessException.
            this.wallpagerAdapter = WallpagerAdapter(R.layout.item_wallpager)
            // Initialize the adapter
            this.wallpagerAdapter.mContext = requireActivity()
            // binding!! throws if the binding is null when initView runs.
            binding!!.recyclerView.let { recyclerView ->
                recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
                recyclerView.adapter = wallpagerAdapter
            }
    }

    override fun initListeners() { }

    override fun initObservers() {
    }

    override fun initData() {
    }

    override fun initOther() {
    }

}
