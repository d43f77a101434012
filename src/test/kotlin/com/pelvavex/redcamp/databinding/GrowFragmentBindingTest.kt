/*
 * Binds the grow_fragment layout to a GrowViewModel built on the app's Retrofit clients and checks
 * two behaviours. The course list appears once the view model's list gets an item, and the refresh
 * layout's footer follows setRefreshStatus. A lifecycle owner pinned at RESUMED lets LiveData
 * reach the views, and idle moves the looper's clock so that posted footer changes run before the
 * checks.
 */
package com.pelvavex.redcamp.databinding

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.network.NetMgr
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.model.remote.APP_DOMAIN
import com.pelvavex.redcamp.model.remote.GrowApi
import com.pelvavex.redcamp.model.remote.UserApi
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.grow.viewmodel.GrowViewModel
import com.pelvavex.redcamp.view.grow.viewmodel.RedCourseWrapper
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.footer.ClassicsFooter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GrowFragmentBindingTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private lateinit var binding: GrowFragmentBinding
    private lateinit var vm: GrowViewModel

    @Before
    fun bind() {
        // Both APIs share one Retrofit instance built for APP_DOMAIN. These tests make no call
        // through them.
        val retrofit = NetMgr.getRetrofit(APP_DOMAIN)
        vm = GrowViewModel(GrowRepo(retrofit.create(GrowApi::class.java), retrofit.create(UserApi::class.java)))
        // The Impl is built directly from the inflated root with no binding component, skipping
        // DataBindingUtil.
        binding = GrowFragmentBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.grow_fragment, null))
        // LiveData (vm.refreshState) reaches the views only while an owner is started
        binding.setLifecycleOwner(object : LifecycleOwner {
            // The registry is moved straight to RESUMED, with no owner behind it that could stop
            // it.
            private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
        })
        binding.vm = vm
        binding.executePendingBindings()
    }

    @Test
    fun theRedListShowsOnceItHasCourses() {
        // With an empty list, the course list starts hidden.
        assertEquals(View.GONE, binding.redRv.visibility)

        // The only change is one item added to the view model's list, yet it is enough to show the
        // list after executePendingBindings.
        vm.mRedList.add(RedCourseWrapper(RedCourseEntity(id = "1", title = "党史第一课", liveStatus = 2)))
        binding.executePendingBindings()

        assertEquals(View.VISIBLE, binding.redRv.visibility)
    }

    @Test
    fun aShortPageEndsLoadingWithNoMoreDataAndAFullRefreshAllowsMore() {
        // These arguments are the case the test name calls a short page that isn't a full refresh.
        // The footer must then become the classic footer showing its no-more-data text.
        vm.setRefreshStatus(false, 3)
        idle()

        val footer = binding.refreshLayout.refreshFooter
        assertTrue(footer is ClassicsFooter)
        // the text App sets at the start (the library's own string when none is set)
        assertTrue(texts(footer!!.view).contains(ClassicsFooter.REFRESH_FOOTER_NOTHING))

        // A full refresh with 10 must bring back the ball-pulse footer, which allows loading more.
        vm.setRefreshStatus(true, 10)
        idle()

        assertTrue(binding.refreshLayout.refreshFooter is BallPulseFooter)
    }

    private fun idle() {
        // Advances the clock by 2 s, so that delayed work posted by the refresh layout runs too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * Unlike AppRun.texts, this walk also collects hidden and blank texts.
     */
    private fun texts(view: View): List<CharSequence> = when (view) {
        is TextView -> listOf(view.text)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
