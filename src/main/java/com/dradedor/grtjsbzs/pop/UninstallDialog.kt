/*
 * Shows a centered popup with a close icon and two text buttons: "look", drawn with a gradient,
 * and "uninstall". Neither the back key nor a tap outside closes it. Each of the three views gets
 * its own DialogClickListener, built with this dialog and an index: close uses DEFAULT_INDEX (0),
 * look uses 1 and uninstall uses 2. The content comes from dialog_uninstall. The width is capped
 * through LogUtils.popupMaxWidth, which reads mContext.
 */
package com.dradedor.grtjsbzs.pop

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.LogUtils
import com.cyvalio.mflsd.R
import com.lxj.xpopup.core.CenterPopupView

import textgradient.GradientTextHelper

import dialogclick.DialogClickListener

class UninstallDialog(
    context: Context
) :
    CenterPopupView(context) {
    /**
     * Must be assigned before the popup is measured, because getMaxWidth dereferences it with !!
     * and throws if it is still null.
     */
    var mContext: Activity? = null
    lateinit var imgClose: ImageView
    lateinit var tvLook: TextView
    lateinit var tvUninstall: TextView
    lateinit var container: FrameLayout
    override fun onCreate() {
        popupInfo.isCancelableOnBack = false
        popupInfo.isCancelableOnTouch = false

        tvUninstall = findViewById<TextView>(R.id.tv_uninstall)
        tvLook = findViewById<TextView>(R.id.tv_look)
        imgClose = findViewById<ImageView>(R.id.img_close)

        GradientTextHelper.applyGradient(tvLook, "#037FFF", 30f, "#7972F3")

        // Listeners that share this dialog are told apart only by their index, so the 0/1/2
        // mapping must stay in step with the code that reads it.
        imgClose.setOnClickListener(DialogClickListener(this, DEFAULT_INDEX))
        tvLook.setOnClickListener(DialogClickListener(this, 1))
        tvUninstall.setOnClickListener(DialogClickListener(this, 2))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_uninstall
    }

    override fun getMaxWidth(): Int {
        return LogUtils.popupMaxWidth(mContext!!)
    }

    override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
