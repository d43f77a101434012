/*
 * Checks BaseFragment's first-load rule through a real FragmentManager: Page records the isRefresh
 * flag of every loadData call, and each test adds it to a freshly set-up activity and compares the
 * whole record. A plain page must load exactly once when its view is made. A lazy page must not
 * load while its user-visible hint is false, or while it was added hidden. It must load once when
 * it becomes visible, and later visibility changes must not load it again. Every transaction uses
 * commitNow, so the fragment has reached its state before the assertions run.
 */
package com.pelvavex.redcamp.view.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.LayoutStateBinding
import com.pelvavex.redcamp.databinding.LayoutStateBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A page's first load: at once for a plain page (MainActivity's tabs), and for a lazy page
 * (PartyMemberListActivity's, RoomActivity's pager pages) only once it is shown, and only once.
 */
@RunWith(RobolectricTestRunner::class)
class BaseFragmentLazyLoadTest {

    class Page : BaseFragment<LayoutStateBinding>() {
        /**
         * One entry per loadData call, holding its isRefresh flag; the tests compare the whole
         * list, so a second load fails them as surely as a missing one.
         */
        val loads = mutableListOf<Boolean>()

        override fun getLayoutId(): Int = R.layout.layout_state

        override fun initView() {}

        override fun loadData(isRefresh: Boolean) {
            loads.add(isRefresh)
        }

        // binds the layout itself, without the app's binding mapper
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // The override replaces BaseFragment's own onCreateView, so mBinding has to be
            // assigned here before the root view is returned.
            mBinding = LayoutStateBindingImpl(null, inflater.inflate(layoutId, container, false))
            return mBinding.root
        }
    }

    private lateinit var fragments: FragmentManager

    @Before
    fun host() {
        // A new activity per test, already resumed by setup(), so an added fragment goes straight
        // to resumed on commitNow.
        fragments = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
    }

    @Test
    fun aPlainPageLoadsOnceWhenItsViewIsMade() {
        val page = Page()
        fragments.beginTransaction().add(android.R.id.content, page).commitNow()

        assertEquals(listOf(true), page.loads)
        assertEquals(true, page.isPrepared)
    }

    @Test
    fun aLazyPagerPageLoadsWhenItBecomesTheCurrentPageAndOnlyOnce() {
        val page = Page().apply {
            // The hint is false before the page is added, as for a pager page off screen, so
            // making the view alone must not load.
            isLazyLoad = true
            @Suppress("DEPRECATION")
            userVisibleHint = false
        }
        fragments.beginTransaction().add(android.R.id.content, page).commitNow()
        assertEquals(emptyList<Boolean>(), page.loads)

        @Suppress("DEPRECATION")
        page.userVisibleHint = true
        assertEquals(listOf(true), page.loads)

        // Hiding and showing again after the first load leaves the record at [true], which proves
        // the load happens only once.
        @Suppress("DEPRECATION")
        page.userVisibleHint = false
        @Suppress("DEPRECATION")
        page.userVisibleHint = true
        assertEquals(listOf(true), page.loads)
    }

    @Test
    fun aLazyHiddenPageLoadsWhenShown() {
        val page = Page().apply { lazyLoad = true }
        // Adding and hiding in the same transaction means the page is never visible when its view
        // is made.
        fragments.beginTransaction().add(android.R.id.content, page).hide(page).commitNow()
        assertEquals(emptyList<Boolean>(), page.loads)

        // Showing a hidden fragment makes it visible, and that alone has to trigger the first
        // load.
        fragments.beginTransaction().show(page).commitNow()
        assertEquals(listOf(true), page.loads)
    }
}
