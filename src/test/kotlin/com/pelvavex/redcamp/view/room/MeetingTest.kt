/*
 * Exercises the meeting screens against two local servers: the ApiServer for rooms and the
 * ConferenceServer for calls. The setup logs in, allows overlays and registers a front and a back
 * camera. The helpers then navigate from the building tab to the meeting list (meetings, tab),
 * join by typed id (joinById) and wait until the meeting screen is connected (connected). The call
 * helper reads the conference server's recorded offers, answers and states under that server's
 * lock. The teardown drains the RTC executor and clears the RTCManager singleton so each test
 * starts its call stack afresh.
 */
package com.pelvavex.redcamp.view.room

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Camera
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.pelvavex.redcamp.AppRun
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.SpUtil
import com.pelvavex.redcamp.model.repo.UserRepo
import com.pelvavex.redcamp.view.GrowTestSupport
import com.pelvavex.redcamp.view.GrowTestSupport.row
import com.pelvavex.redcamp.view.GrowTestSupport.rowTexts
import com.pelvavex.redcamp.view.room.ui.ZJConferenceActivity
import com.selbemex.SELBEMEX
import com.selbemex.entities.Call
import com.selbemex.listeners.SELBEMEXListener
import com.selbemex.webrtc.RTCManager
import com.selbemex.webrtc.ThreadUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import stubs.api.ApiServer
import stubs.conference.ConferenceServer
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import java.time.LocalTime
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The meetings, from the building tab's entry: lists, creating, joining and the meeting itself, on the API and conference stand-ins. */
@RunWith(RobolectricTestRunner::class)
class MeetingTest {

    /**
     * The API server returned by AppRun.start(); its rooms array shows cancels and joins.
     */
    private lateinit var api: ApiServer
    /**
     * The conference server; reset() clears what earlier tests left before each test.
     */
    private lateinit var conference: ConferenceServer

    @Before
    fun standIns() {
        api = AppRun.start()
        conference = ConferenceServer.start().apply { reset() }
        SpUtil.put("sp_agree_enter", true)
        // Logs in synchronously and stores the user, its token and the IM token before any screen
        // opens.
        val login = GlobalContext.get().koin.get<UserRepo>().login("13800000001", "abc12345").blockingGet().data!!
        AccountUtils.updateOrSave(login.userInfo!!.copy(token = login.token))
        SpUtil.put("sp_current_im_token", login.imToken!!)
        // Overlay permission is granted up front.
        ShadowSettings.setCanDrawOverlays(true)
        // Registers two cameras, front at index 0 and back at 1, so that switching the camera has
        // a second one to switch to.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
    }

    @After
    fun end() {
        AppRun.stop()
        // Queues a countdown on the RTC executor and waits up to ten seconds for the executor to
        // reach it, before the singleton is cleared.
        val done = CountDownLatch(1)
        ThreadUtils.runOnExecutor(done::countDown)
        done.await(10, TimeUnit.SECONDS)
        // Clears the RTCManager singleton, so that the next test's getInstance() starts from a
        // fresh manager.
        RTCManager.instance = null
    }

    /** The launcher, the building tab, its meetings entry. */
    private fun meetings(): Activity {
        val main = AppRun.next(AppRun.launch())
        main.findViewById<View>(R.id.second_tv).performClick()
        // Waits for the building tab to show its meetings entry before clicking it.
        AppRun.idleUntil("the building tab") { AppRun.find(main.window.decorView, "视频会议") != null }
        AppRun.click(main.window.decorView, "视频会议")
        return AppRun.next(main)
    }

    /** The list of the tab, once its meetings show. */
    private fun tab(rooms: Activity, title: String, index: String): RecyclerView {
        AppRun.click(rooms.window.decorView, title)
        // Finds the list fragment whose intent_extra_from argument equals index ("0" for all
        // meetings, "1" for my own) and takes its RecyclerView.
        val list = (rooms as RoomActivity).supportFragmentManager.fragments.filterIsInstance<RoomListFragment>()
            .first { it.arguments?.getString("intent_extra_from") == index }.mBinding.recyclerView
        // Waits for at least one row; a tab that stays empty fails here.
        AppRun.idleUntil("the meetings of $title") { list.adapter!!.itemCount > 0 }
        return list
    }

