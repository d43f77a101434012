/*
 * Builds a new SearchZongHeViewModel for Koin on each call, passing it the GrowRepo resolved from
 * the scope it is invoked with.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.search.viewmodel.SearchZongHeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SearchZongHeViewModelFactory :Function2<Scope, DefinitionParameters, SearchZongHeViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchZongHeViewModel {
        // GrowRepo must be defined in that scope.
        return SearchZongHeViewModel(scope.get<GrowRepo>())
    }
}
