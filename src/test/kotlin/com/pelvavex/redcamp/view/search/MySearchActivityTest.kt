/*
 * Drives MySearchActivity with seeded data from GrowTestSupport.start: a search opens the result
 * pages, and the tests read each page's view model and lists. The EnterSearchType extra picks the
 * pager page that shows first: an empty value opens the combined page at 0, and the mini-course
 * value opens page 2. The combined page lists its matches by kind, and its course section's more
 * link moves the pager to the course page. Each search adds its word to the search history, with
 * the newest word first.
 */
package com.pelvavex.redcamp.view.search

import android.content.Intent
import android.view.View
import com.pelvavex.redcamp.App
import com.pelvavex.redcamp.AppRun
import com.pelvavex.redcamp.view.GrowTestSupport
import com.pelvavex.redcamp.view.GrowTestSupport.rowTexts
import com.pelvavex.redcamp.view.GrowTestSupport.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Searching the courses, the mini courses and the library. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MySearchActivityTest {

    @After
    fun end() = AppRun.stop()

    /**
     * The Robolectric application that the App config sets up, used for the intents and the setup.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun standIn() {
        GrowTestSupport.start(app)
    }

    /**
     * Opens the search screen from the given entry type, types the key and presses search; the
     * screen is returned at once, without waiting for results.
     */
    private fun search(from: String, key: String): MySearchActivity {
        val intent = Intent(app, MySearchActivity::class.java).putExtra("EnterSearchType", from)
        val activity = AppRun.open(intent) as MySearchActivity
        activity.mBinding.mySearchInputEt.setText(key)
        activity.mBinding.mySearchToSearchTv.performClick()
        return activity
    }

    /**
     * The first fragment of type T on the screen; it fails if no such fragment was added.
     */
    private inline fun <reified T> MySearchActivity.page(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().first()

    @Test
    fun aSearchShowsEachKindThatMatchesAndKeepsTheWordInTheHistory() {
        val activity = search("", "党史")
        // Waits for the result area to show and for its pages to be added.
        AppRun.idleUntil("the results") { activity.mBinding.mySearchDataCl.visibility == View.VISIBLE && activity.supportFragmentManager.fragments.isNotEmpty() }
        val all = activity.page<SearchZongHeFragment>()
        // The view model's flag turns true once the combined results have arrived.
        AppRun.idleUntil("the combined results") { all.mBinding.vm!!.haveSearchDate.get() }

        // Both matching courses, in the order the view model holds them.
        assertEquals(listOf("党史中的红色记忆", "党史学习入门"), all.mBinding.vm!!.mCourseList.map { it.title })
        assertTrue(all.mBinding.searchZhWkRv.rowTexts().contains("一分钟读懂党史"))
        assertTrue(all.mBinding.searchZhLibRv.rowTexts().containsAll(listOf("党史简明读本", "编写组")))
        assertEquals(0, activity.mBinding.viewPager.currentItem)
        // After a search the history area is hidden, yet it already holds the searched word.
        assertEquals(View.GONE, activity.mBinding.mySearchHistoryCl.visibility)
        assertEquals(listOf("党史"), texts(activity.mBinding.mySearchHistoryView))

        // "all" of the courses: their own page, which pages the same results
        all.mBinding.searchZhKcAllTv.performClick()
        // The more link moves the pager to page 1, the course page.
        assertEquals(1, activity.mBinding.viewPager.currentItem)
        val courses = activity.supportFragmentManager.fragments.filterIsInstance<SearchDataListFragment>()[0]
        // The course page lists the same two course matches.
        AppRun.idleUntil("the course page") { courses.mBinding.recyclerView.adapter!!.itemCount == 2 }
    }

    @Test
    fun fromTheMiniCoursesTheMiniResultsComeFirstAndANewWordSearchesAgain() {
        // Entering from the mini courses opens pager page 2.
        val activity = search("EnterSearchType_WeiDangKe", "党史")
        assertEquals(2, activity.mBinding.viewPager.currentItem)
        // Waits for the three list pages; the second one is the mini-course page.
        AppRun.idleUntil("the pages") { activity.supportFragmentManager.fragments.filterIsInstance<SearchDataListFragment>().size == 3 }
        val minis = activity.supportFragmentManager.fragments.filterIsInstance<SearchDataListFragment>()[1]
        AppRun.idleUntil("the mini results") { minis.mBinding.recyclerView.adapter?.itemCount == 1 }

        activity.mBinding.mySearchInputEt.setText("微视频")
        activity.mBinding.mySearchToSearchTv.performClick()
        // The mini page's view model items are MiniCourseItemWrapper entries; after the new
        // search, only the one title that matches the new word is left.
        AppRun.idleUntil("the new mini results") { minis.mBinding.vm!!.mList.map { (it as com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseItemWrapper).title } == listOf("微视频：家乡的变化") }
        // The new word is put before the earlier one in the history.
        assertEquals(listOf("微视频", "党史"), texts(activity.mBinding.mySearchHistoryView))
    }
}
