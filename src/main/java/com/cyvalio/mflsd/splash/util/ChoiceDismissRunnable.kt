/*
 * Runs after the choice delay: it resets both labels, dismisses the dialog, then reports the flag
 * as read at run time, so changes made during the delay are included.
 */
package com.cyvalio.mflsd.splash.util

import android.app.AlertDialog
import android.widget.TextView
import kotlin.jvm.internal.Ref

class ChoiceDismissRunnable(
    private val dialog: AlertDialog?,
    private val onHomePageShowNavChanged: (Boolean) -> Unit,
    private val state: Ref.BooleanRef,
    private val tvOther: TextView,
    private val colorDefault: Int,
    private val tvClicked: TextView
) : Runnable {
    override fun run() {
        // 重置按钮颜色
        tvOther.setTextColor(colorDefault)
        tvClicked.setTextColor(colorDefault)
        dialog!!.dismiss()
        onHomePageShowNavChanged.invoke(state.element)
    }
}
