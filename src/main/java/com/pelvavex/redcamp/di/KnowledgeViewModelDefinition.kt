/*
 * Koin definition constructing a KnowledgeViewModel, injecting the GrowRepo that the resolving
 * scope holds.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.course.viewmodel.KnowledgeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object KnowledgeViewModelDefinition : Function2<Scope, DefinitionParameters, KnowledgeViewModel> {
    /**
     * Incoming definition parameters are not forwarded to the view model.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): KnowledgeViewModel = KnowledgeViewModel(
        scope.get<GrowRepo>(null, null)
    )
}
