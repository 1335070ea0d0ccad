// Stand-in for the popup builder of the XPopup library (com.lxj.xpopup, not served here), in the
// package the code names: holds the settings a popup is then shown with.
package popup

import android.content.Context
import com.lxj.xpopup.core.PopupInfo

/**
 * XPopup's Builder also has chained setters for these settings and calls that show the popup, and
 * this one has neither.
 */
class DialogBuilder(val context: Context) {
    val popupConfig = PopupInfo()
}
