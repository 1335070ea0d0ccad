/*
 * Video view whose size follows the layout alone, so the video stretches to fill it.
 */
package com.daldavel.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.VideoView

/** A VideoView that fills its parent instead of keeping the video's aspect ratio. */
class FullScreenVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {
    /**
     * getDefaultSize(0, spec) returns the spec's size for EXACTLY or AT_MOST and 0 for
     * UNSPECIFIED. The video's own size never counts.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            View.getDefaultSize(0, widthMeasureSpec),
            View.getDefaultSize(0, heightMeasureSpec)
        )
    }
}
