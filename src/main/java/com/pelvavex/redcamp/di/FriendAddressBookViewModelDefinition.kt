/*
 * Builds a FriendAddressBookViewModel for Koin, with the GrowRepo taken from the scope that
 * resolves it.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendAddressBookViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FriendAddressBookViewModelDefinition: Function2<Scope, DefinitionParameters, FriendAddressBookViewModel> {
    /**
     * The expression body ignores the parameters, and the lookup throws if no GrowRepo definition
     * exists.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FriendAddressBookViewModel
        = FriendAddressBookViewModel(scope.get<GrowRepo>())

}
