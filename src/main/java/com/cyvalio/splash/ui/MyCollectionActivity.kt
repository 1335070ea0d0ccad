/*
 * Shows the user's collection as two tabs, wallpapers and ringtones, in a ViewPager2. initView
 * fills the parallel fragments and titles lists, hands the fragment list to MyPagerAdapter and
 * lets TabLayoutMediator label each tab from titles by position. onStart then shows a single
 * interstitial after that setup.
 */
package com.cyvalio.splash.ui

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dream.baselib.base.BaseActivity
import com.dream.common.adn.AdManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cyvalio.mflsd.databinding.ActivtyMyCollectionBinding
import extensions.setOnClick

class MyCollectionActivity : BaseActivity<ActivtyMyCollectionBinding>() {

    private var shouldShowAd = false

    companion object {
        private const val defaultPosition = 0
    }

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()
    class MyPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        // This must be assigned before the adapter is attached to the ViewPager2, since
        // getItemCount reads it and an unset lateinit throws.
        lateinit var fragmentList: ArrayList<Fragment>

        override fun createFragment(position: Int): Fragment {
            // Returns the prebuilt instance held in the list instead of creating a new one on each
            // call.
            return fragmentList[position]
        }

        override fun getItemCount(): Int {
            return fragmentList.size
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        shouldShowAd = true

        binding.apply {
            fragments.add(CollectWallpapersFragment().apply {
                cacheType="2"
            })
            // Page order here must match the titles order below, because the mediator labels tab N
            // with titles[N].
            fragments.add(CollectRingtonesFragment())
            titles.add("静态壁纸")
            titles.add("铃声")

            val adapter = MyPagerAdapter(this@MyCollectionActivity).apply { fragmentList = fragments }
            viewPager.adapter = adapter

            TabLayoutMediator(tabLayout,viewPager){tab,position->tab.text=titles[position]}.attach()

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
            bntBack.setOnClick { finish() }
        }
    }

    override fun initData() {

    }

    override fun initListener() {
    }

    override fun getMainView(): View {
        return binding.main
    }

    override fun observeData() {
    }

    override fun initCallbacks() {
    }

    override fun onStart() {
        super.onStart()
        // shouldShowAd is raised in initView, so only the first onStart after creation shows the
        // ad.
        if (shouldShowAd) {
            AdManager.showHalfScreenAd("interstitial_collection_type", this, null)
            shouldShowAd = false // 重置标志位
        }
    }
}
