/*
 * Wraps a Koin view-model lookup in a no-argument function, so the lookup runs only when invoked,
 * with owner, qualifier and parameters captured at construction.
 */
package com.pelvavex.redcamp.view.live

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.pelvavex.redcamp.view.live.viewmodel.PreLiveActViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Lazily resolves the PreLiveActViewModel for the given owner through Koin.
class PreLiveViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * Each call repeats the Koin lookup; the result is resolved as PreLiveActViewModel but
     * returned as ViewModel to fit the function type.
     */
    override fun invoke(): ViewModel = owner.getViewModel<PreLiveActViewModel>(
        qualifier = qualifier,
        parameters = parameters
    )
}
