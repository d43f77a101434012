package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.room.viewmodel.RoomListViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RoomListViewModelDefinition: Function2<Scope, DefinitionParameters, RoomListViewModel> {

    /**
     * Needs a matching definition in scope, or resolving the argument throws.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters):RoomListViewModel
          = RoomListViewModel(scope.get())
}
