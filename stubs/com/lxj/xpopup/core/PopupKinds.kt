// Stand-in for the XPopup library (com.lxj.xpopup, not served here): the popup kinds the code names.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

/** A popup in the middle of the screen. */
open class CenterPopupView(context: Context?) : BasePopupView(context)

/** A popup across the bottom of the screen. */
open class BottomPopupView(context: Context?) : BasePopupView(context) {
    override val popupGravity: Int get() = Gravity.BOTTOM
}

open class AttachPopupView(context: Context?) : BasePopupView(context)

open class BubbleAttachPopupView(context: Context?) : BasePopupView(context)

open class PositionPopupView(context: Context?) : BasePopupView(context)

/** An image viewer: [urls] and the position shown. */
open class ImageViewerPopupView(context: Context?) : BasePopupView(context) {
    @JvmField val urls: MutableList<Any?> = ArrayList()
    @JvmField var position = 0

    fun getRealPosition(): Int = if (urls.isEmpty()) 0 else position % urls.size
}
