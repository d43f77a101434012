/*
 * Wraps a Koin getViewModel lookup of RoomListViewModel in a Function0, so it can be handed over
 * as a deferred ViewModel factory. Each invoke resolves the model against the stored owner,
 * qualifier and parameters.
 */
package com.pelvavex.redcamp.view.room

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.pelvavex.redcamp.view.room.viewmodel.RoomListViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RoomListViewModelInitializer(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        return owner.getViewModel(RoomListViewModel::class, qualifier, parameters)
    }
}
