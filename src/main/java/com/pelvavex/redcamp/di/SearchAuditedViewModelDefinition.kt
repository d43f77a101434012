/*
 * Builds a SearchAuditedViewModel for Koin, passing it the GrowRepo that the calling scope
 * resolves.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.audit.viewmodel.SearchAuditedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchAuditedViewModelDefinition : Function2<Scope, DefinitionParameters,
    SearchAuditedViewModel> {
  /**
   * Injection-time parameters are ignored, and the constructor receives only the repository that
   * scope.get resolves.
   */
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): SearchAuditedViewModel =
      SearchAuditedViewModel(scope.get<GrowRepo>())
}
