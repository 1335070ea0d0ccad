/*
 * Switches bottom-navigation tabs by hiding the current fragment and adding or showing the chosen
 * one in a single transaction. Fragments are created lazily and kept in tabs, so a tab keeps its
 * state when hidden.
 */
package com.cyvalio.mflsd.splash

import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.dream.baselib.base.BaseActivity
import com.cyvalio.mflsd.R
import com.cyvalio.mflsd.databinding.ActivityHomeBinding
import com.cyvalio.splash.ui.HomeFragment
import com.cyvalio.splash.ui.MinFragment
import com.cyvalio.splash.ui.WallpagerFragment

/**
 * Host of the three tabs: ringtones (HomeFragment), wallpapers (WallpagerFragment) and mine
 * (MinFragment). A tab's fragment is added the first time it is selected and then only shown or
 * hidden, so each tab's own onStart shows its interstitial (tab_1/2/3) once when it first appears.
 */
class HomeActivity : BaseActivity<ActivityHomeBinding>() {

    /** The FragmentContainerView of ActivityHomeBinding (same id the binding checks). */
    private val containerId = R.id.fragmentContainerView

    /**
     * One slot per tab index; a slot stays null until that tab is first selected.
     */
    private val tabs = arrayOfNulls<Fragment>(3)
    /**
     * -1 means no tab is shown yet, so the first showTab(0) has nothing to hide.
     */
    private var currentTab = -1

    override fun initView() {
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            showTab(binding.bottomNavigationView.menu.children.indexOf(item))
            // Returning true lets the navigation view mark the item as selected.
            true
        }
        showTab(0)
    }

    override fun initData() {
    }

    fun showTab(index: Int) {
        // Tapping the tab that is already shown does nothing, so no duplicate fragment is added.
        if (index < 0 || index == currentTab) return
        val transaction = supportFragmentManager.beginTransaction()
        if (currentTab >= 0) tabs[currentTab]?.let { transaction.hide(it) }
        val fragment = tabs[index]
        if (fragment == null) {
            val created = when (index) {
                0 -> HomeFragment()
                1 -> WallpagerFragment()
                else -> MinFragment()
            }
            tabs[index] = created
            // Tags come out as "tab_0", "tab_1" or "tab_2".
            transaction.add(containerId, created, "tab_$index")
        } else {
            transaction.show(fragment)
        }
        // commitNow applies the hide and the add or show at once, before currentTab moves to the
        // new index.
        transaction.commitNow()
        currentTab = index
    }
}
