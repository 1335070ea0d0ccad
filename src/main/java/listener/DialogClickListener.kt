/*
 * Turns a tap on one of the permission dialog's buttons into closing the dialog and running its
 * agree or refuse callback.
 */
package listener

import android.view.View
import com.dream.baselib.permission.PermissionCenterDialog

/**
 * Buttons of PermissionCenterDialog. 0: "go to settings", closes the dialog and runs its onAgree;
 * 1: cancel, closes it and runs onRefuse when there is one.
 */
class DialogClickListener(val dialog: PermissionCenterDialog, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        // Any index but 0 counts as cancel.
        when (index) {
            0 -> dialog.onAgree.onAgree()
            else -> dialog.onRefuse?.invoke()
        }
    }
}
