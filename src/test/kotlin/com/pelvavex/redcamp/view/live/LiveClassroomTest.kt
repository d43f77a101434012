/*
 * Drives the live classroom from the launcher, against the ApiServer returned by AppRun.start and
 * an IM endpoint on a local port. Before each test, account 1 logs in through the UserRepo taken
 * from Koin, and its user info, token and IM token are stored, so the launcher opens the main
 * screen. preLive walks the grow tab to a named course card, classroom presses the pre-live play
 * button, and entered opens the resulting intent and waits to be joined. Other acts as a second
 * member over plain HttpURLConnection, so texts can be checked in both directions.
 */
package com.pelvavex.redcamp.view.live

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.gson.JsonParser
import com.pelvavex.redcamp.AppRun
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.SpUtil
import com.pelvavex.redcamp.model.repo.UserRepo
import com.pelvavex.redcamp.view.GrowTestSupport
import com.pelvavex.redcamp.view.grow.GrowFragment
import com.pelvavex.redcamp.view.main.MainActivity
import com.pelvavex.redcamp.view.GrowTestSupport.row
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.api.ApiServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** The live classroom, from the launcher: the grow tab's live course, its classroom, chat and emoticons. */
@RunWith(RobolectricTestRunner::class)
class LiveClassroomTest {

    /**
     * Set in the Before hook; the last test reads its data to find the recorded watch time.
     */
    private lateinit var api: ApiServer

    /** Another member of the classroom, straight at the IM stand-in: account 13800000002 as 李四. */
    private object Other {
        /**
         * join replaces this with a new queue, so heard never reads lines left over from an
         * earlier test's connection.
         */
        var got = LinkedBlockingQueue<String>()

        /**
         * Every request carries the second account and its IM token as headers. Unless stream is
         * true, the whole response is read before returning, so the request has finished. With
         * stream set, the caller reads the body itself.
         */
        fun post(path: String, body: String, stream: Boolean = false): HttpURLConnection =
            (URL("http://127.0.0.1:6062/$path").openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                doOutput = true
                setRequestProperty("account", "13800000002")
                setRequestProperty("token", "im-13800000002-b82e41")
                outputStream.use { it.write(body.toByteArray()) }
                if (!stream) inputStream.readBytes()
            }

        fun join() {
            // The connect request is opened as a stream and kept open; its body then delivers this
            // member's messages line by line.
            val lines = post("tim/connect", """{"account":"13800000002","token":"im-13800000002-b82e41"}""", true)
                .inputStream.bufferedReader()
            // The first line must report the connection before any other request is sent.
            assertTrue(lines.readLine().contains("connected"))
            val mine = LinkedBlockingQueue<String>().also { got = it }
            // The daemon thread copies every later line into the queue and never keeps the JVM
            // alive. It writes to mine, not got, so a later join cannot mix two connections.
            thread(isDaemon = true) { lines.forEachLine { mine.add(it) } }
            // Group 7202 is the same number that ends the classroom's stream path in the first
            // test.
            post("tim/group/join", """{"group_id":"7202"}""")
            post("tim/profile/set", """{"nick":"李四"}""")
        }

        fun say(text: String) = post("tim/group/send", """{"group_id":"7202","text":"$text"}""")

        /**
         * Waits up to ten seconds for the next line; a timeout gives null, and !! fails the test.
         * Each line is parsed as JSON, and only its text field is returned.
         */
        fun heard(): String = JsonParser.parseString(got.poll(10, TimeUnit.SECONDS)!!).asJsonObject["text"].asString
    }

    @Before
    fun standIns() {
        api = AppRun.start()
        // Stored before any screen opens, so the launcher already sees it on its first start.
        SpUtil.put("sp_agree_enter", true)
        // blockingGet waits for the login to finish; data!! fails the setup if no data came back.
        val login = GlobalContext.get().koin.get<UserRepo>().login("13800000001", "abc12345").blockingGet().data!!
        // The stored user info is a copy that carries the login token, which the response gives
        // beside userInfo.
        AccountUtils.updateOrSave(login.userInfo!!.copy(token = login.token))
        SpUtil.put("sp_current_im_token", login.imToken!!)
    }

    @After
    fun end() = AppRun.stop()

