/*
 * Returns the activity's default ViewModel factory each time it is invoked, read lazily at call
 * time.
 */
package com.cyvalio.splash.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryGetter(
    private val activity: ComponentActivity,
) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
