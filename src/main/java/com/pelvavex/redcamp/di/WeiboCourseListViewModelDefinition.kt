package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.weibo.viewmodel.WeiboCourseListViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object WeiboCourseListViewModelDefinition: Function2<Scope, DefinitionParameters, WeiboCourseListViewModel> {

    /**
     * The scope supplies the one dependency by type; the parameters are ignored here.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters):WeiboCourseListViewModel
          = WeiboCourseListViewModel(scope.get())
}
