/*
 * Koin definition that constructs a WebViewModel and takes nothing from the scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.web.viewmodel.WebViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object WebViewModelDefinition: Function2<Scope, DefinitionParameters, WebViewModel> {

    /**
     * The parameters are ignored, and each call makes a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters):WebViewModel
          = WebViewModel()
}
