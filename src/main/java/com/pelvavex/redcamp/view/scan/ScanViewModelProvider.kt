/*
 * Supplies a ScanViewModel on demand as a no-argument function that asks Koin for the view model
 * tied to the given lifecycle owner, passing the optional qualifier and parameters.
 */
package com.pelvavex.redcamp.view.scan

import androidx.lifecycle.LifecycleOwner

import com.pelvavex.redcamp.view.scan.viewmodel.ScanViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ScanViewModelProvider(
        private val owner: LifecycleOwner,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : () -> ScanViewModel {
    override fun invoke() = owner.getViewModel(ScanViewModel::class, qualifier, parameters)
}
