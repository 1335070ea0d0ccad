/*
 * Binds WallpaperContents entries as rounded-corner thumbnails and passes each tapped entry to
 * listener. Which URL is shown depends on wallpaperType.
 */
package com.cyvalio.mflsd.splash.adapter

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.app.Activity
import android.view.View
import android.widget.ImageView
import app.callback.SurfaceCallback
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dream.baselib.utils.ImageUtils
import com.cyvalio.mflsd.R
import com.cyvalio.mflsd.splash.bean.WallpaperContents

class WallpaperImageAdapter(mActivity: Activity, mPrefix: String, private val wallpaperType: String) :
    BaseQuickAdapter<WallpaperContents, BaseViewHolder>(R.layout.item_wall_image) {

    private val activity: Activity = mActivity
    var listener: SurfaceCallback? = null
    override fun convert(holder: BaseViewHolder, item: WallpaperContents) {
        val ivWallpaperImage:ImageView= holder.getView(R.id.ivWallpaperImage) as ImageView

        // "DYNAMIC_WALLPAPER" prefers screenshotUrl and falls back to url when it is null, while
        // "STATIC_WALLPAPER" and any other value use url. Each choice is passed through
        // ImageUtils.formatUrl.
        val imageUrl =
            if (wallpaperType == "DYNAMIC_WALLPAPER") {
                item.screenshotUrl?.let { ImageUtils.formatUrl(it) } ?: ImageUtils.formatUrl(item.url)
            } else if (wallpaperType == "STATIC_WALLPAPER") {
                ImageUtils.formatUrl(item.url)
            } else {
                // 默认显示静态壁纸
                ImageUtils.formatUrl(item.url)
            }

        // The application context ties the load to the app's lifecycle instead of the activity's.
        Glide.with(activity.applicationContext)
            .load(imageUrl)
            .transform(RoundedCorners(10))
            .into(ivWallpaperImage)
        ivWallpaperImage.isClickable = true // 确保ImageView是可点击的
        ivWallpaperImage.setOnClickListener(View.OnClickListener {

            // listener must be set before any tap, since !! throws NullPointerException when it is
            // null.
            listener!!.setOnItemClickListener(item)
        })
    }
}
