/*
 * Koin definition creating an ActivitiesViewModel whose only constructor argument is the GrowRepo
 * bound in the calling scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ActivitiesViewModelDefinition : Function2<Scope, DefinitionParameters, ActivitiesViewModel> {
    /**
     * Definition parameters go unused here.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ActivitiesViewModel = ActivitiesViewModel(
        scope.get<GrowRepo>(null, null)
    )
}
