/*
 * Builds a SearchDangZuZhiViewModel for Koin, handing it the GrowRepo that the requesting scope
 * resolves.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.audit.viewmodel.SearchDangZuZhiViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchDangZuZhiViewModelDefinition : Function2<Scope, DefinitionParameters,
    SearchDangZuZhiViewModel> {
  /**
   * Injection-time parameters are never read, and the constructor argument comes only from the
   * scope's GrowRepo binding.
   */
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): SearchDangZuZhiViewModel =
      SearchDangZuZhiViewModel(scope.get<GrowRepo>())
}
