/*
 * Builds a DangYuanListActViewModel for Koin, resolving its single GrowRepo dependency from the
 * scope that asks for it.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.organization.viewmodel.DangYuanListActViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DangYuanListActViewModelDefinition : Function2<Scope, DefinitionParameters,
    DangYuanListActViewModel> {
  /**
   * Only the scope is used here, and the injection-time parameters are ignored.
   */
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): DangYuanListActViewModel =
      DangYuanListActViewModel(scope.get<GrowRepo>())
}
