/*
 * Renders music rows with title, cover and an mm:ss duration, and wires each row's buttons to
 * click handlers that receive this adapter and the row's Data. The highlight comes from
 * selectedId, edit mode shows an extra layout, and each Data's isSelect drives the check icons. On
 * every bind the stored "music_list" and "music_Cache" preference strings are parsed again to pick
 * two button icons, matching tracks by title. deleteSelected removes checked rows from the list,
 * from downloads and from the stored "music_list", then reports through onDataChanged whether any
 * rows remain.
 */
package com.cyvalio.mflsd.splash.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.room.support.SelectorCallback
import app.callback.DownloadAdClickHandler
import callback.MusicActionListener
import callback.MusicItemClickListener
import app.callback.MusicAdapterListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dream.baselib.utils.JsonUtils
import com.cyvalio.mflsd.R
import com.cyvalio.mflsd.splash.bean.Data
import ext.ClickUtils
import kotlinx.coroutines.getPrefString
import kotlinx.coroutines.putJsonList

class MusicAdapter(private val mContext: Context) : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.media_music_item) {
    @JvmField
    var listener: MusicAdapterListener? = null
    /**
     * Read in convert to show or hide playing_layout; setEditMode does not notify, so the host
     * must refresh rows afterwards.
     */
    @JvmField
    var isEditMode // 状态变量，跟踪是否处于编辑模式
            = false
    /**
     * Compared with each row's id in convert to decide which row is highlighted.
     */
    @JvmField
    var selectedId: String = "" // 记录当前选中的 ID
    val playlist = ArrayList<Data?>()
    val downloads = ArrayList<Data?>()

    /** Row position the host last acted on. */
    @JvmField
    var selectPos = 0

    private var onDataChanged: ((Boolean) -> Unit)? = null

    /** The callback is told whether the list still has rows after it changes. */
    fun setOnDataChangedListener(listener: (Boolean) -> Unit) {
        onDataChanged = listener
    }

    fun setEditMode(editMode: Boolean) {
        isEditMode = editMode
    }

    /**
     * Only the new position is redrawn; the row at the old selectPos keeps its look until it is
     * rebound.
     */
    fun setSelectPos(position: Int) {
        selectPos = position
        notifyItemChanged(position)
    }

    /**
     * Reads data on each access, so it reflects whatever list the adapter holds at that moment.
     */
    val currentList: List<Data>
        get() = data

    fun submitList(list: List<Data>?) {
        // setList replaces the rows; the callback then gets false when the resulting list is
        // empty.
        setList(list)
        onDataChanged?.invoke(data.isNotEmpty())
    }

    /** Removes the selected rows from the list and from the stored favourites. */
    fun deleteSelected() {
        val selected = selectedItems()
        // data and downloads are filtered by equals, while the stored favourites are filtered by
        // title, so every stored entry sharing a title with a selected row is dropped.
        data.removeAll(selected)
        downloads.removeAll(selected.toSet())
        // An empty preference string counts as no stored favourites and is not parsed.
        val favourites = getPrefString("music_list").let { json ->
            if (json.isEmpty()) ArrayList() else JsonUtils.fromJsonArray(Data::class.java, json)
        }
        favourites.removeAll { item -> selected.any { it.title == item.title } }
        putJsonList("music_list", favourites)
        // No notify call here, so the host must refresh the view after deleting.
        onDataChanged?.invoke(data.isNotEmpty())
    }
    /**
     * Collects the rows whose isSelect flag is set, in list order; the result is empty when none
     * are checked.
     */
    fun selectedItems(): ArrayList<Data> {
        val dataSet = data
        val items = ArrayList<Data>()
        for (data in dataSet) {
            if (data.isSelect) {
                items.add(data)
            }
        }
        return items
    }

