/*
 * Koin definition that creates a MiniCourseViewModel backed by the scope's GrowRepo.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MiniCourseViewModelDefinition : Function2<Scope, DefinitionParameters, MiniCourseViewModel> {
    /**
     * Each call builds a fresh instance; the parameters argument is never read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MiniCourseViewModel = MiniCourseViewModel(
        scope.get<GrowRepo>(null, null)
    )
}
