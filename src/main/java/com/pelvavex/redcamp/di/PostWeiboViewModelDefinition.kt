package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.weibo.viewmodel.PostWeiboViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PostWeiboViewModelDefinition: Function2<Scope, DefinitionParameters, PostWeiboViewModel> {

    /**
     * Both get() calls resolve by parameter type; a missing binding throws on creation.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters):PostWeiboViewModel
          = PostWeiboViewModel(p1.get(), p1.get())
}
