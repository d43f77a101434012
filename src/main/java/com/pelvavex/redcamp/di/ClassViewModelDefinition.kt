/*
 * Koin definition producing a ClassViewModel from the GrowRepo that the given scope resolves.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.course.viewmodel.ClassViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ClassViewModelDefinition : Function2<Scope, DefinitionParameters, ClassViewModel> {
    /**
     * No qualifier is given, so the unqualified GrowRepo binding is used.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClassViewModel = ClassViewModel(
        scope.get<GrowRepo>(null, null)
    )
}
