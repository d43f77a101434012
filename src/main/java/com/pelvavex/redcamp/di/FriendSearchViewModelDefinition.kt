/*
 * Gives Koin a factory for FriendSearchViewModel, pulling its GrowRepo from the scope doing the
 * resolution.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendSearchViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FriendSearchViewModelDefinition:Function2<Scope, DefinitionParameters, FriendSearchViewModel>{
    /**
     * The parameters play no part, and the lookup throws when GrowRepo is not registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FriendSearchViewModel = FriendSearchViewModel(scope.get<GrowRepo>())
}
