/*
 * Resolves a BuildingViewModel through Koin for a fixed lifecycle owner, optional qualifier and
 * parameters, exposed as a no-argument function so the lookup can be deferred and repeated.
 */
package com.pelvavex.redcamp.view.building

import androidx.lifecycle.LifecycleOwner
import com.pelvavex.redcamp.view.building.viewmodel.BuildingViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class BuildingViewModelProvider(
    private val owner: LifecycleOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) :
    Function0<BuildingViewModel> {
    override operator fun invoke(): BuildingViewModel {
        // Each call asks Koin again, passing the same owner, qualifier and parameters that were
        // captured at construction.
        return owner.getViewModel(BuildingViewModel::class, qualifier, parameters)
    }
}
