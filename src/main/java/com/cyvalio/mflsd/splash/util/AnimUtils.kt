/*
 * Small view animation helpers.
 */
package com.cyvalio.mflsd.splash.util

import android.view.View

object AnimUtils {
    /** A short press bounce: the view shrinks a little and springs back. */
    @JvmStatic
    fun bounce(view: View) {
        // Cancelling first means a rapid second tap restarts from the current scale instead of
        // queueing behind the first bounce.
        view.animate().cancel()
        // 80 ms down to 90% and 80 ms back up, about 160 ms in all; the second step starts from
        // the first's end action.
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(80).start()
        }.start()
    }
}
