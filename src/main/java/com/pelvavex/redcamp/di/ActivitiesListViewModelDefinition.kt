/*
 * Koin definition that builds an ActivitiesListViewModel around a GrowRepo taken from the
 * resolving scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ActivitiesListViewModelDefinition : Function2<Scope, DefinitionParameters, ActivitiesListViewModel> {
    /**
     * Passed parameters go unused; the repo lookup has no qualifier and no parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ActivitiesListViewModel = ActivitiesListViewModel(
        scope.get<GrowRepo>(null, null)
    )
}
