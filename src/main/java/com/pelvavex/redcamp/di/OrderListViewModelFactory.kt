/*
 * Builds a new OrderListViewModel for Koin on each call, giving it the GrowRepo resolved from the
 * scope it is invoked with.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.jifen.viewmodel.OrderListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OrderListViewModelFactory :Function2<Scope, DefinitionParameters, OrderListViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrderListViewModel {
        // GrowRepo must be defined in that scope.
        return OrderListViewModel(scope.get<GrowRepo>())
    }
}
