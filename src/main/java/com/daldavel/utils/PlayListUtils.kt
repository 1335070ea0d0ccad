/*
 * Shows a bottom popup that lists playlist entries in a RecyclerView, with one row marked as
 * selected. The secondary constructor fills the index, list and callbacks before the popup is
 * shown. onCreate then reads them to build the adapter, so mList must be set before creation or
 * the lateinit access throws. Row clicks and adapter events are routed through
 * PlayListClickListener and PlayListCallback, each wrapping this popup. refresh redraws the rows
 * once the adapter exists.
 */
package com.daldavel.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvalio.mflsd.R
import com.cyvalio.mflsd.splash.adapter.PlayListAdapter
import com.cyvalio.mflsd.splash.bean.Data
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.PopupInfo
import viewext.singleClick
import java.util.ArrayList

class PlayListUtils(var mContext: Context): BottomPopupView(mContext) {
    // 默认选中的索引
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /** The player screen's popup: current index, its playlist, its callbacks and popup settings. */
    constructor(
        context: Context,
        index: Int,
        list: ArrayList<Data>,
        listener: PlaybackCallbacks,
        config: Any?
    ) : this(context) {
        this.index = index
        mList = list
        mOnItemClickListener = listener
        // Only a PopupInfo replaces the popup settings; any other config value, including null, is
        // ignored.
        if (config is PopupInfo) popupInfo = config
    }

    lateinit var mOnItemClickListener: PlaybackCallbacks
    lateinit var mList: ArrayList<Data>
    private lateinit var playListAdapter: PlayListAdapter
    var index = DEFAULT_INDEX

    fun setOnItemClickListener(onItemClickListener: PlaybackCallbacks) {
        this.mOnItemClickListener = onItemClickListener
    }


    override fun getImplLayoutId(): Int {
        return R.layout.pop_play_list_menu
    }

    override fun onCreate() {
        // 初始化一些设置
        popupInfo.isDismissOnBackPressed = false
        // 设置点击外部和返回键是否可关闭
        popupInfo.isDismissOnTouchOutside = false


        // 初始化 RecyclerView
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)!!

        // 列表数据
        playListAdapter = PlayListAdapter(R.layout.item_play_list)
        // Selection starts cleared at -1 and is set to index only after setList, so index 2
        // highlights the third entry.
        playListAdapter.selectedPosition = -1
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = playListAdapter

        playListAdapter.setList(mList)
        playListAdapter.selectedPosition = index
        playListAdapter.setOnItemClickListener(PlayListClickListener(this))
        playListAdapter.playList = PlayListCallback(this)

        val tvCancel = findViewById<View>(R.id.tv_cancel)!!

        tvCancel.singleClick {
            dismiss()
        }

    }

    /** Redraws the rows, so the selected one shows. */
    fun refresh() {
        // Before onCreate the adapter is not built yet, so the call is skipped rather than
        // throwing.
        if (::playListAdapter.isInitialized) playListAdapter.notifyDataSetChanged()
    }
}
