package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.activities.viewmodel.MyActivitiesViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MyActivitiesViewModelDefinition: Function2<Scope, DefinitionParameters, MyActivitiesViewModel> {

    /**
     * Any values passed through p2 are dropped; only p1 supplies the argument.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters):MyActivitiesViewModel
          = MyActivitiesViewModel(p1.get())
}
