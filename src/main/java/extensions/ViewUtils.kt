/*
 * Every route here ends in ClickUtils.setOnClick, so each call replaces the view's current click
 * listener with a new one that has its own fresh timer.
 */
package extensions

import android.view.View
import ext.ClickUtils

// Other names for the debounced click (ext.ClickUtils.setOnClick).

object ViewUtils {
    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Any?) = ClickUtils.setOnClick(view, action)
}

fun View.setOnClick(action: (View) -> Any?) = ClickUtils.setOnClick(this, action)

fun View.setDebouncedClickListener(action: (View) -> Unit) = ClickUtils.setOnClick(this, action)

fun View.singleClick(action: (View) -> Unit) = ClickUtils.setOnClick(this, action)
