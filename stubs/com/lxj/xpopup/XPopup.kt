// Stand-in for the XPopup library's builder (com.lxj.xpopup, not served here).
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.PopupInfo

class XPopup {
    /** The builder: holds the popup info the caller fills in and hands to the popup. */
    class Builder(val context: Context) {
        @JvmField val popupInfo = PopupInfo()
    }
}
