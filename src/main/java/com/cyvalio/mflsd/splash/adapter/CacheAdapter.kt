/*
 * Recycler adapter for collected wallpapers that inflates collect_item_cache rows; its private
 * list starts empty, so no rows show until the list is replaced.
 */
package com.cyvalio.mflsd.splash.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cyvalio.mflsd.R
import com.cyvalio.mflsd.splash.bean.CollectedWallpaper

class CacheAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so the item count is 0 until a list is assigned.
     */
    private var items: List<CollectedWallpaper> = emptyList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.collect_item_cache, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        val viewHolder = holder as ViewHolder
        val wallpaper = items[position]


    }

    override fun getItemCount(): Int = items.size

    /**
     * Looks up the four row views once, when the holder is created; the layout must contain every
     * id, since each property is typed non-null.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.ivThumbnail)
        val selectButton: ImageView = itemView.findViewById(R.id.ivSelect)
        val collectIcon: ImageView = itemView.findViewById(R.id.ivCheckbox)
        val videoIcon: ImageView= itemView.findViewById(R.id.ivTag)
    }
}
