/*
 * Supplies a ScheduleShowViewModel as a plain function value: each invoke asks Koin for the view
 * model tied to the given owner. The optional qualifier and parameters are passed through
 * unchanged.
 */
package com.pelvavex.redcamp.view.schedule

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleShowViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ScheduleShowViewModelInitializer(private val owner: LifecycleOwner,
                                             private val qualifier: Qualifier? = null,
                                             private val parameters: ParametersDefinition? = null) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Because the view model is tied to the owner, repeated calls for the same owner get back
        // the stored instance.
        return owner.getViewModel(ScheduleShowViewModel::class, qualifier, parameters)
    }

}
