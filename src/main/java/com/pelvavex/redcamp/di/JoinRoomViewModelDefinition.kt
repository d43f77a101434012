package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.room.viewmodel.JoinRoomViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object JoinRoomViewModelDefinition: Function2<Scope, DefinitionParameters, JoinRoomViewModel> {

    /**
     * The parameters go unused, so values passed at injection never reach this view model.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters):JoinRoomViewModel
          = JoinRoomViewModel(scope.get())
}
