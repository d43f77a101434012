/*
 * Tests the grow tab's fragment on its own, attached to a bare AppCompatActivity rather than to
 * the main screen. Each test calls open. It first starts GrowTestSupport with the application and
 * an account type, then opens Host through AppRun, adds a new GrowFragment into the content view
 * and waits until both course lists have rows. The tests click entries and read the intents that
 * Robolectric's shadow of the host records. The After hook stops AppRun, so nothing carries over
 * into the next test.
 */
package com.pelvavex.redcamp.view.grow

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pelvavex.redcamp.App
import com.pelvavex.redcamp.AppRun
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.view.GrowTestSupport
import com.pelvavex.redcamp.view.GrowTestSupport.row
import com.pelvavex.redcamp.view.GrowTestSupport.rowTexts
import com.pelvavex.redcamp.view.course.ClassActivity
import com.pelvavex.redcamp.view.course.KnowledgeActivity
import com.pelvavex.redcamp.view.live.PreLiveActivity
import com.pelvavex.redcamp.view.mini.MiniCourseActivity
import com.pelvavex.redcamp.view.red.RedActivity
import com.pelvavex.redcamp.view.search.MySearchActivity
import com.pelvavex.redcamp.view.video.VodPlayerActivity
import com.pelvavex.redcamp.view.web.WebActivity
import com.pelvavex.redcamp.view.widget.CommonTitleBar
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

/** The grow tab in a plain host (the main screen holds it in the app). */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class GrowFragmentTest {

    /**
     * Runs after every test, failed ones included, so each test begins with AppRun stopped.
     */
    @After
    fun end() = AppRun.stop()

    /**
     * A minimal host activity. The theme is set before super.onCreate because AppCompatActivity
     * needs an AppCompat theme in place before its views are created.
     */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * The type defaults to 2 and is passed unchanged to GrowTestSupport.start; the party-affairs
     * test passes 1. The order matters: the support starts first, then the host, then the
     * fragment.
     */
    private fun open(type: Int = 2): Pair<Host, GrowFragment> {
        GrowTestSupport.start(RuntimeEnvironment.getApplication(), type)
        val host = AppRun.open(Intent(RuntimeEnvironment.getApplication(), Host::class.java)) as Host
        val fragment = GrowFragment()
        // commitNow adds the fragment at once, so mBinding already exists when the wait below
        // reads it.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Both adapters are read with !!, so the fragment must have set them by now. The wait ends
        // only when both lists have rows, not just one of them.
        AppRun.idleUntil("the courses") { fragment.mBinding.contentRv.adapter!!.itemCount > 0 && fragment.mBinding.redRv.adapter!!.itemCount > 0 }
        return host to fragment
    }

    @Test
    fun theTabShowsTheRecommendedCoursesAndEndsItsRefreshOnEveryPull() {
        val (_, fragment) = open()

        // containsAll checks only that these titles are present, not their order or position.
        assertTrue(fragment.mBinding.redRv.rowTexts().containsAll(listOf("党史中的红色记忆", "新时代的青年担当", "基层党建工作讲座", "红色家书诵读")))
        assertTrue(fragment.mBinding.contentRv.rowTexts().containsAll(listOf("党章学习（视频课）", "理论学习（音频课）", "音频")))
        val vm = fragment.mBinding.vm!!
        // refreshState 2 is the value this wait's label treats as the refresh's end. mHasBanners
        // must also be true, so the banner request has returned as well.
        AppRun.idleUntil("the end of the refresh") { vm.refreshState.value == 2 && vm.mHasBanners.get() }

        // a pull runs the three requests again and ends again
        vm.refreshState.value = 0
        // Passing true runs the load the way a pull to refresh does.
        fragment.loadData(true)
        AppRun.idleUntil("the end of the second refresh") { vm.refreshState.value == 2 }
    }

    @Test
    fun theEntriesOpenTheirScreens() {
        val (host, fragment) = open()
        val b = fragment.mBinding
        // nextStartedActivity removes and returns the oldest intent not yet read, so each call
        // pairs with the click just before it. A click that starts nothing returns null, and
        // component!! then fails the test.
        fun next() = shadowOf(host).nextStartedActivity

        b.oneTv.performClick(); assertEquals(RedActivity::class.java.name, next().component!!.className)
        b.xfAllTv.performClick(); assertEquals(ClassActivity::class.java.name, next().component!!.className)
        // fiveTv opens the mini course screen without the from extra, while sixTv below passes
        // "2". MiniScreensTest.open uses the same extra to choose between its two lists.
        b.fiveTv.performClick(); next().let {
            assertEquals(MiniCourseActivity::class.java.name, it.component!!.className)
            assertNull(it.getStringExtra("intent_extra_from"))
        }
        b.sixTv.performClick(); assertEquals("2", next().getStringExtra("intent_extra_from"))
        b.sevenTv.performClick(); assertEquals(KnowledgeActivity::class.java.name, next().component!!.className)
        b.eightTv.performClick(); next().let {
            assertEquals(WebActivity::class.java.name, it.component!!.className)
            // The library URL must end with the test token as its only query parameter.
            assertTrue(it.getStringExtra("intent_extra_normal")!!.endsWith("library?token=" + GrowTestSupport.TOKEN))
        }
        // With account type 2, this entry opens a URL that ends with the token followed by uid=1.
        b.threeTv.performClick(); assertTrue(next().getStringExtra("intent_extra_normal")!!.endsWith("token=${GrowTestSupport.TOKEN}&uid=1"))
        // The search entry is reached through the title bar's delegate callback, not through a
        // view click.
        b.titleBar.delegate!!.onClickRightCtv(); assertEquals(MySearchActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun theCourseCardsOpenTheLiveAndThePlayer() {
        val (host, fragment) = open()

        // row(1) is the second live card; its pre-live page must receive the id "202".
        fragment.mBinding.redRv.row(1).findViewById<android.view.View>(R.id.red_cl).performClick()
        shadowOf(host).nextStartedActivity.let {
            assertEquals(PreLiveActivity::class.java.name, it.component!!.className)
            assertEquals("202", it.getStringExtra("intent_extra_normal"))
        }

        // The second course card opens the player with id "302" and the content extra "02".
        fragment.mBinding.contentRv.row(1).findViewById<android.view.View>(R.id.class_cl).performClick()
        shadowOf(host).nextStartedActivity.let {
            assertEquals(VodPlayerActivity::class.java.name, it.component!!.className)
            assertEquals("302", it.getStringExtra("intent_extra_normal"))
            assertEquals("02", it.getStringExtra("intent_content"))
        }
    }

    @Test
    fun onlyPartyAffairsAccountsEnterThePartyAffairsSchool() {
        // Type 1 is the account that the test's name says is refused entry to the party-affairs
        // school.
        val (host, fragment) = open(type = 1)

        fragment.mBinding.threeTv.performClick()

        // Null here means the click started no activity at all; the refusal shows only as the
        // toast checked below.
        assertNull(shadowOf(host).nextStartedActivity)
        assertEquals("仅限党务人员进入", ShadowToast.getTextOfLatestToast())
    }
}
