/*
 * Builds a MyNoticeViewModel for Koin, handing it the GrowRepo that the requesting scope resolves.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.news.viewmodel.MyNoticeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MyNoticeViewModelDefinition : Function2<Scope, DefinitionParameters, MyNoticeViewModel>
    {
  /**
   * The parameters argument is never consulted, so only the scope's bindings affect the result.
   */
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): MyNoticeViewModel =
      MyNoticeViewModel(scope.get<GrowRepo>())
}
