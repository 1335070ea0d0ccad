/*
 * Feeds a ViewPager2 with one WallpaperPagerFragment per wallpaper. Each fragment gets its entry
 * and the wallpaperType through its arguments bundle, so they survive fragment recreation.
 */
package com.cyvalio.mflsd.splash.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyvalio.mflsd.splash.bean.WallpaperContents
import com.dradedor.sjmfztmh.splash.ui.WallpaperPagerFragment

class WallpaperPagerAdapter(activity: FragmentActivity, wallpapers: ArrayList<WallpaperContents>, private val wallpaperType: String) :
    FragmentStateAdapter(activity) {

    /**
     * Keeps the caller's list itself, not a copy, read through a List type.
     */
    private val wallpapers: List<WallpaperContents> = wallpapers

    override fun getItemCount(): Int = wallpapers.size

    override fun createFragment(position: Int): Fragment {
        val wallpaper = wallpapers[position]
        val fragment = WallpaperPagerFragment()
        val bundle = Bundle()
        // putSerializable compiles here only because WallpaperContents is Serializable.
        bundle.putSerializable("wallpaper", wallpaper)
        bundle.putString("wallpaperType", wallpaperType)
        fragment.arguments = bundle
        return fragment
    }
}
