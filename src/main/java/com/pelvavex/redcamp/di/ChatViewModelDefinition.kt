/*
 * Koin definition that builds a ChatViewModel with no dependencies, so the scope and parameters it
 * receives go unused.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.live.viewmodel.ChatViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChatViewModelDefinition : Function2<Scope, DefinitionParameters, ChatViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChatViewModel = ChatViewModel(
    )
}
