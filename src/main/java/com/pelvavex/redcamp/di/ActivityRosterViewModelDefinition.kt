/*
 * Builds an ActivityRosterViewModel for Koin, taking its GrowRepo from the scope that requests the
 * view model.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.activities.viewmodel.ActivityRosterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ActivityRosterViewModelDefinition : Function2<Scope, DefinitionParameters,
    ActivityRosterViewModel> {
  /**
   * The parameters argument is never read, so values passed at injection time do not change the
   * result.
   */
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ActivityRosterViewModel =
      ActivityRosterViewModel(scope.get<GrowRepo>())
}
