/*
 * Adapts an activity to a () -> ViewModelStore function; the store is read from the activity at
 * each invocation.
 */
package com.cyvalio.splash.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * ViewModelStore提供者
 * 单一职责：只负责提供ViewModelStore
 */
class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
