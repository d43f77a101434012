package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.activities.viewmodel.MyActivitiesViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MyActivitiesViewModelDefinition: Function2<Scope, DefinitionParameters, MyActivitiesViewModel> {

    /**
     * Any values passed through parameters are dropped; only scope supplies the argument.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters):MyActivitiesViewModel
          = MyActivitiesViewModel(scope.get())
}
