package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.room.viewmodel.JoinRoomViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object JoinRoomViewModelDefinition: Function2<Scope, DefinitionParameters, JoinRoomViewModel> {

    /**
     * p2 is unused, so parameters passed at injection never reach this view model.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters):JoinRoomViewModel
          = JoinRoomViewModel(p1.get())
}
