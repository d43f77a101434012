/*
 * Koin definition object that builds a VodPlayerViewModel, resolving its single constructor
 * argument from the given scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.video.viewmodel.VodPlayerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VodPlayerViewModelDefinition:(Scope, DefinitionParameters) -> VodPlayerViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VodPlayerViewModel {
        // scope.get() throws if no definition matches the inferred type.
        return VodPlayerViewModel(scope.get())
    }

}
