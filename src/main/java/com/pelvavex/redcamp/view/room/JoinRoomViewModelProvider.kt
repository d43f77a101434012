/*
 * Looks up JoinRoomViewModel through Koin for the owner, passing any qualifier and parameters on
 * unchanged. JoinRoomActivity hands an instance to lazy, so the lookup runs once, on first access.
 */
package com.pelvavex.redcamp.view.room

import androidx.lifecycle.LifecycleOwner

import com.pelvavex.redcamp.view.room.viewmodel.JoinRoomViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class JoinRoomViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : Function0<JoinRoomViewModel> {
    override fun invoke(): JoinRoomViewModel {
        return owner.getViewModel(JoinRoomViewModel::class, qualifier, parameters);
    }
}