    fun setSelectedId(id: String) {
        this.selectedId = id
        // A full refresh, because both the previously highlighted row and the new one must be
        // rebound.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, data: Data) {
        // 检查当前项是否与选中的 ID 匹配
        val line = holder.getView<View>(R.id.bottom_item_playing)
        val corLine = holder.getView<LinearLayout>(R.id.bottom_continue)
        val imageView = holder.getView<ImageView>(R.id.bottom_play_icon)
        val gifImageView = holder.getView<ImageView>(R.id.gifImageView)
        val title = holder.setText(R.id.bottom_play_title, data.title)
        // The duration may arrive as text or a number: a numeric string like "90" becomes 90, a
        // non-numeric string or any other type becomes 0, and a Long is narrowed with toInt.
        val intValue = when (val durationValue: Any = data.duration) {
            is String -> {
                durationValue.toIntOrNull() ?: 0 // 将字符串转换为整数
            }

            is Int -> {
                durationValue // 直接使用整型值
            }

            is Long -> {
                durationValue.toInt() // 将长整型转换为整数
            }

            else -> {
                0 // 其他类型默认为 0
            }
        }
        val minutes = intValue / 60
        val seconds = intValue % 60
        // Example: 125 s gives 2 min 5 s, shown as "02:05"; 754 s gives 12 min 34 s, shown as
        // "12:34".
        val time = if (minutes < 10) {
            String.format("%02d:%02d", minutes, seconds)
        } else {
            String.format("%d:%02d", minutes, seconds)
        }
        title.setText(R.id.player_duration, time)
        Glide.with(mContext).load(data.imgurl).transform(RoundedCorners(20)).into(imageView)
        if (selectedId == data.id) {
            // 如果是选中的项，更改背景为高亮颜色
            holder.setBackgroundResource(R.id.bottom_item, R.drawable.list_item)
            line.visibility = View.VISIBLE
            corLine.visibility = View.VISIBLE
            gifImageView.visibility = View.VISIBLE
        } else {
            // Resetting the background to 0 and hiding the playing views clears a highlight a
            // recycled holder may still carry.
            holder.setBackgroundResource(R.id.bottom_item, 0)
            line.visibility = View.GONE
            corLine.visibility = View.GONE
            gifImageView.visibility = View.GONE
        }
        val collectView = holder.getView<ImageView>(R.id.bottom_play_collect)
        val selectIcon = holder.getView<ImageView>(R.id.bottom_play_select)
        val checkedIcon = holder.getView<ImageView>(R.id.ivSelect)
        val uncheckedIcon = holder.getView<ImageView>(R.id.ivCheckbox)
        val layoutMore = holder.getView<LinearLayout>(R.id.playing_layout)
        // Parsed on every bind; a parse failure is logged and leaves the list empty, so the icon
        // falls back to its not-stored image.
        val savedList = getPrefString("music_list")
        var listItems: MutableList<Data?> = ArrayList()
        if (savedList.length > 0) {
            try {
                listItems = JsonUtils.fromJsonArray(Data::class.java, savedList).toMutableList<Data?>()
            } catch (e: Exception) {
                LogUtils.logAppError("解析列表失败: music_list", e)
            }
        }
        var exists = false
        for (item in listItems) {
            // Matched by title only, so two tracks sharing a title show the same icon state.
            if (item!!.title == data.title) {
                exists = true
                break
            }
        }
        // 根据列表是否存在数据，更新图标
        if (exists) {
            collectView.setImageResource(R.mipmap.collect_play_select) // 有数据时的图标
        } else {
            collectView.setImageResource(R.mipmap.collect_play_normal) // 无数据时的图标
        }
        // 读取收藏列表
        val collectedList = getPrefString("music_Cache")
        // The same parse-and-match steps run against "music_Cache"; the result picks selectIcon's
        // image and is also passed, negated, to its click handler below.
        var collectedItems: MutableList<Data?> = ArrayList()
        if (collectedList.length > 0) {
            try {
                collectedItems = JsonUtils.fromJsonArray(Data::class.java, collectedList).toMutableList<Data?>()
            } catch (e: Exception) {
                LogUtils.logAppError("解析列表失败: music_Cache", e)
            }
        }

        // 检查当前音乐是否已被收藏
        var isCollected = false
        for (item in collectedItems) {
            if (item!!.title == data.title) {
                isCollected = true
                break
            }
        }
        // 根据收藏状态更新图标
        if (isCollected) {
            selectIcon.setImageResource(R.mipmap.bottom_collect_select) // 已收藏的图标
        } else {
            selectIcon.setImageResource(R.mipmap.bottom_collect_normal) // 未收藏的图标
        }

        // 检查是否处于编辑模式
        if (isEditMode) {
            layoutMore.visibility = View.VISIBLE
        } else {
            layoutMore.visibility = View.GONE
        }
        if (data.isSelect) {
            uncheckedIcon.visibility = View.GONE
            checkedIcon.visibility = View.VISIBLE
        } else {
            checkedIcon.visibility = View.GONE
            uncheckedIcon.visibility = View.VISIBLE
        }

        //播放
        ClickUtils.setOnClick(holder.getView<View>(R.id.bottom_play_start),
            MusicActionListener(
            this,
            data,
            0
        )
        )

        //收藏
        ClickUtils.setOnClick(collectView, SelectorCallback(
            2,
            this,
            data,
            holder
        ))
        //缓存 (a track not downloaded yet goes through the ad first)
        ClickUtils.setOnClick(selectIcon, DownloadAdClickHandler(
            !isCollected,
            this,
            data,
            selectIcon
        ))
        //下载
        ClickUtils.setOnClick(holder.getView<View>(R.id.bottom_play_down),
            MusicActionListener(
            this,
            data,
            1
        )
        )
        //分享
        ClickUtils.setOnClick(
            holder.getView<View>(R.id.bottom_play_share),
            MusicActionListener(this, data, 2)
        )
        // The whole row gets its own handler, which also receives corLine, the view shown only on
        // the highlighted row.
        ClickUtils.setOnClick(
            holder.itemView,
            MusicItemClickListener(0, this, data, corLine, holder)
        )
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
