/*
 * Builds a new SelectDangZhiBuViewModel for Koin on each call, passing it the GrowRepo resolved
 * from the scope it is invoked with.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.audit.viewmodel.SelectDangZhiBuViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SelectDangZhiBuViewModelFactory :Function2<Scope, DefinitionParameters, SelectDangZhiBuViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SelectDangZhiBuViewModel {
        // GrowRepo must be defined in that scope.
        return SelectDangZhiBuViewModel(scope.get<GrowRepo>())
    }
}
