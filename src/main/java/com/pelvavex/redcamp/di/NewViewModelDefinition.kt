/*
 * Koin definition that returns a NewViewModel built on the GrowRepo found in the resolving scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.news.viewmodel.NewViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NewViewModelDefinition : Function2<Scope, DefinitionParameters, NewViewModel> {
    /**
     * The parameters argument is left unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NewViewModel = NewViewModel(
        scope.get<GrowRepo>(null, null)
    )
}
