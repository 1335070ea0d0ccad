/*
 * Global flag for whether an ad currently covers the screens.
 */
package com.daldavel.utils

object ThemeManager {
    /** Whether an ad is being shown over the screens. */
    @JvmStatic
    var adShowing = false

    /**
     * Plain setter, so Java callers can use setShowAD.
     */
    @JvmStatic
    fun setShowAD(show: Boolean) {
        adShowing = show
    }
}
