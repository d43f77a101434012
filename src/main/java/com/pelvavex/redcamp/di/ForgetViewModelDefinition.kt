/*
 * Builds a ForgetViewModel for Koin, taking its one constructor dependency from the scope by that
 * parameter's type and ignoring the definition parameters.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.login.viewmodel.ForgetViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ForgetViewModelDefinition : (Scope, DefinitionParameters) -> ForgetViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ForgetViewModel {
        return ForgetViewModel(scope.get())
    }
}
