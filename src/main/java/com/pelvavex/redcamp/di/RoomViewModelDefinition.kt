/*
 * Koin definition that constructs a RoomViewModel with no dependencies.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.room.viewmodel.RoomViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RoomViewModelDefinition: Function2<Scope, DefinitionParameters, RoomViewModel> {

    /**
     * The scope and parameters go unused, and each call makes a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters):RoomViewModel
          = RoomViewModel()
}
