/*
 * Lists wallpaper groups, and each row holds a nested three-column grid. setWallpapers replaces
 * the whole list and redraws every row. Binding a row gives its RecyclerView a new
 * WallpaperImageAdapter that shows at most the group's first 12 contents. Taps in that grid go to
 * a WallpaperAdapterHolder built from the full contents list.
 */
package com.cyvalio.mflsd.splash.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvalio.mflsd.R
import com.cyvalio.mflsd.splash.bean.WallpaperContents
import com.cyvalio.mflsd.splash.bean.WallpaperWithContents

class WallpaperAdapter(mContext: FragmentActivity, val wallpaperType: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = mContext
    private val wallpapers = ArrayList<WallpaperWithContents>()
    /**
     * Always empty, and passed to every WallpaperImageAdapter as its prefix.
     */
    private val prefix: String = ""

    fun setWallpapers(list: List<WallpaperWithContents>) {
        wallpapers.clear()
        wallpapers.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_adapter_wallpaper, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val wallpaper = wallpapers[position]
        // onCreateViewHolder only ever returns this ViewHolder, so the cast cannot fail.
        val viewHolder = holder as ViewHolder
        viewHolder.bind(wallpaper.contents)
    }

    override fun getItemCount(): Int {
        return wallpapers.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)

        fun bind(contents: List<WallpaperContents>) {

            // The constructor takes a FragmentActivity, so casting context to Activity always
            // succeeds. A fresh inner adapter is built on each bind.
            val adapter = WallpaperImageAdapter(context as Activity, prefix, wallpaperType)
            recyclerView.layoutManager = GridLayoutManager(context, 3)
            recyclerView.adapter = adapter
            // 只取前12张壁纸
            adapter.setList(contents.take(12));
            adapter.listener = WallpaperAdapterHolder(contents, this@WallpaperAdapter)
        }
    }
}
