/*
 * Builds a new SearchDangZhiBuViewModel for Koin on each call, passing it the GrowRepo resolved
 * from the scope it is invoked with.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.audit.viewmodel.SearchDangZhiBuViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SearchDangZhiBuViewModelFactory :Function2<Scope, DefinitionParameters, SearchDangZhiBuViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchDangZhiBuViewModel {
        // GrowRepo must be defined in that scope.
        return SearchDangZhiBuViewModel(scope.get<GrowRepo>())
    }
}
