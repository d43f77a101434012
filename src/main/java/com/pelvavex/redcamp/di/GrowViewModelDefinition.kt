/*
 * Koin definition object which, when called with a scope, builds a GrowViewModel from one
 * dependency resolved there.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.grow.viewmodel.GrowViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GrowViewModelDefinition:(Scope, DefinitionParameters) -> GrowViewModel{
    /**
     * Any injection parameters passed in go unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GrowViewModel {
        return GrowViewModel(scope.get())
    }

}
