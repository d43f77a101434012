/*
 * Builds a new MyWenDaListViewModel for Koin on each call, passing it the GrowRepo resolved from
 * the scope it is invoked with.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.wenda.viewmodel.MyWenDaListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MyWenDaListViewModelFactory :Function2<Scope, DefinitionParameters, MyWenDaListViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): MyWenDaListViewModel {
        // GrowRepo must be defined in that scope.
        return MyWenDaListViewModel(scope.get<GrowRepo>())
    }
}
