/*
 * Handles a tap in a toggle dialog by highlighting the tapped label and dimming the other. After
 * 200 ms it posts a SoundChoiceRunnable with both dialogs, the callback and the inverted flag.
 */
package com.cyvalio.mflsd.splash.util

import android.app.AlertDialog
import android.widget.TextView
import com.cyvalio.splash.ui.WallPaperApplyPageLambda
import kotlin.jvm.internal.Ref

class ToggleDialogClickListener(
    private val tvClicked: TextView,
    private val colorSelected: Int,
    private val tvOther: TextView,
    private val colorDefault: Int,
    private val state: Ref.BooleanRef,
    private val dialog: AlertDialog,
    private val dialogShow: AlertDialog,
    private val onHomePageShowNavChanged: WallPaperApplyPageLambda
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        tvClicked.setTextColor(colorSelected)
        tvOther.setTextColor(colorDefault)
        // The inverse is taken at click time, and the shared flag itself is left unchanged here.
        val newState = !state.element
        tvClicked.postDelayed(androidx.fragment.app.SoundChoiceRunnable(dialog, dialogShow,
            onHomePageShowNavChanged, newState), 200)
    }
}
