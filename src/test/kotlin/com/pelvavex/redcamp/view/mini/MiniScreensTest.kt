/*
 * Tests MiniCourseActivity in both of its lists and the MiniPlayActivity it opens, with data from
 * the ApiServer that GrowTestSupport.start returns. open puts the optional intent_extra_from extra
 * on the intent, opens the activity through AppRun and waits for rows. It returns the server as
 * well, so tests can read likes from its data and compare them with the cards.
 */
package com.pelvavex.redcamp.view.mini

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.pelvavex.redcamp.App
import com.pelvavex.redcamp.AppRun
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.view.GrowTestSupport
import com.pelvavex.redcamp.view.GrowTestSupport.row
import com.pelvavex.redcamp.view.GrowTestSupport.rowTexts
import com.pelvavex.redcamp.view.GrowTestSupport.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.api.ApiServer

/** The mini party courses and mini videos, and their player. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MiniScreensTest {

    @After
    fun end() = AppRun.stop()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * A null type leaves the extra off, which gives the mini party course list; "2" gives the mini
     * videos.
     */
    private fun open(type: String?): Pair<MiniCourseActivity, ApiServer> {
        // Each call starts the support again, so the second open in the first test gets fresh
        // data.
        val server = GrowTestSupport.start(app)
        val intent = Intent(app, MiniCourseActivity::class.java).apply { type?.let { putExtra("intent_extra_from", it) } }
        val activity = AppRun.open(intent) as MiniCourseActivity
        AppRun.idleUntil("the mini courses") { activity.mBinding.recyclerView.adapter!!.itemCount > 0 }
        return activity to server
    }

    @Test
    fun theMiniPartyCoursesAndTheMiniVideosAreTwoLists() {
        val (courses, _) = open(null)
        assertEquals("微党课", courses.mBinding.titleBar.titleCtv!!.text.toString())
        assertEquals(3, courses.mBinding.recyclerView.adapter!!.itemCount)
        assertTrue(courses.mBinding.recyclerView.rowTexts().containsAll(listOf("一分钟读懂党史", "01:15", "王老师", "1200人观看")))

        // a pull starts the list again rather than adding the page twice
        courses.onRefresh()
        // Waits for refreshState 6, the value this wait takes as the refresh's end. The count must
        // still be 3 afterwards, so the page replaced the rows rather than being added.
        AppRun.idleUntil("the refresh") { courses.mBinding.vm!!.refreshState.value == 6 }
        assertEquals(3, courses.mBinding.recyclerView.adapter!!.itemCount)

        val (videos, _) = open("2")
        assertEquals("微视频", videos.mBinding.titleBar.titleCtv!!.text.toString())
        // The videos list holds only the video entry, none of the three courses.
        assertEquals(listOf("微视频：家乡的变化"), videos.mBinding.vm!!.mList.map { it.title })
    }

    @Test
    fun aLikeCountsOnTheCardAndOnTheServerAndASecondOneTakesItBack() {
        val (activity, server) = open(null)
        val list = activity.mBinding.recyclerView
        // Reads course 501's like count from the server's data on every call.
        fun likes() = server.data().getAsJsonArray("courses").first { it.asJsonObject["id"].asString == "501" }.asJsonObject["likeCount"].asInt

        list.row(0).findViewById<View>(R.id.item_mini_course_dianzan_ll).performClick()
        // The count goes from 4 to 5 after the first tap and back to 4 after the second, on the
        // server and on the card alike.
        AppRun.idleUntil("the like") { likes() == 5 }
        assertEquals("5", activity.mBinding.vm!!.mList[0].likeCount.get())
        // A like also adds one miniLikes row.
        assertEquals(1, server.data().getAsJsonArray("miniLikes").size())

        list.row(0).findViewById<View>(R.id.item_mini_course_dianzan_ll).performClick()
        AppRun.idleUntil("the like taken back") { likes() == 4 }
        assertEquals("4", activity.mBinding.vm!!.mList[0].likeCount.get())
        // The second tap clears the liked flag as well as lowering the count.
        assertEquals(false, activity.mBinding.vm!!.mList[0].dianZan.get())
    }

    @Test
    fun aCourseWithAVideoPlaysAndOneWithoutSaysSo() {
        val (activity, _) = open(null)
        val list = activity.mBinding.recyclerView

        list.row(2).findViewById<View>(R.id.mini_cl).performClick()
        // Row 2 has no video, so nothing starts and only the toast shows.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("暂无视频可以播放！", ShadowToast.getTextOfLatestToast())

        list.row(0).findViewById<View>(R.id.mini_cl).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MiniPlayActivity::class.java.name, started.component!!.className)
        // The player receives the operation extra used for earning points.
        assertEquals("JiFen_Operation_WeiDangKe", started.getStringExtra("intent_enter_operation_extra"))

        val player = AppRun.open(started) as MiniPlayActivity
        assertTrue(texts(player.mBinding.root).containsAll(listOf("一分钟读懂党史", "王老师")))
        // The course travels to the player as a serializable RedCourseEntity under
        // intent_extra_normal.
        assertEquals("一分钟读懂党史", (started.getSerializableExtra("intent_extra_normal") as RedCourseEntity).title)
    }
}
