// Stand-in for the XPopup library (com.lxj.xpopup, not served here): its view helpers, under the names the code uses.
package com.lxj.xpopup.util

import android.view.View

object oOooOu119oOooOu1051u119 {
    /** Shows or hides a view. */
    @JvmStatic
    fun `O0oOoųO0oOoৈų`(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

object oOoOu15eoOoOue53u15e {
    /** Clears the focus of a view. */
    @JvmStatic
    fun oOoOŞoOoO๓Ş(view: View) {
        view.clearFocus()
    }
}
