/*
 * Builds a MyExampleFragViewModel for Koin without any dependencies from the scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.example.viewmodel.MyExampleFragViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MyExampleFragViewModelDefinition : Function2<Scope, DefinitionParameters, MyExampleFragViewModel> {
  /**
   * Neither argument is read, and each invocation constructs a fresh instance.
   */
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): MyExampleFragViewModel =
      MyExampleFragViewModel()
}
