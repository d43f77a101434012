/*
 * Posts to topic 7 through PostWeiboActivity against the GrowTestSupport server, with the course
 * chosen in WeiboCourseListActivity. pickCourse opens the picker from the launch request the post
 * screen recorded, searches, and taps a row. It then hands the picker's result back with
 * receiveResult, since Robolectric does not deliver results between activities on its own. The
 * post is sent through the title bar's right-button delegate, and its outcome is read from toasts
 * and the server's weibos array.
 */
package com.pelvavex.redcamp.view.weibo

import android.content.Intent
import android.view.inputmethod.EditorInfo
import com.pelvavex.redcamp.App
import com.pelvavex.redcamp.AppRun
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.view.GrowTestSupport
import com.pelvavex.redcamp.view.GrowTestSupport.row
import com.pelvavex.redcamp.view.GrowTestSupport.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Posting to a topic of the web pages, with a course picked from the course list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PostWeiboActivityTest {

    @After
    fun end() = AppRun.stop()

    private val app = RuntimeEnvironment.getApplication()

    private fun open(): PostWeiboActivity {
        // Topic id 7 travels in the intent and is expected back as the post's topicId.
        val intent = Intent(app, PostWeiboActivity::class.java).putExtra("intent_extra_normal", "7")
        return AppRun.open(intent) as PostWeiboActivity
    }

    /** Picks the course in row [row] of the picker's results for [key]. */
    private fun pickCourse(activity: PostWeiboActivity, key: String, row: Int) {
        activity.mBinding.courseLl.performClick()
        // Clicking the course row must have started the picker for a result; this reads that
        // recorded request.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(WeiboCourseListActivity::class.java.name, request.intent.component!!.className)
        val picker = AppRun.open(request.intent) as WeiboCourseListActivity
        // All four courses load before the search, so the later count of 2 shows the filter took
        // effect.
        AppRun.idleUntil("the courses") { picker.mBinding.recyclerView.adapter!!.itemCount == 4 }
        picker.mBinding.searchEt.setText(key)
        // The search runs on the keyboard's search action, which is sent straight to the field
        // here.
        picker.mBinding.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppRun.idleUntil("the matching courses") { picker.mBinding.recyclerView.adapter!!.itemCount == 2 }

        picker.mBinding.recyclerView.row(row).findViewById<android.view.View>(R.id.item_weibo_course_ll).performClick()
        // The tap is expected to finish the picker with its result set; that result is then passed
        // to the post screen by hand.
        assertTrue(picker.isFinishing)
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    @Test
    fun aPostWithItsCourseReachesTheTopic() {
        val server = GrowTestSupport.start(app)
        val activity = open()

        // Row 1 of the results for this key is the course with id 102, as the later assertions on
        // its title and courseId show.
        pickCourse(activity, "党史", 1)
        activity.mBinding.executePendingBindings()
        assertTrue(texts(activity.mBinding.courseLl).contains("党史学习第二讲"))

        activity.mBinding.contentTET.setText("学习心得")
        // The counter shows the text's length: four characters give "4".
        assertEquals("4", activity.mBinding.tvCount.text.toString())
        activity.mBinding.titleBar.delegate!!.onClickRightCtv()
        AppRun.idleUntil("the post") { activity.isFinishing }

        AppRun.idleUntil("the toast 发布成功") { ShadowToast.showedToast("发布成功") }
        val post = server.data().getAsJsonArray("weibos").single().asJsonObject
        // asString reads a JSON string or number alike, so either form of topicId and courseId
        // passes.
        assertEquals(listOf("学习心得", "7", "102"), listOf(post["content"].asString, post["topicId"].asString, post["courseId"].asString))
    }

    @Test
    fun aPostNeedsACourseAndIsRefusedForASensitiveWord() {
        val server = GrowTestSupport.start(app)
        val activity = open()
        activity.mBinding.contentTET.setText("这里有违禁词")

        activity.mBinding.titleBar.delegate!!.onClickRightCtv()
        // The refusal for a missing course is read at once with no idle wait, so the toast is
        // expected synchronously on the click.
        assertEquals("请选择关联课程", ShadowToast.getTextOfLatestToast())

        pickCourse(activity, "党史", 0)
        activity.mBinding.titleBar.delegate!!.onClickRightCtv()
        AppRun.idleUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "内容包含敏感词：违禁词" }
        // A refused post must neither finish the screen nor reach the server.
        assertFalse(activity.isFinishing)
        assertEquals(0, server.data().getAsJsonArray("weibos").size())
    }
}
