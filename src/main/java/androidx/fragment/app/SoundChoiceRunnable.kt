/*
 * A Runnable that dismisses two dialogs in turn and then passes the Boolean choice to a
 * one-argument callback, which is cast so it takes any value.
 */
package androidx.fragment.app

import android.app.Dialog

/** Posted after the sound choice: closes both dialogs, then hands the choice to the callback. */
class SoundChoiceRunnable(
    private val dialog: Dialog,
    private val dialogShow: Dialog,
    private val onChoice: Function1<*, *>,
    private val choice: Boolean
) : Runnable {
    override fun run() {
        dialog.dismiss()
        dialogShow.dismiss()
        @Suppress("UNCHECKED_CAST")
        (onChoice as (Any?) -> Any?).invoke(choice)
    }
}
