/*
 * Koin definition that constructs a RoomSuccessViewModel with no dependencies.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.room.viewmodel.RoomSuccessViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RoomSuccessViewModelDefinition: Function2<Scope, DefinitionParameters, RoomSuccessViewModel> {

    /**
     * Neither the scope nor the parameters are read, and each call returns a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters):RoomSuccessViewModel
          = RoomSuccessViewModel()
}
