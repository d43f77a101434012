/*
 * Binds the shared load-state layout to a PagedViewModel and a LoadingInterface, and checks the
 * behaviour on a failed load. Right after binding, the loading bar shows. After stopLoad and
 * status -1, the bar is gone and the error text shows, and a click on that text calls onRefresh
 * exactly once. A lifecycle owner pinned at RESUMED lets LiveData in the view model reach the
 * views.
 */
package com.pelvavex.redcamp.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.viewmodel.PagedViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutStateBindingTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun aFailedLoadOffersARetryThatReloadsThePage() {
        val binding: LayoutStateBinding =
            LayoutStateBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.layout_state, null))
        // Without a started owner, LiveData changes wouldn't reach the views.
        binding.setLifecycleOwner(object : LifecycleOwner {
            private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
        })
        // Counts the calls the retry makes into refresh.
        var reloads = 0
        val vm = PagedViewModel()
        binding.vm = vm
        binding.refresh = object : LoadingInterface {
            override fun onRefresh() {
                reloads++
            }
        }
        binding.executePendingBindings()
        // A new PagedViewModel binds as loading.
        assertEquals(View.VISIBLE, binding.stateLoadingPb.visibility)

        // stopLoad comes first, then the failure status, and both are applied by one
        // executePendingBindings.
        vm.stopLoad()
        vm.status = -1
        binding.executePendingBindings()
        // The click goes straight to the error text; it must call onRefresh through the bound
        // refresh interface.
        binding.stateErrorTv.performClick()

        assertEquals(View.GONE, binding.stateLoadingPb.visibility)
        assertEquals(View.VISIBLE, binding.stateErrorTv.visibility)
        assertEquals(1, reloads)
    }
}
