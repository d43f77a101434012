/*
 * Koin definition that builds a MainViewModel, resolving both constructor arguments from the scope
 * by their declared types.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.main.viewmodel.MainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MainViewModelDefinition: (Scope, DefinitionParameters) -> MainViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainViewModel {
        // Each scope.get() infers its type from its argument position.
        return MainViewModel(scope.get(),scope.get())
    }
}
