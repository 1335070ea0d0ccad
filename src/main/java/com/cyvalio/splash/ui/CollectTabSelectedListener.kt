/*
 * When a tab is selected, this stores the tab index and label on the collection activity. It
 * clears the selection flag of every item in the current list, then refreshes the adapter, the
 * selected count and the empty view in that order. It shows the ringtone list only for the "铃声"
 * tab and hides it for every other tab. Half-screen ads are requested twice, once at the start and
 * once at the end.
 */
package com.cyvalio.splash.ui

import android.view.View
import com.dream.common.adn.AdManager
import com.google.android.material.tabs.TabLayout

/**
 * 分类Tabs点击处理
 */
class CollectTabSelectedListener(val activity: ActivityCollect) : TabLayout.OnTabSelectedListener{

    override fun onTabSelected(tab: TabLayout.Tab) {

        activity.currentTab = tab.position

        AdManager.showHalfScreenAd(
            adPosition = "collect_cached_pages_and_switch_between_categories_for_banner_ads",
            activity = activity,
            null
        )
        // The flags are cleared before the refresh so the redrawn list and the selected count both
        // start at zero.
        val items = activity.currentList()
        for (item in items) {
            item.isSelected = false
        }
        activity.refreshCollectAdapter() // 刷新适配器数据
        activity.countSelected()
        activity.updateEmptyView()

        activity.currentCategory = tab.text.toString()
        // The match is on the visible label text, so renaming the tab changes which branch runs.
        if (tab.text.toString() == "铃声") {
            // 加载铃声列表
            activity.loadRingtoneList()
        } else {
            val recyclerView: View = activity.binding.rvRingtone
            recyclerView.visibility = View.GONE
        }

        // 请求新信息流广告数据（插屏）
        AdManager.showHalfScreenAd(
            adPosition = "interstitial_collection_type",
            activity = activity,
            null
        )
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // 不需要处理取消选中事件
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        // 不需要处理重复选中事件
    }
}
