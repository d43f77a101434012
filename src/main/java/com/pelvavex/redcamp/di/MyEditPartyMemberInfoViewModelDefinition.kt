/*
 * Builds a MyEditPartyMemberInfoViewModel for Koin. Each of its two constructor arguments is
 * fetched from the scope separately, by that parameter's own type, and the definition parameters
 * go unused.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.setting.viewmodel.MyEditPartyMemberInfoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MyEditPartyMemberInfoViewModelDefinition : (Scope, DefinitionParameters) -> MyEditPartyMemberInfoViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): MyEditPartyMemberInfoViewModel {
        return MyEditPartyMemberInfoViewModel(scope.get(), scope.get())
    }
}
