/*
 * Builds a SearchAuditViewModel for Koin, taking its GrowRepo dependency from the requesting
 * scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.audit.viewmodel.SearchAuditViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchAuditViewModelDefinition : Function2<Scope, DefinitionParameters,
    SearchAuditViewModel> {
  /**
   * The parameters argument is never read, so every instance receives only the scope's GrowRepo.
   */
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): SearchAuditViewModel =
      SearchAuditViewModel(scope.get<GrowRepo>())
}
