/*
 * Koin definition that builds a CourseDetailViewModel with an empty constructor call; neither the
 * scope nor the parameters are read.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.video.viewmodel.CourseDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CourseDetailViewModelDefinition : Function2<Scope, DefinitionParameters, CourseDetailViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CourseDetailViewModel = CourseDetailViewModel(
    )
}
