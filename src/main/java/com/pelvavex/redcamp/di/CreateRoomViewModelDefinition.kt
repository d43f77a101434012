/*
 * Koin definition that builds a CreateRoomViewModel from one dependency resolved out of the scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.room.viewmodel.CreateRoomViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CreateRoomViewModelDefinition: Function2<Scope, DefinitionParameters, CreateRoomViewModel> {

    /**
     * The argument's type is inferred from the constructor, and the parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters):CreateRoomViewModel
          = CreateRoomViewModel(scope.get())
}
