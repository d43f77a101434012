package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SettingViewModelDefinition: Function2<Scope, DefinitionParameters, SettingViewModel> {

    /**
     * Argument type is inferred from the constructor, so changing it changes what scope resolves.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters):SettingViewModel
          = SettingViewModel(scope.get())
}
