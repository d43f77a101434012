/*
 * Koin definition that builds a PostWeiboViewModel from two dependencies, each resolved from the
 * scope by type.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.weibo.viewmodel.PostWeiboViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PostWeiboViewModelDefinition: Function2<Scope, DefinitionParameters, PostWeiboViewModel> {

    /**
     * The injection parameters are never read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters):PostWeiboViewModel
          = PostWeiboViewModel(scope.get(), scope.get())
}
