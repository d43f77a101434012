package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.activities.viewmodel.ActivityDetailViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ActivityDetailViewModelDefinition: Function2<Scope, DefinitionParameters, ActivityDetailViewModel> {

    /**
     * Resolves its dependency from p1 by type; injection parameters in p2 go unused.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters):ActivityDetailViewModel
          = ActivityDetailViewModel(p1.get())
}
