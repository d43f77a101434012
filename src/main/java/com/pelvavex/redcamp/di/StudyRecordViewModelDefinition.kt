/*
 * Creates a StudyRecordViewModel for Koin, with the GrowRepo it needs taken from the resolving
 * scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.mine.viewmodel.StudyRecordViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StudyRecordViewModelDefinition: Function2<Scope, DefinitionParameters, StudyRecordViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StudyRecordViewModel {
        // The parameters are ignored, so the result depends on the scope's GrowRepo, whose lookup
        // throws if it is missing.
        return StudyRecordViewModel(scope.get<GrowRepo>())
    }
}
