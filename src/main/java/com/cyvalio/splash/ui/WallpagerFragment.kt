package com.cyvalio.splash.ui

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dream.baselib.base.BaseFragment
import com.dream.baselib.base.BaseViewModel
import com.dream.common.adn.AdManager
import com.cyvalio.mflsd.R
import com.cyvalio.mflsd.databinding.FragmentWallpaperBinding
import com.cyvalio.mflsd.splash.vm.WallpaperViewModel

class WallpagerFragment : BaseFragment<FragmentWallpaperBinding>() {
    companion object {
        private const val DEFAULT_INDEX = 0
    }
    /**
     * Scoped to the host activity, so other fragments there that use activityViewModels for
     * WallpaperViewModel share this instance and its data.
     */
    private val wallpaperViewModel: WallpaperViewModel by activityViewModels()
    val fragments = ArrayList<Fragment>()

   private val dynamicType= "DYNAMIC_WALLPAPER"
   private val staticType= "STATIC_WALLPAPER"
    /**
     * Same string as staticType, so the first load in initData fetches static wallpapers; the
     * switch sets it to the type it loads, and the category pages are built for it.
     */
    var selectedType= "STATIC_WALLPAPER"


    private val selectedTextColor = Color.WHITE
    private val unselectedTextColor = Color.BLACK
    /**
     * Set in initView and cleared in onStart, so the half-screen ad shows once each time the view
     * is created, not on every return to the screen.
     */
    var adPending = false

    override fun initView() { adPending = true }




    override fun getViewModel(): BaseViewModel = wallpaperViewModel

    /**
     * Updates the styles for the tabs to indicate the selected tab.
     */
    override fun initData() {
      // Tab one starts selected; the background and text colours set below must stay paired with
      // this selection state.
      binding!!.textView1.isSelected = true
      binding!!.textView2.isSelected = false
        // Set background resources
      binding!!.textView1.setBackgroundResource(R.drawable.ic_renzheng_bg)
      binding!!.textView2.setBackgroundResource(R.drawable.shape_nomal_tab2)
        // Set text colors
      binding!!.textView1.setTextColor(selectedTextColor)
      binding!!.textView2.setTextColor(unselectedTextColor)
        // Fetch wallpaper contents for the default type
        wallpaperViewModel.getWallpaperTypesWithContents(requireContext(), selectedType )
    }

    /**
     * Observes wallpaper types from the ViewModel.
     */
    override fun initObservers() {
        // Observe wallpaper types from the ViewModel
        wallpaperViewModel._wallpaperType.observe(this) { data -> androidx.room.DispatchFunction(this, 14).invoke(data) }

        binding!!.textView2.setOnClickListener {
            // Fetch wallpaper contents for the dynamic type
            selectTab(binding!!.textView2, binding!!.textView1, dynamicType)
        }

        binding!!.textView1.setOnClickListener {
            // Fetch wallpaper contents for the static type
            selectTab(binding!!.textView1, binding!!.textView2, staticType)
        }
    }

    /** Marks the tapped label selected (as initData styles the first one) and loads that type's categories. */
    private fun selectTab(selected: android.widget.TextView, other: android.widget.TextView, type: String) {
        selected.isSelected = true
        other.isSelected = false
        selected.setBackgroundResource(R.drawable.ic_renzheng_bg)
        other.setBackgroundResource(R.drawable.shape_nomal_tab2)
        selected.setTextColor(selectedTextColor)
        other.setTextColor(unselectedTextColor)
        selectedType = type
        wallpaperViewModel.getWallpaperTypesWithContents(requireContext(), type)
    }

    override fun getContentView(): View = binding!!.main

    override fun initListeners() {

    }

    override fun initOther() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        if (adPending) {
            AdManager.showHalfScreenAd("interstitial_ad_on_tab_2", requireActivity(), null)
            // Clearing the flag keeps later onStart calls from showing the ad again.
            adPending = false
        }
    }

    /**
     * fragmentList must be assigned before the pager asks for pages, or both methods throw.
     * Positions map straight to list indices.
     */
    class MyPagerAdapter  (fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

        lateinit var fragmentList: ArrayList<Fragment>

        // 返回当前页面索引的Fragment对象
        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }

        // 返回Fragment的数量
        override fun getItemCount(): Int {
            return fragmentList.size
        }

    }



}
