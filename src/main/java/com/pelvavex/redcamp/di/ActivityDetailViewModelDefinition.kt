package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.activities.viewmodel.ActivityDetailViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ActivityDetailViewModelDefinition: Function2<Scope, DefinitionParameters, ActivityDetailViewModel> {

    /**
     * Resolves its dependency from scope by type; the injection parameters go unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters):ActivityDetailViewModel
          = ActivityDetailViewModel(scope.get())
}
