/*
 * Shows one banner image from a drawable resource with rounded corners and forwards taps to
 * DispatchFunction. newInstance stores the resource and position in the arguments bundle, onCreate
 * reads them back, and onCreateView then loads the image with Glide.
 */
package com.cyvalio.splash.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cyvalio.mflsd.R
import ext.onClick

class BannerFragment: Fragment() {
    /**
     * Despite its name, this holds a resource id, and it stays null when no arguments are set.
     */
    private var imageUrl :Int?=null
    var position :Int?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            imageUrl=it.getInt("image_url")
            // The key is spelled "postion" and must match newInstance; getInt gives 0 for a
            // missing key.
            position=it.getInt("postion")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_banner_image, container, false)
        val imageView = view.findViewById<ImageView>(R.id.image)!!
        imageView.onClick {
            androidx.room.DispatchFunction(this@BannerFragment, 11).invoke(null)
        }
        // RoundedCorners(30) gives a corner radius of 30 pixels.
        Glide.with(this).load(imageUrl).transform(RoundedCorners(30)).into(imageView)
        return view
    }
    // 伴生对象（类似 Java 的 static 成员）
    companion object {
        fun newInstance(imageRes: Int, position: Int) = BannerFragment().apply {
            arguments = Bundle().apply {
                putInt("image_url", imageRes)
                putInt("postion", position)
            }
        }
    }
}
