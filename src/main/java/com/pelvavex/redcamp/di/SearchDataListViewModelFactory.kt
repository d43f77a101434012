/*
 * Builds a new SearchDataListViewModel for Koin on each call, passing it the GrowRepo resolved
 * from the scope it is invoked with.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.search.viewmodel.SearchDataListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SearchDataListViewModelFactory :Function2<Scope, DefinitionParameters, SearchDataListViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchDataListViewModel {
        // GrowRepo must be defined in that scope.
        return SearchDataListViewModel(scope.get<GrowRepo>())
    }
}
