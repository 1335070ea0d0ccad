/*
 * Builds rounded GradientDrawable backgrounds in code, turning the dp radius into pixels by the
 * view's display density, and wraps them in a StateListDrawable only when a pressed colour is
 * given.
 */
package shape

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View

object ShapeUtils {
    /**
     * Gives the view a rounded background of colour (a "#RRGGBB" or "#AARRGGBB" string) with corners
     * of radiusDp; with pressedColor the background takes that colour while pressed.
     */
    @JvmStatic
    fun setRoundBackground(view: View, color: String, radiusDp: Float, pressedColor: String?) {
        // For example, 8 dp on a density-2.0 screen gives corners of 16 px.
        val radius = radiusDp * view.resources.displayMetrics.density
        val normal = GradientDrawable().apply {
            cornerRadius = radius
            setColor(Color.parseColor(color))
        }
        if (pressedColor == null) {
            view.background = normal
            return
        }
        val pressed = GradientDrawable().apply {
            cornerRadius = radius
            setColor(Color.parseColor(pressedColor))
        }
        view.background = StateListDrawable().apply {
            // Pressed goes in before the empty catch-all set because StateListDrawable uses the
            // first entry that matches; the other way round, the empty set would match every state
            // and the pressed colour would never show.
            addState(intArrayOf(android.R.attr.state_pressed), pressed)
            addState(intArrayOf(), normal)
        }
    }
}
