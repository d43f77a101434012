/*
 * Builds a new SanHuiYiKeRoomViewModel for Koin on each call, passing it the RoomRepo resolved
 * from the scope it is invoked with.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.RoomRepo
import com.pelvavex.redcamp.view.room.viewmodel.SanHuiYiKeRoomViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SanHuiYiKeRoomViewModelFactory :Function2<Scope, DefinitionParameters, SanHuiYiKeRoomViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SanHuiYiKeRoomViewModel {
        // RoomRepo must be defined in that scope.
        return SanHuiYiKeRoomViewModel(scope.get<RoomRepo>())
    }
}
