/*
 * Shows a half-screen ad through AdManager whenever a tab in MyCollectionActivity becomes
 * selected. Unselecting a tab does nothing.
 */
package com.cyvalio.splash.ui

import com.dream.common.adn.AdManager

class MyCollectionTabListener(
    val collectionActivity: MyCollectionActivity,
) : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
        AdManager.showHalfScreenAd("interstitial_collection_type", collectionActivity, null)
    }

    override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
    }

    /**
     * Reselecting the tab that is already selected shows no ad, because only onTabSelected calls
     * AdManager.
     */
    override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
    }
}
