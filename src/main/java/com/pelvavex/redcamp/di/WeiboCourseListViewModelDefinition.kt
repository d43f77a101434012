package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.weibo.viewmodel.WeiboCourseListViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object WeiboCourseListViewModelDefinition: Function2<Scope, DefinitionParameters, WeiboCourseListViewModel> {

    /**
     * The scope supplies the one dependency by type; p2 is ignored here.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters):WeiboCourseListViewModel
          = WeiboCourseListViewModel(p1.get())
}
