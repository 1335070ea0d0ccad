/*
 * Resolves CreationExtras for a ViewModel requested from a fragment. It prefers the producer's
 * result and otherwise uses the host activity's defaults.
 */
package com.cyvalio.splash.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        val result = extrasProducer?.invoke()
        // requireActivity throws if the fragment is not attached when this runs.
        return if (result != null) result else fragment.requireActivity().defaultViewModelCreationExtras
    }
}
