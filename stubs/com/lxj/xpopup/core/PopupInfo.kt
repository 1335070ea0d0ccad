// Stand-in for the XPopup library (com.lxj.xpopup, not served here): the settings a popup is shown with.
package com.lxj.xpopup.core

/**
 * The flags of one popup. The callers reach the back and outside-touch flags under several names;
 * each name below reads and writes one of the two.
 */
class PopupInfo {
    @JvmField var dismissOnBackPressed = true
    @JvmField var dismissOnTouchOutside = true
    @JvmField var autoDismiss = true
    /** Set by the player's playlist popup (cancelable) and the set-wallpaper popup (enabled); not read. */
    @JvmField var cancelable = true
    @JvmField var enabled = false

    var isDismissOnBackPressed: Boolean
        get() = dismissOnBackPressed
        set(value) { dismissOnBackPressed = value }
    var isDismissOnTouchOutside: Boolean
        get() = dismissOnTouchOutside
        set(value) { dismissOnTouchOutside = value }
    var isCancelableOnBack: Boolean
        get() = dismissOnBackPressed
        set(value) { dismissOnBackPressed = value }
    var isCancelableOnTouch: Boolean
        get() = dismissOnTouchOutside
        set(value) { dismissOnTouchOutside = value }

    // Set by the privacy popup (SplashActivity); not read.
    @JvmField var O0o0oůO0o0oͻů = false
    @JvmField var oOOooşoOOooವş = false
    @JvmField var `O000oŠO000o͗Š` = false
    @JvmField var O0oO0űO0oO0ƙű = false
}
