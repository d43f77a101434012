/*
 * Builds a SearchDangYuanViewModel for Koin, resolving its GrowRepo dependency from the scope that
 * asks for it.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.organization.viewmodel.SearchDangYuanViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchDangYuanViewModelDefinition : Function2<Scope, DefinitionParameters,
    SearchDangYuanViewModel> {
  /**
   * The parameters argument is unused, so the result depends only on the scope's GrowRepo binding.
   */
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): SearchDangYuanViewModel
      = SearchDangYuanViewModel(scope.get<GrowRepo>())
}
