/*
 * Binds stored WallpaperContents entries as rounded-corner images in the item_wallpager layout. On
 * a tap it first reports the entry's type and typeId, as strings, to callback when one is set. It
 * then builds a SelectorCallback with this adapter, the entry and its holder, and invokes it with
 * the tapped view.
 */
package com.cyvalio.mflsd.splash.adapter

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.room.support.SelectorCallback
import callback.FragmentProvider
import callback.WallpaperCallback
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dream.baselib.utils.ImageUtils
import com.cyvalio.mflsd.R
import com.cyvalio.mflsd.splash.bean.WallpaperContents
import extensions.ViewUtils

class WallpagerCacheAdapter(mContext: FragmentActivity) : BaseQuickAdapter<WallpaperContents, BaseViewHolder>(R.layout.item_wallpager) {

    companion object {
        const val INITIAL_COUNT = 0
    }

    /**
     * Holds the activity given to the constructor, so Glide loads follow that activity's
     * lifecycle.
     */
    private val mContext : Context
    var callback: WallpaperCallback? = null

    /** The collected-wallpapers screen, reached by the row tap that opens the pager. */
    var listener: FragmentProvider? = null
    init {
        this.mContext = mContext
    }

    override fun convert(holder: BaseViewHolder, item: WallpaperContents) {
        val ivWallpaperItem = holder.getView<ImageView>(R.id.ivWallpaperItem)
        val url = ImageUtils.formatUrl(item.url)
        Glide.with(mContext)
            .load(url)
            .transform(RoundedCorners(10))
            .into(ivWallpaperItem)
        // 点击事件
        ViewUtils.setClickListener(holder.itemView) {
            // The safe call skips the report when no callback is set, and the SelectorCallback
            // step still runs.
            callback?.navigationInstall(
                item.type.toString(),
                item.typeId.toString()
            )
            // Opens the pager on this wallpaper when the host set itself as listener.
            SelectorCallback(4, this, item, holder).invoke(it)
        }
    }

}
