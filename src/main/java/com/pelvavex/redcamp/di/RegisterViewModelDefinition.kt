/*
 * Creates a RegisterViewModel for Koin with its one dependency resolved from the scope by type;
 * parameters passed to the definition are ignored.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.login.viewmodel.RegisterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RegisterViewModelDefinition : (Scope, DefinitionParameters) -> RegisterViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterViewModel {
        return RegisterViewModel(scope.get())
    }
}
