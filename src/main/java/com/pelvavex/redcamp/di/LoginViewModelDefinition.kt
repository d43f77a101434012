/*
 * Builds a LoginViewModel for Koin, resolving a UserRepo rather than a GrowRepo from the
 * requesting scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.UserRepo
import com.pelvavex.redcamp.view.login.viewmodel.LoginViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginViewModelDefinition : Function2<Scope, DefinitionParameters, LoginViewModel> {
  /**
   * The parameters argument is unused, so each call depends only on what the scope provides.
   */
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): LoginViewModel =
      LoginViewModel(scope.get<UserRepo>())
}
