// Stand-in for the XPopup library's builder (not served here), under the name SplashActivity uses unqualified.
package com.cyvalio.splash.ui

import android.content.Context
import com.lxj.xpopup.core.PopupInfo

class O0OOou168O0OOoua9au168 {
    /** The builder: holds the popup info the caller fills in and hands to the popup. */
    class O0o00u16cO0o00u339u16c_2(val context: Context) {
        @JvmField val O00ooťO00ooӂť = PopupInfo()
    }
}
