package com.cyvalio.mflsd.splash.adapter

import transform.CornerTransform
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dream.baselib.utils.ImageUtils
import com.cyvalio.mflsd.R
import com.cyvalio.mflsd.splash.bean.ContentBean
import extensions.ViewUtils

/**
 * The cast is unchecked, so data must hold only ContentBean items; any other element fails only
 * when it is read.
 */
class WallpagerAdapter(layoutId: Int, data: MutableList<*>? = null) : BaseQuickAdapter<ContentBean, BaseViewHolder>(layoutId, data as MutableList<ContentBean>?) {
    /**
     * Must be assigned before the first bind or click, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    override fun convert(holder: BaseViewHolder, item: ContentBean) {
        val ivWallpaperItem: ImageView = holder.getView(R.id.ivWallpaperItem)
        val url = ImageUtils.formatUrl(item.url)
        Glide.with(mContext)
            .load(url)
            .transform(CornerTransform(10))
            .into(ivWallpaperItem)

        ViewUtils.setClickListener(holder.itemView) {
            // 刷新壁纸
            if (item.type == 1) {
                // 刷新数据
                setNewData(null)
                changeData()
            } else {
                // 跳转壁纸
                jumpIntoWallpaper(item)
            }
        }
    }

    // 修改数据
    private fun changeData() {
        setNewInstance(generateRandomNumbers())
    }

    // 给定数值生成数据
    private fun generateRandomNumbers(): MutableList<ContentBean> {
        // The draw starts at MAIN_IMAGE.size, so earlier entries are never picked. nextInt throws
        // unless rangeSize > 0.
        val rangeSize = (ACTIVITY_IMAGE.size - MAIN_IMAGE.size)
        val array: MutableList<ContentBean> = mutableListOf()
        // Ten draws with repetition allowed, so the same entry can appear more than once.
        for (i in 0..<10) {
            val randomNumber: Int = (kotlin.random.Random.nextInt(rangeSize) + MAIN_IMAGE.size).toInt()
            array.add(ACTIVITY_IMAGE[randomNumber])
        }
        // 头部添加一个图片
        array.add(0, ACTIVITY_IMAGE[10])
        // Eleven items in all: ACTIVITY_IMAGE[10] first, then the ten random picks.
        return array
    }

    // 跳转壁纸
    private fun jumpIntoWallpaper(item: ContentBean?) {
        val intent = Intent(mContext, WallpaperSurfaceActivity::class.java)
        intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
        // A null item puts a null "wallId" extra.
        intent.putExtra("wallId", item?.id)
        mContext.startActivity(intent)
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
