/*
 * Handles a tap on one of two choice labels in a dialog. It colors the tapped label as selected
 * and the other as default, then reports the shared flag's current value without changing it.
 * After that it either hands the dialog and a color-reset callback to confirmAction, or closes the
 * dialog after a delay.
 */
package com.cyvalio.mflsd.splash.util

import android.app.AlertDialog
import android.widget.TextView
import com.cyvalio.splash.ui.PermissionCallback
import com.cyvalio.splash.ui.WallPaperApplyPageLambda
import kotlin.jvm.internal.Ref

class ChoiceClickListener(
    private val tvClicked: TextView,
    private val colorSelected: Int,
    private val tvOther: TextView,
    private val colorDefault: Int,
    private val onResult: WallPaperApplyPageLambda,
    private val state: Ref.BooleanRef,
    private val useNavigationToggle: Boolean,
    private val confirmAction: PermissionCallback,
    private val dialog: AlertDialog?,
    private val onHomePageShowNavChanged: WallPaperApplyPageLambda
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        tvClicked.setTextColor(colorSelected)
        tvOther.setTextColor(colorDefault)
        onResult.invoke(state.element)
        if (useNavigationToggle) {
            // The dialog must be non-null on this branch, since !! throws otherwise; the passed
            // callback later sets both labels back to colorDefault.
            confirmAction.invoke(dialog!!, ResetButtonColorsFunction(tvOther, colorDefault, tvClicked))
        } else {
            // 延迟关闭弹窗并回调结果
            tvClicked.postDelayed(ChoiceDismissRunnable(dialog, onHomePageShowNavChanged, state,
                tvOther, colorDefault, tvClicked), 200)
        }
    }
}
