/*
 * A Runnable that dismisses its dialog first and then invokes the action, so the action always
 * runs after the dismiss call.
 */
package androidx.constraintlayout.motion.widget

import android.app.Dialog

/** Posted after a dialog choice: closes the dialog, then runs the chosen action. */
class DismissThenRun(
    @Suppress("unused") private val kind: Int,
    private val dialog: Dialog,
    private val action: () -> Any?
) : Runnable {
    override fun run() {
        dialog.dismiss()
        action()
    }
}
