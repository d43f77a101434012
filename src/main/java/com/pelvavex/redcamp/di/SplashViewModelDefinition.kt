/*
 * Koin definition that creates a SplashViewModel through its no-argument constructor, leaving the
 * scope and parameters untouched.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.splash.viewmodel.SplashViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SplashViewModelDefinition : Function2<Scope, DefinitionParameters, SplashViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SplashViewModel = SplashViewModel(
    )
}
