/*
 * Drives the course player screen under Robolectric against the server that GrowTestSupport.start
 * brings up, then reads back either the rendered views or the server's stored JSON. The first test
 * seeds progress through the Koin-provided GrowRepo before opening the activity, so the lesson
 * list must show it. The second calls VodPlayerViewModel directly and watches the lessonProgress
 * array. AppRun.idleUntil is the wait between each action and its check.
 */
package com.pelvavex.redcamp.view.video

import android.content.Intent
import android.view.View
import com.pelvavex.redcamp.App
import com.pelvavex.redcamp.AppRun
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.model.data.LessonEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.GrowTestSupport
import com.pelvavex.redcamp.view.GrowTestSupport.row
import com.pelvavex.redcamp.view.GrowTestSupport.texts
import com.pelvavex.redcamp.view.video.viewmodel.VodPlayerViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A course's page: its description, its lessons with the user's progress, playing a lesson. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class VodPlayerActivityTest {

    @After
    fun end() = AppRun.stop()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theCourseShowsItsDescriptionAndItsLessonsWithTheProgressAndATapPlaysOne() {
        GrowTestSupport.start(app)
        val repo = GlobalContext.get().koin.get<GrowRepo>()
        // Seeds 450 for lesson 3012 before the screen opens; row 1 then expects 50%, which is 450
        // of the 900 seconds in 15:00.
        assertTrue(repo.uploadProgress("301", "3012", 450, "0", false).blockingGet().isSuccess())

        val intent = Intent(app, VodPlayerActivity::class.java).putExtra("intent_extra_normal", "301").putExtra("intent_content", "01")
        val activity = AppRun.open(intent) as VodPlayerActivity
        val lessons = { activity.supportFragmentManager.fragments.filterIsInstance<VodListFragment>().singleOrNull() }
        // The fragment is looked up anew on each poll because it may not be attached yet when the
        // activity opens.
        AppRun.idleUntil("the lessons") { lessons()?.mBinding?.recyclerView?.adapter?.itemCount == 3 }

        val list = lessons()!!.mBinding.recyclerView
        assertEquals(listOf("1", "第一章 总纲", "10:00", "已学0%"), texts(list.row(0)))
        assertEquals(listOf("2", "第二章 党员", "15:00", "已学50%"), texts(list.row(1)))
        // containsAll checks that both labels appear somewhere in the fragment, in any order.
        assertTrue(texts(lessons()!!.mBinding.root).containsAll(listOf("128人学习", "总时长：45:00")))
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<CourseDetailFragment>().single()
        assertEquals(View.GONE, detail.mBinding.dataNull.root.visibility)

        list.row(1).findViewById<View>(R.id.item_vod_ll).performClick()
        // The cover image going GONE is the sign that playback began; only then is the row's
        // selected state checked.
        AppRun.idleUntil("the lesson to start") { activity.mBinding.vodPlayerPageFengmianIv.visibility == View.GONE }
        assertTrue(list.row(1).isSelected)
    }

    @Test
    fun progressGoesUpForTheLessonThatPlaysAndNotBeforeOneDoes() {
        val server = GrowTestSupport.start(app)
        val vm = VodPlayerViewModel(GlobalContext.get().koin.get())
        // Re-reads the server's store on every call, so each check sees the current records.
        fun stored() = server.data().getAsJsonArray("lessonProgress").map { it.asJsonObject }

        // With no mCurrentPlayItem the upload is expected to be dropped; the fixed sleep gives any
        // stray request time to land before asserting none did.
        vm.uploadProgress("301", 300_000, "0")
        Thread.sleep(300)
        assertEquals(0, stored().size)

        vm.mCurrentPlayItem = LessonEntity(id = "3011", duration = 600)
        vm.uploadProgress("301", 300_000, "0")
        AppRun.idleUntil("the progress") { stored().isNotEmpty() }
        // 300_000 ms of play is stored as userTime 300, and 300 of the lesson's 600 seconds gives
        // rate 50.
        assertEquals(listOf(300, 50), stored().map { it["userTime"].asInt } + stored().map { it["rate"].asInt })

        // The trailing true marks the lesson finished; single() expects the same record to move to
        // 100 rather than a second one being added.
        vm.uploadProgress("301", 600_000, "0", true)
        AppRun.idleUntil("the finished lesson") { stored().single()["rate"].asInt == 100 }
    }
}
