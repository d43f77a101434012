/*
 * Supplies the SettingViewModel used by MyWordActivity through Koin, scoped to the given lifecycle
 * owner; MyWordActivity passes it to lazy, so it is invoked once per activity.
 */
package com.pelvavex.redcamp.view.setting

import androidx.lifecycle.LifecycleOwner
import com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class MyWordActivityViewModelInitializer(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> DefinitionParameters)? = null
) : Function0<SettingViewModel> {
    override fun invoke(): SettingViewModel =
        owner.getViewModel(SettingViewModel::class, qualifier, parameters)
}
