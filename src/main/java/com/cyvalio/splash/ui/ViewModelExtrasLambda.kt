/*
 * Yields the extras from extrasProducer, or the activity's defaultViewModelCreationExtras when
 * that producer is null.
 */
package com.cyvalio.splash.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasLambda(
    private val extrasProducer: ((() -> CreationExtras)?)?,
    private val activity: ComponentActivity
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
