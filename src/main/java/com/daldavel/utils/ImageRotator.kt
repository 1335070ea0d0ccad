package com.daldavel.utils

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView

class ImageRotator(targetView: ImageView) {
    val targetView: View = targetView
    var animator: ObjectAnimator? = null
    var isRunning = false
    var lastRotation = 0f
    var startTimeMs = 0L
    var rotationAngle = 0f
    /**
     * Defaults to 10000 ms, which is 10 seconds.
     */
    var durationMs = 10000L
}
