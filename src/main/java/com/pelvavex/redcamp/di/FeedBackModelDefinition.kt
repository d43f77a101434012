/*
 * Koin definition function that builds a FeedBackModel, taking its one dependency from the given
 * scope by type.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.mine.viewmodel.FeedBackModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FeedBackModelDefinition : (Scope, DefinitionParameters) -> FeedBackModel {
    /**
     * Definition parameters passed at injection are not read here.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FeedBackModel {
        return FeedBackModel(scope.get())
    }
}
