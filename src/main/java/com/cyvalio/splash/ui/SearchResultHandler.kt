/*
 * Handles SearchActivity events by caseIndex: case 0 shows search results in the music list, and
 * any other index closes the activity on a view click.
 */
package com.cyvalio.splash.ui

import android.view.View
import com.cyvalio.mflsd.splash.bean.RingtoneBean
import com.daldavel.utils.ListUtils

class SearchResultHandler(
    private val activity: SearchActivity,
    private val caseIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // Case 0 expects a RingtoneBean; any other argument type throws
                // ClassCastException.
                val withNewData = p1 as RingtoneBean
                activity.binding.musicRly.visibility = View.VISIBLE
                val list = activity.songList
                // Clearing first makes each result replace the previous contents of songList
                // rather than add to them.
                list.clear()
                ListUtils.addAllUnique(list, withNewData.data)
                activity.musicAdapter.setList(list)
                // tvZanwu is shown only when the result data is empty.
                if (withNewData.data.size > 0) {
                    activity.binding.tvZanwu.visibility = View.GONE
                } else {
                    activity.binding.tvZanwu.visibility = View.VISIBLE
                }
            }
            else -> {
                // Other indices require a View argument; the cast throws for anything else before
                // finish runs.
                p1 as View
                activity.finish()
            }
        }
    }
}
