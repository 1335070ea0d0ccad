package com.cyvalio.mflsd.splash.util

import android.widget.ImageView
import com.cyvalio.mflsd.R
import kotlin.jvm.internal.Ref

/**
 * selected is a shared Ref, so the flag change is seen by every holder of that Ref.
 */
class ToggleImageClickListener(
    private val selected: Ref.BooleanRef,
    private val ivOpen: ImageView,
    private val ivClose: ImageView,
    private val mode: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        // Modes 0 and 2 only clear the flag, and every other mode only sets it. A click when the
        // flag is already in that state changes neither the flag nor the images. In every mode the
        // callers pass the tapped row's image as ivOpen, so it shows on and the other row's off.
        when (mode) {
            0 -> if (selected.element) {
                selected.element = false
                ivOpen.setImageResource(R.mipmap.on_button_pic)
                ivClose.setImageResource(R.mipmap.off_button_pic)
            }

            1 -> if (!selected.element) {
                selected.element = true
                ivOpen.setImageResource(R.mipmap.on_button_pic)
                ivClose.setImageResource(R.mipmap.off_button_pic)
            }

            2 -> if (selected.element) {
                selected.element = false
                ivOpen.setImageResource(R.mipmap.on_button_pic)
                ivClose.setImageResource(R.mipmap.off_button_pic)
            }

            else -> if (!selected.element) {
                selected.element = true
                ivOpen.setImageResource(R.mipmap.on_button_pic)
                ivClose.setImageResource(R.mipmap.off_button_pic)
            }
        }
    }
}