    /** The launcher, the grow tab, the course of that title: its pre-live page. */
    private fun preLive(title: String): PreLiveActivity {
        val main = AppRun.next(AppRun.launch())
        main.findViewById<View>(R.id.third_tv).performClick()
        // The wait ends when a known live course title appears anywhere in the window.
        AppRun.idleUntil("the grow tab") { AppRun.find(main.window.decorView, "党史中的红色记忆") != null }
        // the live courses' row, each card made and bound by the list's adapter
        val list = (main as MainActivity).supportFragmentManager.fragments.filterIsInstance<GrowFragment>().single().mBinding.redRv
        // Cards are found by title rather than position, so card order does not matter; first
        // throws if no card has the title.
        val card = (0 until list.adapter!!.itemCount).map { list.row(it) }.first { title in GrowTestSupport.texts(it) }
        card.findViewById<View>(R.id.red_cl).performClick()
        return AppRun.next(main) as PreLiveActivity
    }

    /** The live course's classroom, entered from its pre-live page. */
    private fun classroom(): Pair<PreLiveActivity, Intent> {
        val pre = preLive("新时代的青年担当")
        // The play button may appear only after the page loads, so clicking before it shows would
        // do nothing.
        AppRun.idleUntil("the play button") { pre.mBinding.preLiveStartPlayIv.isShown }
        pre.mBinding.preLiveStartPlayIv.performClick()
        // The classroom is not opened here. entered opens the intent through AppRun, while the
        // points test uses Robolectric's controller so it can drive the lifecycle.
        return pre to shadowOf(pre).nextStartedActivity
    }

    private fun entered(): LiveVideoCourseActivity {
        val live = AppRun.open(classroom().second) as LiveVideoCourseActivity
        joined(live)
        return live
    }

    /** Its classroom joined: the loading view gone, the greeting shown (the pre-live page's chat tab joins as well). */
    private fun joined(live: LiveVideoCourseActivity) = AppRun.idleUntil("the classroom") {
        // Both conditions must hold: the loading view hidden and the greeting toast shown at some
        // point. showedToast looks at every toast so far, so later toasts do not hide it.
        !live.mBinding.chatEmptyLoadingLayout.isShowing && ShadowToast.showedToast("进入课堂成功")
    }

    /** The chat panel of the classroom or of the pre-live page's chat tab. */
    private fun chat(activity: Activity): ChatFragment = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        .fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<ChatFragment>().single()

    /**
     * Each row is built from the ListView adapter with no recycled view and read as a TextView, so
     * every line is seen, not just those laid out.
     */
    private fun ChatFragment.lines(): List<CharSequence> =
        mBinding.chatContextListview.let { list -> (0 until list.adapter.count).map { (list.adapter.getView(it, null, list) as android.widget.TextView).text } }

    private fun send(chat: ChatFragment, text: String) {
        // The input is found by its hint and the button by its label, as a user would find them.
        AppRun.type(chat.mBinding.root, AppRun.context.getString(R.string.chat_hint), text)
        AppRun.click(chat.mBinding.root, AppRun.context.getString(R.string.chat_send))
    }

    @Test
    fun aLiveCourseOpensItsClassroomAndItsStreamAndOneNotYetLiveShowsTheRetryText() {
        val live = entered()
        // The stream path ends with the course's group number.
        assertEquals("rtmp://127.0.0.1:1935/live/7202", live.mBinding.videoView.localSource.source)

        // This course is not live yet, so its pre-live page is used only for the chat tab's empty
        // state.
        val waiting = preLive("基层党建工作讲座")
        AppRun.idleUntil("the chat tab") { AppRun.find(waiting.window.decorView, "聊天") != null }
        AppRun.click(waiting.window.decorView, "聊天")
        val tab = waiting.supportFragmentManager.fragments.filterIsInstance<PreLiveChatFragment>().single()
        AppRun.idleUntil("the retry text") { AppRun.texts(tab.mBinding.chatEmptyLoadingLayout).contains("直播尚未开始，请稍后进入！") }
    }

