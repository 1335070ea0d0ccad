// Stand-in for the XPopup library (com.lxj.xpopup, not served here): the ready-made popups the code names.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

open class FullScreenPopupView(context: Context?) : BasePopupView(context)

/** A loading popup: whether it is shown for the first time, its container, title and the two loading views. */
open class LoadingPopupView(context: Context?) : CenterPopupView(context) {
    @JvmField var firstShow = true
    @JvmField var centerPopupContainer: ViewGroup = this
    @JvmField var tv_title: View? = null
    @JvmField var progressView: View? = null
    @JvmField var spinnerView: View? = null

    fun getAnimationDuration(): Long = 300L

    /** The kinds of loading indicator. */
    enum class Style { Spinner }
}
