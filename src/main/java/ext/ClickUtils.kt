/*
 * Debounces a view's clicks through one shared routine, and the three extension functions are
 * other names for it.
 */
package ext

import android.os.SystemClock
import android.view.View

/** The app's one debounced click: a second tap within 500 ms of the last handled one is ignored. */
object ClickUtils {
    private const val INTERVAL_MS = 500L

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Any?) {
        var last = 0L
        view.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            // Example: taps at 1000, 1300 and 1600 ms. The tap at 1300 is dropped because 300 is
            // less than 500, and the tap at 1600 runs, because a dropped tap never moves last.
            if (last == 0L || now - last >= INTERVAL_MS) {
                last = now
                action(v)
            }
        }
    }
}

fun View.click(action: (View) -> Unit) = ClickUtils.setOnClick(this, action)

fun View.onClick(action: (View) -> Unit) = ClickUtils.setOnClick(this, action)

fun View.setOnSingleClickListener(action: (View) -> Unit) = ClickUtils.setOnClick(this, action)
