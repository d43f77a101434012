/*
 * Koin definition object that builds a new VodListViewModel on each call, resolving its one
 * dependency from the scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.video.viewmodel.VodListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VodListViewModelDefinition:(Scope, DefinitionParameters) -> VodListViewModel {
    /**
     * Injection parameters are accepted but ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VodListViewModel {
        return VodListViewModel(scope.get())
    }

}
