/*
 * Creates a HomeViewModel for Koin, with its GrowRepo looked up in the resolving scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.home.viewmodel.HomeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HomeViewModelDefinition: Function2<Scope, DefinitionParameters, HomeViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeViewModel {
        // The parameters are ignored, and resolution fails here if the graph has no GrowRepo.
        return HomeViewModel(scope.get<GrowRepo>())
    }
}
