// Stand-in for the XPopup library (com.lxj.xpopup, not served here): its view helpers, under the names the code uses.
package com.lxj.xpopup.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object XPopupUtils {
    /** Shows or hides a view. */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

object KeyboardUtils {
    /** Opens the soft keyboard for a view. */
    @JvmStatic
    fun showSoftInput(view: View) {
        // Skips the focusing XPopup's version does before opening the keyboard.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }
}
