/*
 * Gives Koin a MyChatListViewModel built around a GrowRepo fetched from the resolving scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.chatmessage.viewmodel.MyChatListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MyChatListViewModelDefinition: Function2<Scope, DefinitionParameters, MyChatListViewModel> {
    /**
     * The parameters are not read, so every call depends only on the scope's GrowRepo.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MyChatListViewModel =
        MyChatListViewModel(scope.get<GrowRepo>())
}
