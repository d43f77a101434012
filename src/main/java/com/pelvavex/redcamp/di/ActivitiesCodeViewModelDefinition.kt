/*
 * Koin definition function that builds an ActivitiesCodeViewModel without resolving anything from
 * the scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesCodeViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ActivitiesCodeViewModelDefinition: Function2<Scope, DefinitionParameters, ActivitiesCodeViewModel> {

    /**
     * Both arguments go unused, and each call constructs a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters):ActivitiesCodeViewModel
          = ActivitiesCodeViewModel()
}