    private fun joinById(rooms: Activity, id: String): Activity {
        AppRun.click(rooms.window.decorView, "加入会议")
        val join = AppRun.next(rooms)
        AppRun.type(join.window.decorView, "请输入会议ID", id)
        // Returns the join screen itself, not what it starts, so that callers can wait for a toast
        // or take the meeting screen.
        join.findViewById<View>(R.id.join_btn).performClick()
        return join
    }

    /**
     * Finds the conference by its alias number (first fails if none), then the participant by
     * display name, then the last call whose present field equals present. An empty present
     * selects the main call, and "send" selects an image-sharing call. The result is null when the
     * participant or such a call is missing.
     */
    private fun call(name: String, present: String = "", number: String = "80010001"): JsonObject? = synchronized(conference) {
        // read under the stand-in's lock: its requests change these rows as they come
        conference.data().getAsJsonArray("conferences").map { it.asJsonObject }.first { it["alias"].asString == number }
            .getAsJsonArray("participants").map { it.asJsonObject }.firstOrNull { it["display_name"].asString == name }
            ?.getAsJsonArray("calls")?.map { it.asJsonObject }?.lastOrNull { it["present"].asString == present }
    }

    /** The meeting screen that from opened, connected: offer, answer and ack at the stand-in, the own camera shown. */
    private fun connected(from: Activity, number: String = "80010001", participants: String = "参会人（2）：李四、张三"): ZJConferenceActivity {
        // Waits for the join to start an activity before taking it.
        AppRun.idleUntil("the meeting screen") { shadowOf(from).peekNextStartedActivity() != null }
        val meeting = AppRun.next(from) as ZJConferenceActivity
        AppRun.idleUntil("the connection") { AppRun.texts(meeting).contains("已连接") }
        // The call is acked only after the offer and answer have been exchanged, so the assertions
        // below read a finished exchange.
        AppRun.idleUntil("the ack") { call("张三", number = number)?.get("state")?.asString == "acked" }
        val call = call("张三", number = number)!!
        // The offer must carry both an audio and a video media line, and the answer a media stream
        // id with the conference number in it.
        assertTrue(call["offer"].asString.contains("m=audio") && call["offer"].asString.contains("m=video"))
        assertTrue(call["answer"].asString.contains("a=msid:conference-$number"))
        // The own camera view is visible.
        assertEquals(View.VISIBLE, meeting.findViewById<View>(R.id.conference_local).visibility)
        // The participant count and names must match; a newly created meeting passes a list with
        // one name.
        AppRun.idleUntil("the participants") { AppRun.texts(meeting).contains(participants) }
        return meeting
    }

    @Test
    fun theTabsListTheMeetingsAndCancellingOneRemovesIt() {
        val rooms = meetings()
        // Status labels and titles come as separate row texts, so the check is a containsAll over
        // all of them.
        val all = tab(rooms, "全部会议", "0").rowTexts()
        assertTrue(all.toString(), all.containsAll(listOf("未开始", "党员大会（会议ID:80010002）", "进行中",
            "第一党支部委员会会议（会议ID:80010001）", "已结束", "年度组织生活会（会议ID:80009999）")))

        val mine = tab(rooms, "我创建的", "1")
        // Keeping only the texts that contain the meeting id drops the status labels and leaves
        // the titles in list order.
        assertEquals(listOf("党员大会（会议ID:80010002）", "年度组织生活会（会议ID:80009999）"),
            mine.rowTexts().filter { it.contains("会议ID") })
        mine.row(0).findViewById<View>(R.id.cancel_tv).performClick()
        // Cancelling asks for confirmation in a dialog.
        AppRun.click(AppRun.dialog()!!.window!!.decorView, "确定取消")
        // Waits for the list to shrink from two rows to one.
        AppRun.idleUntil("the removal") { mine.adapter!!.itemCount == 1 }
        // The server no longer holds the room with id "2".
        assertFalse(api.data().getAsJsonArray("rooms").any { it.asJsonObject["id"].asString == "2" })
    }

