package viewext

import android.view.View
import ext.ClickUtils

/** The debounced click (ext.ClickUtils.setOnClick) under the name the popups use. */
fun View.singleClick(action: (View) -> Unit) = ClickUtils.setOnClick(this, action)
