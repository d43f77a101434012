/*
 * Builds a PreLiveFragViewModel for Koin, using the GrowRepo that the requesting scope resolves.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.live.viewmodel.PreLiveFragViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PreLiveFragViewModelDefinition : Function2<Scope, DefinitionParameters,
    PreLiveFragViewModel> {
  /**
   * Only the scope is read, and injection-time parameters have no effect on the created view
   * model.
   */
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): PreLiveFragViewModel
      = PreLiveFragViewModel(scope.get<GrowRepo>())
}
