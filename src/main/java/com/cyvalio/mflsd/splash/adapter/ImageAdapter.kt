package com.cyvalio.mflsd.splash.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.oOOoou15foOOooucb5u15f_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dream.baselib.utils.UrlUtils
import com.cyvalio.mflsd.R
import com.cyvalio.mflsd.splash.bean.ContentBean
import com.daldavel.utils.FullScreenVideoView

class ImageAdapter constructor(layoutResId: Int = R.layout.item_image, data: MutableList<ContentBean>? = null) : BaseQuickAdapter<ContentBean, BaseViewHolder>(layoutResId, data) {
    lateinit var mContext: Context
    /**
     * mContext and mediaType must be set before the first row binds. convert reads both, and an
     * unset lateinit throws.
     */
    lateinit var mediaType: String


    override fun convert(helper: BaseViewHolder, item: ContentBean) {
        val bean: ContentBean = item
        val vImage = helper.getView<ImageView>(R.id.video_thumbnail)
        val vVideo = helper.getView<FullScreenVideoView>(R.id.image_dynamic)
        // Only "1" shows the video view. Any other value, empty included, loads the image with
        // Glide. Both paths build the address with UrlUtils.fullUrl.
        if (mediaType == "1") {
            vVideo.visibility = View.VISIBLE
            vImage.visibility = View.GONE
            oOOoou15foOOooucb5u15f_2.OoO0ƊOoO0јƊ(vVideo, UrlUtils.fullUrl(bean.url))
        } else {
            vImage.visibility = View.VISIBLE
            vVideo.visibility = View.GONE
            Glide.with(mContext).load(UrlUtils.fullUrl(bean.url)).into(vImage)
        }
    }

}
