/*
 * Picks CreationExtras for an activity-scoped ViewModel by calling the optional producer first and
 * falling back to the activity's default extras.
 */
package com.cyvalio.splash.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasWithProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        val result = extrasProducer?.invoke()
        // The fallback applies whether the producer itself is null or returns null.
        return if (result != null) result else activity.defaultViewModelCreationExtras
    }
}
