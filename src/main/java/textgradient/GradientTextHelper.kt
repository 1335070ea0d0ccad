/*
 * Sets a LinearGradient shader on the TextView's own paint, so every later draw of that paint uses
 * the gradient until the shader is replaced.
 */
package textgradient

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView

object GradientTextHelper {
    /**
     * Paints the text of textView with a linear gradient from startColor to endColor, running at
     * angleDeg degrees from the horizontal across the width of the text.
     */
    @JvmStatic
    fun applyGradient(textView: TextView, startColor: String, angleDeg: Float, endColor: String) {
        val width = textView.paint.measureText(textView.text.toString())
        val rad = Math.toRadians(angleDeg.toDouble())
        // The end point lies one text-width from the origin along the angle: at 0° it is (width,
        // 0), at 90° it is (0, width). With CLAMP, glyphs past that point take endColor.
        val x1 = (width * Math.cos(rad)).toFloat()
        val y1 = (width * Math.sin(rad)).toFloat()
        textView.paint.shader = LinearGradient(
            0f, 0f, x1, y1,
            Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.CLAMP
        )
        textView.invalidate()
    }
}
