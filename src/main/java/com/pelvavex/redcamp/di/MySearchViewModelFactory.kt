/*
 * Builds a new MySearchViewModel for Koin on each call, giving it the GrowRepo resolved from the
 * scope it is invoked with.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.search.viewmodel.MySearchViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MySearchViewModelFactory :Function2<Scope, DefinitionParameters, MySearchViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): MySearchViewModel {
        // GrowRepo must be defined in that scope.
        return MySearchViewModel(scope.get<GrowRepo>())
    }
}
