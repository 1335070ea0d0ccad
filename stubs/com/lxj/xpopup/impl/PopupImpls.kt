// Stand-in for the XPopup library (com.lxj.xpopup, not served here): the ready-made popups the code names.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

open class FullScreenPopupView(context: Context?) : BasePopupView(context)

/** A loading popup; the fields are the views the merged branch TaskRunnable (8) switches. */
open class LoadingPopupView(context: Context?) : CenterPopupView(context) {
    @JvmField var OoO0oƋOoO0oǯƋ = true
    @JvmField var Oo0OOƂOo0OOஐƂ: ViewGroup = this
    @JvmField var Oo0o0ƄOo0o0కƄ: View? = null
    @JvmField var Oo0oOƆOo0oOࡂƆ: View? = null
    @JvmField var OoO0ƊOoO0јƊ: View? = null

    fun getAnimationDuration(): Long = 300L
}
