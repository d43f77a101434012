/*
 * Creates a DynamicTabViewModel when Koin resolves it, handing in a GrowRepo from the same scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicTabViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DynamicTabViewModelDefinition: Function2<Scope, DefinitionParameters, DynamicTabViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DynamicTabViewModel{
        // The parameters are unused, so each resolution depends only on what the scope holds.
        return DynamicTabViewModel(scope.get<GrowRepo>())
    }
}
