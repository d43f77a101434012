/*
 * Builds a MyAddressViewModel for Koin, injecting a UserRepo rather than the GrowRepo used
 * elsewhere.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.UserRepo
import com.pelvavex.redcamp.view.setting.viewmodel.MyAddressViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MyAddressViewModelDefinition: Function2<Scope, DefinitionParameters, MyAddressViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MyAddressViewModel {
        // The UserRepo comes from the scope, which must hold that definition or the lookup throws.
        return MyAddressViewModel(scope.get<UserRepo>())
    }
}
