/*
 * Handles a tap on one of the uninstall dialog's buttons. The dialog is always dismissed first,
 * then the index picks what opens, and any other index only closes the dialog.
 */
package dialogclick

import android.content.Intent
import android.net.Uri
import android.view.View
import com.dradedor.grtjsbzs.pop.UninstallDialog
import com.dream.common.manager.UninstallRetainManager

/**
 * Buttons of the uninstall-retention dialog. 0: close; 1: look at the app (its home screen);
 * 2: go on to the system's uninstall screen for this app.
 */
class DialogClickListener(val dialog: UninstallDialog, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        val context = dialog.mContext ?: dialog.context
        when (index) {
            // Nothing starts when homeIntent is null. The flags reuse an existing home activity
            // and clear the activities above it.
            1 -> UninstallRetainManager.homeIntent?.let { build ->
                context.startActivity(build(context).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
            }
            2 -> context.startActivity(
                Intent(Intent.ACTION_DELETE, Uri.parse("package:${context.packageName}"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
