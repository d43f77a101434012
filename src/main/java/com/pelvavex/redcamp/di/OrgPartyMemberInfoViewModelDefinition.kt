/*
 * Builds an OrgPartyMemberInfoViewModel for Koin, supplying the GrowRepo found in the scope that
 * requests it.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.organization.viewmodel.OrgPartyMemberInfoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrgPartyMemberInfoViewModelDefinition : Function2<Scope, DefinitionParameters,
    OrgPartyMemberInfoViewModel> {
  /**
   * Injection-time parameters are ignored, and scope.get is the only source of the constructor
   * argument.
   */
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): OrgPartyMemberInfoViewModel =
      OrgPartyMemberInfoViewModel(scope.get<GrowRepo>())
}
