/*
 * Builds a new EditPartyMemberInfoViewModel for Koin on each call, taking a UserApi and a GrowRepo
 * from the given scope and passing them to its constructor.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.remote.UserApi
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.audit.viewmodel.EditPartyMemberInfoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EditPartyMemberInfoViewModelFactory :Function2<Scope, DefinitionParameters, EditPartyMemberInfoViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): EditPartyMemberInfoViewModel {
        // Both types must already be defined in the scope.
        return EditPartyMemberInfoViewModel(scope.get<UserApi>(),scope.get<GrowRepo>())
    }
}
