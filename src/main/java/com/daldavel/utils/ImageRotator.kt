/*
 * Spins an image view endlessly with an ObjectAnimator on its rotation property. start builds a
 * fresh animator, pause freezes it and records the view's current angle, and resume either
 * continues the paused animator or, when none exists yet, starts one.
 */
package com.daldavel.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView

class ImageRotator(targetView: ImageView) {
    val targetView: View = targetView
    var animator: ObjectAnimator? = null
    var isRunning = false
    var lastRotation = 0f
    var startTimeMs = 0L
    var rotationAngle = 0f
    var durationMs = 10000L

    /** Starts an endless linear turn of the view, one turn per durationMs. */
    fun start() {
        // Cancelling any previous animator first keeps two animators from driving the same
        // rotation at once.
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(targetView, View.ROTATION, rotationAngle, rotationAngle + 360f).apply {
            duration = durationMs
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            start()
        }
        startTimeMs = System.currentTimeMillis()
        isRunning = true
    }

    fun pause() {
        animator?.pause()
        lastRotation = targetView.rotation
    }

    fun resume() {
        val current = animator
        if (current == null) start() else current.resume()
    }
}