    @Test
    fun aTextSentReachesTheClassAndAnotherMembersTextShowsWithItsNickAndAnEmptyOneIsRefused() {
        // Other joins before the classroom is entered, so it is already a group member when the
        // first text is sent.
        Other.join()
        val chat = chat(entered())

        send(chat, "老师好")
        // The text reaches Other unchanged, without the 我： prefix the sender's own line shows.
        assertEquals("老师好", Other.heard())
        // Exactly one line is expected here. In the classroom, another member's text shows as a
        // toast and not as a line, which is why the count stays 1 below.
        AppRun.idleUntil("the sent text") { chat.lines().map { it.toString() } == listOf("我：老师好") }

        Other.say("大家好")
        AppRun.idleUntil("the other member's text") { ShadowToast.showedToast("李四：大家好") }

        // The input is empty after the earlier send, so this tap submits nothing.
        AppRun.click(chat.mBinding.root, AppRun.context.getString(R.string.chat_send))
        // shown, whatever toasted after it (the other member's text may toast once more)
        assertTrue(ShadowToast.showedToast("消息内容不能为空！"))
        // The refused send added no line.
        assertEquals(1, chat.lines().size)
    }

    @Test
    fun anEmoticonPickedGoesIntoTheInputAsItsKeyAndShowsAsItsImageOnceSent() {
        Other.join()
        val chat = chat(entered())

        chat.mBinding.chatExpression.performClick()
        val grid: GridView = chat.mBinding.chatGridView
        assertEquals(View.VISIBLE, grid.visibility)
        // Position 2 is the third emoticon, so its key ends in 3.
        grid.adapter.getView(2, null, grid).performClick()
        val input: EditText = chat.mBinding.chatEdittext
        assertEquals("[表情3]", input.text.toString())
        // The input holds the key as text, with one ImageSpan over it that shows the picture.
        assertEquals(1, input.text!!.getSpans(0, input.length(), ImageSpan::class.java).size)

        AppRun.click(chat.mBinding.root, AppRun.context.getString(R.string.chat_send))
        // What is sent differs from the input: the key goes out as [em3].
        assertEquals("[em3]", Other.heard())
        AppRun.idleUntil("the sent line") { chat.lines().size == 1 }
        val line = chat.lines().single() as Spanned
        // The sent line shows the key again as an image whose source is em3.gif.
        assertEquals(listOf("em3.gif"), line.getSpans(0, line.length, ImageSpan::class.java).map { it.source })
    }

    @Test
    fun thePreLiveChatTabJoinsTheClassroomAndShowsWhatOthersSay() {
        Other.join()
        val pre = preLive("新时代的青年担当")
        AppRun.idleUntil("the chat tab") { AppRun.find(pre.window.decorView, "聊天") != null }
        AppRun.click(pre.window.decorView, "聊天")
        // Opening the chat tab joins the classroom, and the same greeting toast confirms it.
        AppRun.idleUntil("the classroom") { ShadowToast.showedToast("进入课堂成功") }

        Other.say("直播快开始了")
        val chat = chat(pre)
        // Unlike in the classroom, another member's text here is shown as a chat line with the
        // nick as its prefix.
        AppRun.idleUntil("the other member's text") { chat.lines().map { it.toString() } == listOf("李四：直播快开始了") }
    }

    @Test
    fun leavingAfterHalfAnHourRecordsTheTimeWatchedAndEarnsTheLecturesPoints() {
        val controller = Robolectric.buildActivity(LiveVideoCourseActivity::class.java, classroom().second).setup()
        joined(controller.get())
        // half an hour and a minute in the classroom: the visit's start that far back (the wall clock runs on)
        LiveVideoCourseActivity::class.java.getDeclaredField("pageStartTime").apply { isAccessible = true }
            .let { it.setLong(controller.get(), it.getLong(controller.get()) - 31 * 60_000) }

        // Back asks for confirmation in a dialog; its positive button finishes the activity.
        controller.get().onBackPressed()
        (AppRun.dialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        assertTrue(controller.get().isFinishing)
        // The activity goes through pause, stop and destroy, so whatever it does on leaving has
        // run before the records are read.
        controller.pause().stop().destroy()

        // The lambda reads the server's data again on every call, so the wait sees the record once
        // it arrives.
        val records = { api.data().getAsJsonArray("liveLookRecords").map { it.asJsonObject } }
        AppRun.idleUntil("the watched time") { records().isNotEmpty() }
        assertEquals("202", records().single()["courseId"].asString)
        // The start was moved back 31 minutes and the clock kept running, so at least 31 × 60 =
        // 1860 seconds must be recorded.
        assertTrue(records().single()["seconds"].asInt >= 31 * 60)
        // The points toast may arrive after the record, so it has its own wait.
        AppRun.idleUntil("the points") { ShadowToast.showedToast("获得 5 积分") }
    }
}
