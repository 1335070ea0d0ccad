/*
 * Shows collected wallpapers as rows with a rounded thumbnail and, in select mode, a selected or
 * unselected marker. Selection lives on each CollectedWallpaper's isSelected flag, so
 * setSelectAllStatus and getSelectedCollection work directly on the shared item objects. The mode,
 * list and selection setters change state without notifying, so the host must call a notify method
 * afterwards for rows to redraw. Row taps and marker taps go to onItemClick, while onItemSelect is
 * reached only through toggleSelectAll.
 */
package com.cyvalio.mflsd.splash.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cyvalio.mflsd.R
import com.cyvalio.mflsd.splash.bean.CollectedWallpaper
import com.cyvalio.mflsd.splash.bean.WallpaperType

class CollectAdapter(
    context: Context,
    val onItemClick: (CollectedWallpaper) -> Unit,
    val onItemSelect: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's list object itself, not a copy, so isSelected changes made here are seen
     * by anyone else holding those items.
     */
    var items: List<CollectedWallpaper> = emptyList()
    var isSelectMode: Boolean = false

    fun setEditMode(editMode: Boolean) {
        isSelectMode = editMode
    }

    fun updateData(list: List<CollectedWallpaper>) {
        items = list
    }

    /**
     * Keeps the order of items; an empty result means nothing is selected.
     */
    fun getSelectedCollection(): List<CollectedWallpaper> = items.filter { it.isSelected }

    fun setSelectAllStatus(selected: Boolean) {
        items.forEach { it.isSelected = selected }
    }

    /** Clears the selection once the selected wallpapers have been removed. */
    fun updateSelectedCollection() = setSelectAllStatus(false)

    /** Selects or clears every wallpaper, through the host's select-all callback. */
    fun toggleSelectAll(selectAll: Boolean) = onItemSelect(selectAll)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_collect_wallpaper, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val wallpaper = items[position]

        //是否是动态
        if (wallpaper.type == WallpaperType.DYNAMIC.apiValue) {
            // 使用Glide加载图片
            Glide.with(holder.itemView)
                .load(wallpaper.screenshotUrl)
                .transform(RoundedCorners(20))
                .into(holder.thumbnail)
            // Dynamic wallpapers load screenshotUrl and show the video tag; all others load url
            // and hide it. Both branches set the tag's visibility because holders are recycled
            // between the two kinds.
            holder.videoIcon.visibility = View.VISIBLE
        } else {
            // 使用Glide加载图片
            Glide.with(holder.itemView)
                .load(wallpaper.url)
                .transform(RoundedCorners(20))
                .into(holder.thumbnail)
            holder.videoIcon.visibility = View.GONE
        }
        // In select mode exactly one of the two icons shows, chosen by isSelected. Both hand the
        // wallpaper to onItemClick, which toggles it in select mode.
        if (isSelectMode) {
            viewHolder.selectButton.visibility = if (wallpaper.isSelected) View.VISIBLE else View.GONE
            viewHolder.collectIcon.visibility = if (!wallpaper.isSelected) View.VISIBLE else View.GONE
            viewHolder.selectButton.setOnClickListener { onItemClick(wallpaper) }
            viewHolder.collectIcon.setOnClickListener { onItemClick(wallpaper) }
        } else {
            viewHolder.selectButton.visibility = View.GONE
            viewHolder.collectIcon.visibility = View.GONE
        }
        // Attached in both modes, so the whole row also reports clicks outside select mode.
        viewHolder.itemView.setOnClickListener { onItemClick(wallpaper) }
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.ivThumbnail)
        val selectButton: ImageView = itemView.findViewById(R.id.ivSelect)
        val collectIcon: ImageView = itemView.findViewById(R.id.ivCheckbox)
        val videoIcon: ImageView= itemView.findViewById(R.id.ivTag)
    }
}
