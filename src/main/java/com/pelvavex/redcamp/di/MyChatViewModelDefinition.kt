/*
 * Creates a MyChatViewModel for Koin, wiring in the GrowRepo that the resolving scope provides.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.chatmessage.viewmodel.MyChatViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MyChatViewModelDefinition: Function2<Scope, DefinitionParameters, MyChatViewModel> {
    /**
     * The parameters are ignored, and the lookup throws if no GrowRepo is registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MyChatViewModel
        = MyChatViewModel(scope.get<GrowRepo>())
}
