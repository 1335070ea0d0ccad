/*
 * Supplies a ViewPager2 with one BannerFragment per image resource id, in list order, so the page
 * count always equals the list size.
 */
package com.cyvalio.mflsd.splash.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyvalio.splash.ui.BannerFragment

class BannerAdapter(fragmentActivity: FragmentActivity, imageResIds: ArrayList<Int>) : FragmentStateAdapter(fragmentActivity) {
    val images: List<Int> = imageResIds

    override fun createFragment(position: Int): Fragment {
        // Passes the resource id together with its index; position stays within 0 until
        // images.size, as reported by getItemCount.
        return BannerFragment.newInstance(images[position],position)
    }

    override fun getItemCount(): Int {
        return images.size
    }


}
