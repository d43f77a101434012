/*
 * Koin definition building a RedViewModel; its single dependency, a GrowRepo, comes from the
 * scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.red.viewmodel.RedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RedViewModelDefinition : Function2<Scope, DefinitionParameters, RedViewModel> {
    /**
     * Both lookup arguments are null, meaning no qualifier and no parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RedViewModel = RedViewModel(
        scope.get<GrowRepo>(null, null)
    )
}
