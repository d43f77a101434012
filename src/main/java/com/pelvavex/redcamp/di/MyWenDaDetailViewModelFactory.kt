/*
 * Builds a new MyWenDaDetailViewModel for Koin on each call, passing it the GrowRepo resolved from
 * the scope it is invoked with.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.wenda.viewmodel.MyWenDaDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MyWenDaDetailViewModelFactory :Function2<Scope, DefinitionParameters, MyWenDaDetailViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): MyWenDaDetailViewModel {
        // GrowRepo must be defined in that scope.
        return MyWenDaDetailViewModel(scope.get<GrowRepo>())
    }
}
