/*
 * Supplies creation extras for building view models, preferring a caller-supplied producer over
 * the activity's defaults.
 */
package com.cyvalio.splash.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ComponentCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A null extrasProducer falls back to the activity's default creation extras; otherwise
        // the producer's result is used.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
