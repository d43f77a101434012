/*
 * Koin definition that supplies a MiniPlayViewModel, wiring in the GrowRepo obtained from the
 * scope it is resolved in.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.mini.viewmodel.MiniPlayViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MiniPlayViewModelDefinition : Function2<Scope, DefinitionParameters, MiniPlayViewModel> {
    /**
     * Parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MiniPlayViewModel = MiniPlayViewModel(
        scope.get<GrowRepo>(null, null)
    )
}
