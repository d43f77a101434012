/*
 * Koin definition for LiveVideoCourseViewModel: when Koin resolves it, the GrowRepo is pulled from
 * the same scope and passed to the constructor.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.live.viewmodel.LiveVideoCourseViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LiveVideoCourseViewModelDefinition : Function2<Scope, DefinitionParameters, LiveVideoCourseViewModel> {
    /**
     * Parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LiveVideoCourseViewModel = LiveVideoCourseViewModel(
        scope.get<GrowRepo>(null, null)
    )
}
