/*
 * Supplies Koin with a NewFriendCheckViewModel whose only dependency, a GrowRepo, comes from the
 * scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.chatmessage.viewmodel.NewFriendCheckViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NewFriendCheckViewModelDefinition:Function2<Scope, DefinitionParameters, NewFriendCheckViewModel>{
    /**
     * Nothing is taken from the parameters, and a missing GrowRepo definition makes this call
     * throw.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NewFriendCheckViewModel = NewFriendCheckViewModel(scope.get<GrowRepo>())
}
