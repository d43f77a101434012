/*
 * Builds a PreLiveActViewModel for Koin from the GrowRepo that the requesting scope resolves.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.live.viewmodel.PreLiveActViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PreLiveActViewModelDefinition : Function2<Scope, DefinitionParameters,
    PreLiveActViewModel> {
  /**
   * The parameters argument goes unused, so callers cannot pass extra constructor values through
   * it.
   */
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): PreLiveActViewModel
      = PreLiveActViewModel(scope.get<GrowRepo>())
}
