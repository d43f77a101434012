package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SettingViewModelDefinition: Function2<Scope, DefinitionParameters, SettingViewModel> {

    /**
     * Argument type is inferred from the constructor, so changing it changes what p1 resolves.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters):SettingViewModel
          = SettingViewModel(p1.get())
}
