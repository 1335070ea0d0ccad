/*
 * A no-argument function object that, when invoked, sets both given labels to the same default
 * color.
 */
package com.cyvalio.mflsd.splash.util

import android.widget.TextView

class ResetButtonColorsFunction(
    private val tvCancel: TextView,
    private val defaultColor: Int,
    private val tvConfirm: TextView
) : () -> Unit {
    override fun invoke() {
        tvCancel.setTextColor(defaultColor)
        tvConfirm.setTextColor(defaultColor)
    }
}