    @Test
    fun aNewMeetingShowsItsSuccessScreenListsUnderItsTabAndIsJoinedByItsId() {
        val rooms = meetings()
        AppRun.click(rooms.window.decorView, "创建会议")
        val create = AppRun.next(rooms)
        val form = create.window.decorView
        AppRun.type(form, "请输入会议主题", "学习讨论会")
        // today, 00:00 to 23:59: running now; in a day's last two minutes the test would outlast it, so it waits for the next day
        val now = LocalTime.now()
        // At 23:59:00, for example, this sleeps the roughly 60 seconds to the day's end plus one
        // second, so the 00:00 to 23:59 range is picked on the next day.
        if (now >= LocalTime.of(23, 58)) Thread.sleep(Duration.between(now, LocalTime.MAX).toMillis() + 1000)
        create.findViewById<View>(R.id.date_ll).performClick()
        // Confirms the date wheel as it stands, which is today.
        AppRun.pickWheels()
        create.findViewById<View>(R.id.start_time_ll).performClick()
        // Each pair names a wheel index and a value: the start time is 00:00 and the end time
        // 23:59, so the meeting is running for the rest of the test.
        AppRun.pickWheels(0 to 0, 1 to 0)
        create.findViewById<View>(R.id.end_time_ll).performClick()
        AppRun.pickWheels(0 to 23, 1 to 59)
        AppRun.click(form, "提交")
        // The create form finishes once the server accepts the meeting.
        AppRun.idleUntil("the new meeting") { create.isFinishing }

        val success = AppRun.next(create)
        assertTrue(success is RoomSuccessActivity)
        val shown = AppRun.texts(success)
        // The success screen shows the topic, the new meeting id and the join link.
        assertTrue(shown.toString(), shown.containsAll(listOf("会议主题：学习讨论会", "80010004", "http://127.0.0.1:6063/webapp/join/80010004")))
        AppRun.click(success.window.decorView, "复制会议信息")
        // Copying the meeting details confirms with a toast.
        assertEquals("已复制", ShadowToast.getTextOfLatestToast())

        val mine = tab(rooms, "我创建的", "1")
        // the tab's page may have listed the others before the create's refresh
        AppRun.idleUntil("the new meeting listed") { mine.rowTexts().contains("学习讨论会（会议ID:80010004）") }

        // Joins the new meeting by its id; only the user takes part, so the count is one.
        connected(joinById(rooms, "80010004"), "80010004", "参会人（1）：张三")
    }

    @Test
    fun joiningByIdOpensARunningMeetingAndTellsWhyOthersCannotBeJoined() {
        val rooms = meetings()
        // A meeting that has not started yet is refused with a toast.
        val join = joinById(rooms, "80010002")
        AppRun.idleUntil("not started") { ShadowToast.getTextOfLatestToast() == "会议暂未开始" }
        // A meeting that has ended and an unknown id each get their own toast; the same join
        // screen is reused for each id.
        for ((id, message) in listOf("80009999" to "该会议已结束", "12345" to "会议号码或密码错误")) {
            AppRun.type(join.window.decorView, "请输入会议ID", id)
            join.findViewById<View>(R.id.join_btn).performClick()
            AppRun.idleUntil(message) { ShadowToast.getTextOfLatestToast() == message }
        }
        // running at the API, but not a conference the conference server holds
        ShadowToast.reset()
        AppRun.type(join.window.decorView, "请输入会议ID", "80010003")
        join.findViewById<View>(R.id.join_btn).performClick()
        AppRun.idleUntil("the conference check") { ShadowToast.getTextOfLatestToast() == "会议号码或密码错误" }
        // No meeting screen was started for a room that the conference server does not hold.
        assertTrue(shadowOf(join).peekNextStartedActivity() == null)

        AppRun.type(join.window.decorView, "请输入会议ID", "80010001")
        join.findViewById<View>(R.id.join_btn).performClick()
        connected(join)
    }

