/*
 * Builds a new MineViewModel for Koin on each call, taking a UserRepo and a GrowRepo from the
 * given scope as its constructor arguments.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.model.repo.UserRepo
import com.pelvavex.redcamp.view.mine.viewmodel.MineViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MineViewModelFactory :Function2<Scope, DefinitionParameters, MineViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): MineViewModel {
        // Both repos must be defined in the scope.
        return MineViewModel(scope.get<UserRepo>(),scope.get<GrowRepo>())
    }
}
