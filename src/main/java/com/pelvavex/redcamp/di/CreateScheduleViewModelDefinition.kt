/*
 * Builds a CreateScheduleViewModel for Koin, taking the GrowRepo it needs from the scope that
 * resolves this definition.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.schedule.viewmodel.CreateScheduleViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CreateScheduleViewModelDefinition: Function2<Scope, DefinitionParameters, CreateScheduleViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreateScheduleViewModel {
        // The definition parameters are ignored, and the lookup throws if no GrowRepo is
        // registered in the graph.
        return CreateScheduleViewModel(scope.get<GrowRepo>())
    }
}
