// Stand-in for the XPopup library (com.lxj.xpopup, not served here): a popup shown in a dialog.
package com.lxj.xpopup.core

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Shows the layout of [getImplLayoutId] in a dialog over the current activity. [onCreate] runs
 * once, the first time the popup is shown; the back and outside-touch flags of [popupInfo] are
 * read when those events come.
 */
open class BasePopupView(context: Context?) : FrameLayout(context!!) {

    var popupInfo: PopupInfo = PopupInfo()

    private var dialog: Dialog? = null
    private var created = false

    open fun getImplLayoutId(): Int = 0

    protected open fun onCreate() {}

    open fun getMaxWidth(): Int = 0

    open fun getMaxHeight(): Int = 0

    /** Where the dialog window sits. */
    protected open val popupGravity: Int get() = Gravity.CENTER

    fun getPopupContentView(): View = if (childCount > 0) getChildAt(0) else this

    fun show(): BasePopupView {
        if (dialog?.isShowing == true) return this
        if (childCount == 0 && getImplLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getImplLayoutId(), this, true)
        }
        val popup = this
        val d = object : Dialog(findActivity(context) ?: context) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() {
                if (popupInfo.dismissOnBackPressed) popup.dismiss()
            }
        }
        (parent as? ViewGroup)?.removeView(this)
        d.setContentView(this)
        d.setCancelable(true)
        d.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside)
        d.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(popupGravity)
            val width = if (popupGravity == Gravity.BOTTOM) ViewGroup.LayoutParams.MATCH_PARENT
            else if (getMaxWidth() > 0) getMaxWidth() else ViewGroup.LayoutParams.WRAP_CONTENT
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog = d
        d.show()
        if (!created) {
            created = true
            onCreate()
        }
        // onCreate may have changed the flags.
        d.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside)
        return this
    }

    /**
     * Closes the dialog at once and nothing else runs; XPopup's own dismiss first plays the
     * popup's dismiss animation and then calls its dismiss callbacks.
     */
    open fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    private fun findActivity(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
