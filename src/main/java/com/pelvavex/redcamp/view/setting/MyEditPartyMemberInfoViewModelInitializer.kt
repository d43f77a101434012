/*
 * Supplies a MyEditPartyMemberInfoViewModel on demand by asking Koin for the view model tied to
 * the given lifecycle owner, forwarding the optional qualifier and parameter factory unchanged.
 */
package com.pelvavex.redcamp.view.setting

import androidx.lifecycle.LifecycleOwner
import com.pelvavex.redcamp.view.setting.viewmodel.MyEditPartyMemberInfoViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class MyEditPartyMemberInfoViewModelInitializer(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> DefinitionParameters)? = null
) : Function0<MyEditPartyMemberInfoViewModel> {
    /**
     * Each call goes through Koin; with both optional arguments left null, the unqualified
     * definition is resolved with no parameters.
     */
    override fun invoke(): MyEditPartyMemberInfoViewModel =
        owner.getViewModel(MyEditPartyMemberInfoViewModel::class, qualifier, parameters)
}
