/*
 * Supplies Koin with a DynamicListViewModel whose GrowRepo comes from the resolving scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DynamicListViewModelDefinition: Function2<Scope, DefinitionParameters, DynamicListViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DynamicListViewModel {
        // Nothing is read from the parameters, and a missing GrowRepo definition makes this lookup
        // throw.
        return DynamicListViewModel(scope.get<GrowRepo>())
    }
}
