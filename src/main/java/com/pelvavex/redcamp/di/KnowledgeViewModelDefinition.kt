package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.course.viewmodel.KnowledgeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object KnowledgeViewModelDefinition : Function2<Scope, DefinitionParameters, KnowledgeViewModel> {
    /**
     * GrowRepo is resolved without a qualifier, so a GrowRepo bound only by name won't match.
     */
    override fun invoke(_scope: Scope, _params: DefinitionParameters): KnowledgeViewModel = KnowledgeViewModel(
        _scope.get<GrowRepo>(null, null)
    )
}