    @Test
    fun aRunningMeetingOfTheListOpensTheMeeting() {
        val rooms = meetings()
        val list = tab(rooms, "全部会议", "0")
        // Finds the index of the row whose texts include the running meeting's title.
        val running = (0 until list.adapter!!.itemCount).first { GrowTestSupport.texts(list.row(it)).contains("第一党支部委员会会议（会议ID:80010001）") }
        list.row(running).findViewById<View>(R.id.contentRL).performClick()
        connected(rooms)
        // Opening from the list records the join at the API: the first room's joined array gets
        // one entry.
        AppRun.idleUntil("the join at the API") { api.data().getAsJsonArray("rooms")[0].asJsonObject.getAsJsonArray("joined").size() == 1 }
    }

    @Test
    fun inTheMeetingTheUserMutesSwitchesSharesAnImageAndHangsUp() {
        val meeting = connected(joinById(meetings(), "80010001"))
        // The manager the meeting screen uses; enabled reads whether the local audio or video
        // track of its main call is on.
        val rtc = RTCManager.getInstance()
        fun enabled(kind: String) = rtc.getLocalTrack(meeting.mainCall.tracks[kind]).enabled()
        val decor = meeting.window.decorView

        AppRun.click(decor, "静音")
        // Muting turns the audio track off, and the button then offers to unmute.
        AppRun.idleUntil("muted") { !enabled("audio") && AppRun.find(decor, "取消静音") != null }
        AppRun.click(decor, "取消静音")
        AppRun.idleUntil("unmuted") { enabled("audio") }
        AppRun.click(decor, "关闭视频")
        // Turning video off also hides the own camera view.
        AppRun.idleUntil("video off") { !enabled("video") && meeting.findViewById<View>(R.id.conference_local).visibility == View.GONE }
        AppRun.click(decor, "开启视频")
        AppRun.idleUntil("video on") { enabled("video") }
        AppRun.click(decor, "切换摄像头")
        // After the switch, the video track is still on.
        AppRun.idleUntil("the camera switched") { enabled("video") }

        // another participant shares an image: it shows over the meeting until it stops
        val quiet = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SELBEMEXListener::class.java)) { _, _, _ -> null } as SELBEMEXListener
        // A second SELBEMEX client on the same activity joins the same channel under another
        // nickname. Once joined, it sends a 16 by 9 bitmap as its presentation.
        val other = SELBEMEX(meeting, quiet)
        val slides = meeting.findViewById<View>(R.id.conference_slides)
        other.join(Call().apply { nickname = "王五"; channel = "80010001"; password = "" }) {
            other.sendPresentationBitmap(Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888))
        }
        // The slides view appears with a caption naming the one who shares.
        AppRun.idleUntil("王五's presentation") { slides.visibility == View.VISIBLE && AppRun.texts(meeting).contains("王五 正在共享") }
        // Disconnecting the other client ends its presentation, so the slides hide again.
        other.disconnect()
        AppRun.idleUntil("its end") { slides.visibility == View.GONE }

        val image = File(meeting.cacheDir, "slide.png")
        // Writes a small PNG to the cache folder for the image picker's result.
        image.outputStream().use { Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        AppRun.click(decor, "共享图片")
        val pick = shadowOf(meeting).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Returns the file's URI as the picker's result, as the content picker would.
        shadowOf(meeting).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // Sharing opens a second call with present "send"; once acked, its offer must mark the
        // content as slides.
        AppRun.idleUntil("the presentation") { call("张三", "send")?.get("state")?.asString == "acked" }
        assertTrue(call("张三", "send")!!["offer"].asString.contains("a=content:slides"))
        // The caption names the user as the one who shares.
        AppRun.idleUntil("the presenter shown") {
            meeting.findViewById<TextView>(R.id.conference_presentation).text.toString() == "张三 正在共享"
        }

        // The main call's row is taken before hanging up, so its state can be checked afterwards.
        val main = call("张三")!!
        AppRun.click(decor, "挂断")
        // Hanging up finishes the meeting screen at once.
        assertTrue(meeting.isFinishing)
        // Waits until that row reads disconnected under the server's lock, and until the user has
        // no main call left.
        AppRun.idleUntil("the hang-up at the stand-in") { synchronized(conference) { main["state"].asString } == "disconnected" && call("张三") == null }
    }
}
