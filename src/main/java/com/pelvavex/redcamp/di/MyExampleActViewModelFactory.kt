/*
 * Gives Koin a definition function that returns a new MyExampleActViewModel on each call.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.example.viewmodel.MyExampleActViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MyExampleActViewModelFactory :Function2<Scope, DefinitionParameters, MyExampleActViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): MyExampleActViewModel {
        // The scope and parameters are not read here.
        return MyExampleActViewModel()
    }
}
