/*
 * Handles taps in the play-list popup by moving the selection and redrawing.
 */
package com.daldavel.utils

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cyvalio.mflsd.splash.adapter.PlayListAdapter

/** Marks the tapped row of the play-list popup as selected. */
class PlayListClickListener(private val popup: PlayListUtils) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (adapter as PlayListAdapter).selectedPosition = position
        // The selection changes first, so refresh draws the new row as selected.
        popup.refresh()
    }
}
