/*
 * Builds a ScheduleShowViewModel for Koin, passing in the GrowRepo resolved from the current
 * scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleShowViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ScheduleShowViewModelDefinition: Function2<Scope, DefinitionParameters, ScheduleShowViewModel> {
    /**
     * The parameters go unused, and the lookup throws if the graph lacks a GrowRepo.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ScheduleShowViewModel
        = ScheduleShowViewModel(scope.get<GrowRepo>())
}
