/*
 * Opens the grow tab's course screens directly by Intent through AppRun, after
 * GrowTestSupport.start has prepared the app for each test. Each test waits until the list adapter
 * or the view model is filled, then checks texts read from the rows or the binding. For a tapped
 * row it checks the explicit intent the row starts, its target class and extras, without opening
 * that screen. The live page tests go through live(), which returns only once the live's info has
 * loaded.
 */
package com.pelvavex.redcamp.view.course

import android.content.Intent
import android.view.View
import com.pelvavex.redcamp.App
import com.pelvavex.redcamp.AppRun
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.view.GrowTestSupport
import com.pelvavex.redcamp.view.GrowTestSupport.row
import com.pelvavex.redcamp.view.GrowTestSupport.rowTexts
import com.pelvavex.redcamp.view.GrowTestSupport.texts
import com.pelvavex.redcamp.view.live.PreLiveActivity
import com.pelvavex.redcamp.view.live.PreLiveFragment
import com.pelvavex.redcamp.view.red.RedActivity
import com.pelvavex.redcamp.view.video.VodPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The grow tab's course screens: the school, the knowledge base, the red lecture hall and a live. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CourseScreensTest {

    @After
    fun end() = AppRun.stop()

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun standIn() {
        GrowTestSupport.start(app)
    }

    @Test
    fun theSchoolListsItsCoursesAndACourseOpensItsPlayer() {
        val activity = AppRun.open(Intent(RuntimeEnvironment.getApplication(), ClassActivity::class.java)) as ClassActivity
        val list = activity.mBinding.recyclerView
        AppRun.idleUntil("the school's courses") { list.adapter!!.itemCount > 0 }

        assertEquals("先锋学院", activity.mBinding.titleBar.titleCtv.text.toString())
        // Titles are read in adapter order, so both the order and the count of five courses are
        // checked.
        assertEquals(listOf("党章学习（视频课）", "理论学习（音频课）", "党员的权利与义务", "组织生活会怎么开", "党史学习入门"),
            (0 until list.adapter!!.itemCount).map { list.row(it).findViewById<android.widget.TextView>(R.id.title_tv).text.toString() })

        // Tapping the second course must start VodPlayerActivity with that course's extras.
        list.row(1).findViewById<View>(R.id.know_rl).performClick()
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(VodPlayerActivity::class.java.name, it.component!!.className)
            assertEquals("302", it.getStringExtra("intent_extra_normal"))
            assertEquals("02", it.getStringExtra("intent_content"))
        }
    }

    @Test
    fun theKnowledgeBaseListsItsCourses() {
        val activity = AppRun.open(Intent(RuntimeEnvironment.getApplication(), KnowledgeActivity::class.java)) as KnowledgeActivity
        AppRun.idleUntil("the knowledge courses") { activity.mBinding.recyclerView.adapter!!.itemCount > 0 }

        val texts = activity.mBinding.recyclerView.rowTexts()
        assertTrue(texts.containsAll(listOf("党员应知应会一百问", "发展党员工作流程")))
        // The knowledge base lists its own courses, not the school's video course.
        assertFalse(texts.contains("党章学习（视频课）"))
    }

    @Test
    fun theLectureHallListsItsLivesAndALiveOpensItsPage() {
        val activity = AppRun.open(Intent(RuntimeEnvironment.getApplication(), RedActivity::class.java)) as RedActivity
        val list = activity.mBinding.recyclerView
        AppRun.idleUntil("the lives") { list.adapter!!.itemCount > 0 }

        assertEquals(5, list.adapter!!.itemCount)
        // The five lives cover different states, so their row labels differ.
        assertTrue(list.rowTexts().containsAll(listOf("党史中的红色记忆", "查看回放", "进入直播", "敬请期待", "回放生成中")))

        list.row(0).findViewById<View>(R.id.item_read_cl).performClick()
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(PreLiveActivity::class.java.name, it.component!!.className)
            assertEquals("201", it.getStringExtra("intent_extra_normal"))
        }
    }

    private fun live(id: String): PreLiveActivity {
        val intent = Intent(app, PreLiveActivity::class.java).putExtra("intent_extra_normal", id)
        val activity = AppRun.open(intent) as PreLiveActivity
        // vm!! throws if the binding has no view model yet; the wait ends once mInfo has loaded.
        AppRun.idleUntil("the live") { activity.mBinding.vm!!.mInfo != null }
        return activity
    }

    @Test
    fun aLiveNotYetStartedShowsItsDetailsAndWaits() {
        val b = live("203").mBinding

        assertTrue(texts(b.root).containsAll(listOf("基层党建工作讲座", "主讲人：赵老师", "直播尚未开始，请稍后进入！")))
        // A live that has not started yet shows no play button.
        assertEquals(View.GONE, b.preLiveStartPlayIv.visibility)
    }

    @Test
    fun aReplayPlaysOnThePageAndItsIntroductionIsShown() {
        val activity = live("201")
        val b = activity.mBinding
        assertEquals(View.VISIBLE, b.preLiveStartPlayIv.visibility)
        assertEquals(View.GONE, b.videoView.visibility)

        b.preLiveStartPlayIv.performClick()
        // executePendingBindings applies the click's binding changes at once, so the visibility
        // checks see them.
        b.executePendingBindings()

        assertEquals(View.VISIBLE, b.videoView.visibility)
        assertEquals(View.GONE, b.preLiveCoverIv.visibility)
        val intro = activity.supportFragmentManager.fragments.filterIsInstance<PreLiveFragment>().single()
        // The introduction fragment's empty-data view is hidden, so the introduction has content.
        assertEquals(View.GONE, intro.mBinding.dataNull.root.visibility)
    }

    @Test
    fun aLiveThatIsGoneClosesItsPageWithTheMessage() {
        // No live answers to this id, so loading fails and the page closes itself.
        val intent = Intent(app, PreLiveActivity::class.java).putExtra("intent_extra_normal", "999")
        val activity = AppRun.open(intent) as PreLiveActivity

        AppRun.idleUntil("the failed answer") { activity.isFinishing }
        // showedToast checks every toast shown so far, not only the latest one.
        AppRun.idleUntil("the toast 直播数据加载失败！") { org.robolectric.shadows.ShadowToast.showedToast("直播数据加载失败！") }
    }
}
