/*
 * Lists playlist titles and marks the row whose bound position equals selectedPosition with a
 * tinted background and a visible icon. Each row click goes to a PlayListClickAction built with
 * this adapter and the row's holder.
 */
package com.cyvalio.mflsd.splash.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dream.baselib.utils.PlayListClickAction
import com.cyvalio.mflsd.R
import com.cyvalio.mflsd.splash.bean.Data
import com.daldavel.utils.PlayListCallback
import ext.ClickUtils

/**
 * The default layout id 0 names no layout, so callers must pass a real one.
 */
class PlayListAdapter(layoutResId: Int = 0, data: MutableList<Data>? = null) : BaseQuickAdapter<Data, BaseViewHolder>(layoutResId, data) {
    var selectedPosition: Int = DEFAULT_INDEX // 初始选中位置
    var playList: PlayListCallback? = null

    override fun convert(helper: BaseViewHolder, item: Data) {
        val data: Data = item
        val selectView = helper.getView<ImageView>(R.id.bottom_play_icon)
        helper.setText(R.id.bottom_play_title, data.title)
        // Changing selectedPosition alone redraws nothing; a row picks up the new value only when
        // it is rebound.
        if (selectedPosition == helper.position) {
            // 选中状态的背景色
            helper.setBackgroundColor(R.id.play_list_item, Color.parseColor("#1A00F284"))
            selectView.visibility = View.VISIBLE
        } else {
            // 默认背景
            helper.setBackgroundResource(R.id.play_list_item, 0)
            selectView.visibility = View.GONE
        }
        ClickUtils.setOnClick(helper.itemView, PlayListClickAction(
            1,
            this,
            helper
        ))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
