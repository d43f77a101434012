/*
 * Creates a PreLiveChatFragViewModel for Koin, resolving its single constructor argument from the
 * scope by its declared type; the passed parameters are never read.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.live.viewmodel.PreLiveChatFragViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PreLiveChatFragViewModelDefinition : (Scope, DefinitionParameters) -> PreLiveChatFragViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): PreLiveChatFragViewModel {
        return PreLiveChatFragViewModel(scope.get())
    }
}
