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
    private val onItemClick: (CollectedWallpaper) -> Unit,
    private val onItemSelect: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not redraw anything. The caller has to notify the adapter after
     * replacing items or toggling select mode.
     */
    var items: List<CollectedWallpaper> = emptyList()
    var isSelectMode: Boolean = false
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
            holder.videoIcon.visibility = View.VISIBLE
        } else {
            // 使用Glide加载图片
            Glide.with(holder.itemView)
                .load(wallpaper.url)
                .transform(RoundedCorners(20))
                .into(holder.thumbnail)
            holder.videoIcon.visibility = View.GONE
        }
        // In select mode exactly one of the two icons shows, chosen by isSelected. Both call
        // onItemSelect without the item, so the listener has to find out for itself what changed.
        if (isSelectMode) {
            viewHolder.selectButton.visibility = if (wallpaper.isSelected) View.VISIBLE else View.GONE
            viewHolder.collectIcon.visibility = if (!wallpaper.isSelected) View.VISIBLE else View.GONE
            viewHolder.selectButton.setOnClickListener { onItemSelect() }
            viewHolder.collectIcon.setOnClickListener { onItemSelect() }
        } else {
            viewHolder.selectButton.visibility = View.GONE
            viewHolder.collectIcon.visibility = View.GONE
        }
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
