/*
 * Builds a CreateRoomViewModel from Koin for the given lifecycle owner, optionally with a
 * qualifier and parameters. As a Function0 it can be passed straight to lazy, so the ViewModel is
 * only looked up on first use.
 */
package com.pelvavex.redcamp.view.room

import androidx.lifecycle.LifecycleOwner

import com.pelvavex.redcamp.view.room.viewmodel.CreateRoomViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CreateRoomViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : Function0<CreateRoomViewModel> {
    override fun invoke(): CreateRoomViewModel {
        return owner.getViewModel(CreateRoomViewModel::class, qualifier, parameters);
    }
}
