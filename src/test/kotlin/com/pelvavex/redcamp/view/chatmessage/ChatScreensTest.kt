/*
 * Drives the app's chat screens end to end under Robolectric. Every test logs an account in from
 * the launcher and walks from the mine tab to the address book, usually on into a chat. It then
 * checks the outcome both in the views and at the local IM server. The second account mostly has
 * no UI: its side is plain HTTP calls through im, sendAsB and the history helpers, which carry its
 * account and token as headers. AppRun.start runs before each test and AppRun.stop after it, once
 * end has torn down the chat screen that chatWith keeps in chatScreen.
 */
package com.pelvavex.redcamp.view.chatmessage

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelvavex.live.im.OIMCallback
import com.pelvavex.live.im.OIMSDK
import com.pelvavex.live.imkit.receiver.OIMFileDownloadService
import com.jyall.image.photoview.PhotoView
import com.pelvavex.live.imkit.ui.ChatFragment
import com.pelvavex.live.imkit.ui.OIMCameraViewDetailActivity
import com.pelvavex.live.imkit.ui.OIMFileDownloadActivity
import com.pelvavex.live.imkit.ui.OIMPhotoFullActivity
import com.pelvavex.redcamp.AppRun
import com.pelvavex.redcamp.Constants
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.utils.SpUtil
import com.pelvavex.redcamp.view.GrowTestSupport.row
import com.pelvavex.redcamp.view.GrowTestSupport.rowTexts
import com.pelvavex.redcamp.view.GrowTestSupport.texts
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import q.rorbin.badgeview.QBadgeView
import stubs.api.ApiServer
import stubs.im.ImServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The chat from the mine tab: its message row, the address book, the chat screen that OIMSDK.startChat
 * opens, the friend requests and the search; the other account (李四) speaks to the IM stand-in
 * directly. The IM stand-in lives through the whole run, so each test's texts are its own.
 */
@RunWith(RobolectricTestRunner::class)
class ChatScreensTest {

    private lateinit var api: ApiServer
    /**
     * JUnit builds a new instance for every test, so each test appends a fresh nanoTime value to
     * its texts and file names and filters on it.
     */
    private val tag = System.nanoTime().toString()
    /**
     * chatWith sets this and end reads it. A test that destroys the screen itself sets it back to
     * null, so end does not drive the same controller through destroy twice.
     */
    private var chatScreen: ActivityController<out Activity>? = null

    @Before
    fun standIns() {
        api = AppRun.start()
        SpUtil.put("sp_agree_enter", true)
    }

    @After
    fun end() {
        // runCatching stops a failure while tearing the chat screen down from hiding the test's
        // own outcome, and lets AppRun.stop still run.
        chatScreen?.let { runCatching { it.pause().stop().destroy() } }
        AppRun.stop()
    }

    @Test
    fun addressBookListsTheFriends_theUserComesFirst_theBadgeCountsRequests() {
        val book = addressBook(login(A))
        assertEquals(listOf("李四"), list(book, R.id.recyclerView).rowTexts())
        // The badge is polled rather than asserted once, because it may not be attached yet (hence
        // the ?.) and its count can arrive after the list fills.
        AppRun.idleUntil("the badge") { badge(book)?.badgeNumber == 1 }
        // The provider resolves account A, the logged-in user, to its own display name.
        assertEquals("张三", OIMSDK.getInstance().userInfoProvider.getUserInfo(A).name)
    }

    @Test
    fun aTextSentFromTheAddressBooksChatReachesTheOtherAccount_aBlankOneCannotBeSent() {
        val chat = chatWith(addressBook(login(A)), "李四")
        AppRun.idleUntil("the peer's name atop the chat") {
            chat.findViewById<View>(R.id.action_bar)?.let { AppRun.texts(it) }?.contains("李四") == true
        }
        val edit = chat.findViewById<EditText>(R.id.edit_text)
        val send = chat.findViewById<View>(R.id.btn_send)
        edit.setText("   ")
        AppRun.idle()
        // Text of only spaces must keep the send button hidden, so a blank message cannot be sent.
        assertFalse(send.isShown)

        edit.setText("你好 $tag")
        AppRun.idle()
        send.performClick()
        // Delivery is checked first at the IM server through account B's history. Then the row's
        // sendState must reach 5, the value these tests wait for on every sent row.
        AppRun.idleUntil("the text stored for 李四") { textsOfB().contains("你好 $tag") }
        AppRun.idleUntil("the row sent") { rows(chat).any { it.content == "你好 $tag" && it.sendState == 5 } }
        // Row 0 is the newest message: the adapter's list runs newest first, as the paging test's
        // expected order shows.
        assertTrue(texts(chatList(chat).row(0)).contains("你好 $tag"))
    }

    @Test
    fun aMessageOfTheOtherAccountShowsInTheOpenChat_andCountsAsUnreadOutsideIt() {
        val main = login(A)
        val chat = chatWith(addressBook(main), "李四")
        sendAsB("""{"msg":"在吗 $tag"}""", 1)
        AppRun.idleUntil("the live message") { chatList(chat).rowTexts().contains("在吗 $tag") }
        // Receiving the message while the chat is open keeps the shared unread counter at zero.
        AppRun.idleUntil("read") { Constants.unReadMessageNum.get() == 0 }

        // Back only finishes the activity. Its controller is then driven to destroy by hand and
        // chatScreen is cleared, so the next message arrives with no chat screen alive.
        chat.onBackPressed()
        assertTrue(chat.isFinishing)
        chatScreen!!.pause().stop().destroy()
        chatScreen = null
        AppRun.idle()
        sendAsB("""{"msg":"还在吗 $tag"}""", 1)
        AppRun.idleUntil("the unread count") { Constants.unReadMessageNum.get() == 1 }
        // rows still reads the destroyed fragment's adapter, which must not have taken the
        // message.
        assertFalse(rows(chat).any { it.content == "还在吗 $tag" })
    }

    @Test
    fun olderMessagesLoadOnPull_untilThereAreNoMore() {
        val main = login(A)
        // Twenty-five texts, h0 to h24, are stored before the chat opens, so they come only from
        // history paging.
        repeat(25) { sendAsB("""{"msg":"h$it $tag"}""", 1) }
        val chat = chatWith(addressBook(main), "李四")
        AppRun.idleUntil("the newest page") { rows(chat).size == 20 }
        // The first page holds 20 rows, newest first: h24 down to h5, which leaves h4 to h0 for
        // the pulls.
        assertEquals((24 downTo 5).map { "h$it $tag" }, rows(chat).map { it.content })

        val refresh = fragment(chat).smartRefreshLayout
        var pulls = 0
        // Pulls repeat until the no-more toast shows. The cap of ten pulls makes a paging that
        // never ends fail instead of hanging.
        while (ShadowToast.getTextOfLatestToast() != "没有更多消息了") {
            assertTrue("pulled $pulls times", pulls++ < 10)
            val before = rows(chat).size
            refresh.autoRefresh()
            // Each check advances the main looper 200 ms so the refresh layout's timed work can
            // finish. A pull is done once the state is back to None and either rows were added or
            // the no-more toast appeared.
            AppRun.idleUntil("the pull") {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                refresh.state == RefreshState.None && (rows(chat).size > before || ShadowToast.getTextOfLatestToast() == "没有更多消息了")
            }
        }
        // All 25 tagged rows must be present, h24 to h0 in order. The tag filter drops other
        // tests' history, which paging also loads, and mapNotNull drops rows without text content.
        assertEquals((24 downTo 0).map { "h$it $tag" }, rows(chat).mapNotNull { it.content }.filter { it.endsWith(tag) })
    }

    @Test
    fun anImageFromThePictureFolderAndAFileAreUploadedAndShowSent() {
        // The picker lists the public pictures folder, so a 60x40 PNG named with the tag is
        // written there first.
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        val image = File(pictures, "chat-$tag.png")
        image.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val chat = chatWith(addressBook(login(A)), "李四")

        chat.findViewById<View>(R.id.btn_more).performClick()
        assertTrue(chat.findViewById<View>(R.id.btn_album).isShown)
        chat.findViewById<View>(R.id.btn_album).performClick()
        AppRun.idle()
        // The album tap starts the picker for a result. The test opens that intent itself, clicks
        // the entry whose adapter item is the file name, and hands the picker's result back to the
        // chat with receiveResult.
        val pick = shadowOf(chat).nextStartedActivityForResult
        val grid = AppRun.open(pick.intent)
        val list = find(grid.window.decorView, ListView::class.java)!!
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it) == image.name }
        list.performItemClick(list, index, index.toLong())
        shadowOf(chat).receiveResult(pick.intent, shadowOf(grid).resultCode, shadowOf(grid).resultIntent)
        AppRun.idleUntil("the image sent") { rows(chat).any { it.fileType == "image" && it.filepath == image.path && it.sendState == 5 } }
        val sentImage = lastOfB()
        assertEquals(2, sentImage["msg_type"].asInt)
        // The bytes served at the message's url equal the file on disk, so the image was uploaded
        // unchanged.
        assertArrayEquals(image.readBytes(), URL(sentImage["msg_content"].asJsonObject["url"].asString).readBytes())

        val doc = File(AppRun.context.cacheDir, "report-$tag.pdf").apply { writeText("%PDF report") }
        // The file chooser's answer is faked as RESULT_OK carrying a file Uri to a small PDF in
        // the cache folder.
        shadowOf(AppRun.context as android.app.Application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        chat.findViewById<View>(R.id.btn_file).performClick()
        AppRun.idle()
        val choose = shadowOf(chat).nextStartedActivityForResult
        shadowOf(chat).receiveResult(choose.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(doc)))
        AppRun.idleUntil("the file sent") { rows(chat).any { it.fileType == "file" && it.sendState == 5 } }
        // The file row becomes row 0 and shows the file's name; msg_type 3 marks a file message,
        // as 2 marks an image.
        assertTrue(texts(chatList(chat).row(0)).contains(doc.name))
        val sentFile = lastOfB()
        assertEquals(3, sentFile["msg_type"].asInt)
        assertEquals("%PDF report", URL(sentFile["msg_content"].asJsonObject["url"].asString).readText())
    }

    @Test
    fun aReceivedImageOpensTheViewer_aReceivedFileTheDownloadScreen_whichSavesItToTheDownloadFolder() {
        val main = login(A)
        // Account B uploads a 48x32 PNG and a text file, then sends them as type 2 and type 3
        // messages built from the returned urls. The file's size is the UTF-8 byte count of the
        // same text.
        val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val picture = im("im/upload?name=photo-$tag.png", B, TOKEN_B, png.toByteArray())["data"].asJsonObject["url"].asString
        sendAsB("""{"url":"$picture","thumb_url":"$picture","w":48,"h":32}""", 2)
        val upload = im("im/upload?name=notes-$tag.txt", B, TOKEN_B, "会议纪要 $tag".toByteArray())["data"].asJsonObject["url"].asString
        sendAsB("""{"url":"$upload","name":"notes-$tag.txt","ext":"txt","size":${"会议纪要 $tag".toByteArray().size}}""", 3)
        // Both messages were sent before the chat opened, so they arrive through history.
        val chat = chatWith(addressBook(main), "李四")
        AppRun.idleUntil("the file row") { rows(chat).any { it.nameDesc == "notes-$tag.txt" } }
        // Downloads write to public storage, so the permission is granted and storage is reported
        // mounted before the file row is tapped.
        shadowOf(AppRun.context as android.app.Application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)

        // rows and chatList share the adapter's positions, so an index found in the message list
        // picks the matching view row.
        chatList(chat).row(rows(chat).indexOfFirst { it.nameDesc == "notes-$tag.txt" })
            .findViewById<View>(R.id.chat_item_content_file).performClick()
        AppRun.idle()
        val download = AppRun.next(chat)
        assertTrue(download is OIMFileDownloadActivity)
        // two percents within half a second: the ring still draws the later one, after the half second
        val ring = (download as OIMFileDownloadActivity).mPercentView
        ring.setPercent(10)
        // Clearing the flag means only invalidation from the second percent onward is observed.
        shadowOf(ring).clearWasInvalidated()
        ring.setPercent(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(shadowOf(ring).wasInvalidated())
        // The download screen only starts the service; the test builds the service with that same
        // intent and calls onStartCommand itself.
        val start = shadowOf(download).nextStartedService
        Robolectric.buildService(OIMFileDownloadService::class.java, start).create().startCommand(0, 1)
        // The file lands in an offcnim folder under public Downloads, and the toast naming that
        // path marks the download's end.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "offcnim/notes-$tag.txt")
        AppRun.idleUntil("the download") { ShadowToast.getTextOfLatestToast() == "已下载：${saved.path}" }
        assertEquals("会议纪要 $tag", saved.readText())

        chatList(chat).row(rows(chat).indexOfFirst { it.bigImageUrl == picture })
            .findViewById<View>(R.id.chat_item_content_image).performClick()
        AppRun.idle()
        val viewer = AppRun.next(chat) as OIMPhotoFullActivity
        // The viewer must open on the page of the tapped image, compared by its big image url.
        assertEquals(picture, viewer.mDataList[viewer.mViewPager.currentItem].bigImageUrl)
        // The image has loaded once a PhotoView in the pager holds a drawable 48 pixels wide, the
        // uploaded PNG's width.
        AppRun.idleUntil("the image shown") { photos(viewer.mViewPager).any { it.drawable?.intrinsicWidth == 48 } }
    }

    @Test
    fun aFileReceivedInTheOpenChatDownloads_andItsRowShowsTheDownloadDone() {
        val chat = chatWith(addressBook(login(A)), "李四")
        val body = "议程 $tag".toByteArray()
        val upload = im("im/upload?name=agenda-$tag.txt", B, TOKEN_B, body)["data"].asJsonObject["url"].asString
        // Sent after the chat opened, the file arrives live and becomes row 0.
        sendAsB("""{"url":"$upload","name":"agenda-$tag.txt","ext":"txt","size":${body.size}}""", 3)
        AppRun.idleUntil("the live file") { rows(chat).any { it.nameDesc == "agenda-$tag.txt" } }
        shadowOf(AppRun.context as android.app.Application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)

        chatList(chat).row(0).findViewById<View>(R.id.chat_item_content_file).performClick()
        AppRun.idle()
        val download = AppRun.next(chat)
        assertTrue(download is OIMFileDownloadActivity)
        Robolectric.buildService(OIMFileDownloadService::class.java, shadowOf(download).nextStartedService).create().startCommand(0, 1)
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "offcnim/agenda-$tag.txt")
        AppRun.idleUntil("the download") { ShadowToast.getTextOfLatestToast() == "已下载：${saved.path}" }
        assertEquals("议程 $tag", saved.readText())
        AppRun.idleUntil("the row marked downloaded") { rows(chat)[0].fileDownloadState == 8 }
    }

    @Test
    fun aPhotoTakenOnTheCameraScreenIsSentToTheChat() {
        val chat = chatWith(addressBook(login(A)), "李四")
        // The camera screen is reached only after camera, audio and storage permissions are
        // granted.
        shadowOf(AppRun.context as android.app.Application).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        chat.findViewById<View>(R.id.btn_more).performClick()
        chat.findViewById<View>(R.id.btn_camera).performClick()
        AppRun.idle()
        val camera = AppRun.next(chat)
        assertTrue(camera is OIMCameraViewDetailActivity)
        // The shutter and confirm controls are found by their visible labels. The photo must then
        // show as a sent image row with a .jpg path.
        AppRun.click(camera.window.decorView, "拍摄")
        AppRun.click(camera.window.decorView, "确定")
        assertTrue(camera.isFinishing)
        AppRun.idleUntil("the photo sent") { rows(chat).any { it.fileType == "image" && it.filepath?.endsWith(".jpg") == true && it.sendState == 5 } }
        assertEquals(2, lastOfB()["msg_type"].asInt)
    }

    @Test
    fun aFailedSendShowsTheFailIcon_tappingItResends() {
        val main = login(A)
        val chat = chatWith(addressBook(main), "李四")
        // the IM token is refused from now on (as when it has expired)
        val states = ArrayList<String>()
        // A connects again with a token the IM server refuses. The listener records each state
        // change, and any entry means the refusal has come back.
        OIMSDK.getInstance().connect(A, "im-13800000001-000000", connectListener(states))
        AppRun.idleUntil("the refused token") { states.isNotEmpty() }
        chat.findViewById<EditText>(R.id.edit_text).setText("重发 $tag")
        AppRun.idle()
        chat.findViewById<View>(R.id.btn_send).performClick()
        // While the token is refused the row reaches sendState 4, its fail icon shows and account
        // B's history lacks the text.
        AppRun.idleUntil("the failure") { rows(chat).any { it.content == "重发 $tag" && it.sendState == 4 } }
        val row = chatList(chat).row(rows(chat).indexOfFirst { it.content == "重发 $tag" })
        val fail = row.findViewById<View>(R.id.chat_item_fail)
        assertEquals(View.VISIBLE, fail.visibility)
        assertFalse(textsOfB().contains("重发 $tag"))

        OIMSDK.getInstance().connect(A, TOKEN_A, connectListener(states))
        // The states list is shared with the refused attempt, so only its last entry tells that
        // TOKEN_A has connected.
        AppRun.idleUntil("the connection") { states.last() == "connected" }
        fail.performClick()
        AppRun.idleUntil("the resend") { textsOfB().contains("重发 $tag") }
        // single also proves the resend reused the failed row instead of adding a second one.
        AppRun.idleUntil("the row sent") { rows(chat).single { it.content == "重发 $tag" }.sendState == 5 }
        assertEquals(View.INVISIBLE, chatList(chat).row(rows(chat).indexOfFirst { it.content == "重发 $tag" }).findViewById<View>(R.id.chat_item_fail).visibility)
    }

    @Test
    fun anAcceptedRequestJoinsTheAddressBook() {
        val book = addressBook(login(A))
        book.findViewById<View>(R.id.friend_address_add_people_cl).performClick()
        AppRun.idle()
        val requests = AppRun.next(book)
        val requestList = list(requests, R.id.recyclerView)
        // The request list must show the requester with an accept label. Accepting turns that
        // label to an added one, the address book then lists both friends in this order, and the
        // badge drops to zero.
        AppRun.idleUntil("the requests") { requestList.rowTexts().containsAll(listOf("王五", "同意")) }
        requestList.row(0).findViewById<View>(R.id.item_friend_check_can_click).performClick()
        AppRun.idleUntil("accepted") { requestList.rowTexts().let { it.contains("已添加") && !it.contains("同意") } }
        AppRun.idleUntil("王五 in the address book") { list(book, R.id.recyclerView).rowTexts() == listOf("李四", "王五") }
        AppRun.idleUntil("no request waits") { badge(book)?.badgeNumber == 0 }
    }

    @Test
    fun aUserFoundByPhoneGetsTheFriendRequest() {
        // 李四 finds 王五 by phone and asks
        val book2 = addressBook(login(B))
        book2.findViewById<View>(R.id.friend_address_add_people_cl).performClick()
        AppRun.idle()
        val requests2 = AppRun.next(book2)
        requests2.findViewById<CommonTitleBar>(R.id.new_friend_title_bar).rightCtv.performClick()
        AppRun.idle()
        val search = AppRun.next(requests2)
        AppRun.type(search.window.decorView, "手机号或姓名", "13800000003")
        AppRun.click(search.window.decorView, "搜索")
        val found = list(search, R.id.friend_search_rv)
        AppRun.idleUntil("the user found") { found.rowTexts().firstOrNull() == "王五" }
        found.row(0).findViewById<View>(R.id.item_friend_search_can_add).performClick()
        AppRun.idleUntil("the request sent") { found.rowTexts().contains("等待验证") }
        // The API server must hold a request from user id 2 to user id 3 with status 0.
        assertTrue(api.data().getAsJsonArray("friendRequests").map { it as JsonObject }
            .any { it["fromId"].asString == "2" && it["toId"].asString == "3" && it["status"].asInt == 0 })
    }

    // ---- helpers

    /** From the launcher: logs account in, waits for its IM connection and opens the mine tab. */
    private fun login(account: String): Activity {
        // The launcher's next activity is the login screen. Fields are found by their hint
        // strings, and every account here shares one password.
        val login = AppRun.next(AppRun.launch())
        AppRun.type(login.window.decorView, AppRun.context.getString(R.string.login_account), account)
        AppRun.type(login.window.decorView, AppRun.context.getString(R.string.login_pwd), "abc12345")
        login.findViewById<View>(R.id.login_tv).performClick()
        AppRun.idleUntil("the login") { login.isFinishing }
        val main = AppRun.next(login)
        // Chat screens need the IM connection, so the stored connect result is polled until it
        // reads ConnectSuccess.
        AppRun.idleUntil("the IM connection") { SpUtil.getStringValue("UserImTokenConnectResult", "") == "ConnectSuccess" }
        main.findViewById<View>(R.id.mineTv).performClick()
        AppRun.idle()
        return main
    }

    /** The mine tab's message row opens the chat entry (the IM's user directory); its title bar the address book. */
    private fun addressBook(main: Activity): Activity {
        main.findViewById<View>(R.id.my_message_ll).performClick()
        AppRun.idle()
        val chats = AppRun.next(main)
        // The provider is set after the screen opens, and the address book test reads names
        // through it.
        AppRun.idleUntil("the user directory") { OIMSDK.getInstance().userInfoProvider != null }
        chats.findViewById<CommonTitleBar>(R.id.chat_message_title_bar).rightCtv.performClick()
        AppRun.idle()
        val book = AppRun.next(chats)
        AppRun.idleUntil("the friends") { list(book, R.id.recyclerView).adapter!!.itemCount > 0 }
        return book
    }

    /** Taps the friend's row: OIMSDK.startChat's Uri opens the chat screen its intent filter names. */
    private fun chatWith(book: Activity, name: String): Activity {
        val friends = list(book, R.id.recyclerView)
        friends.row((0 until friends.adapter!!.itemCount).first { texts(friends.row(it)).contains(name) })
            .findViewById<View>(R.id.item_friend_address_cl).performClick()
        AppRun.idle()
        val intent = shadowOf(book).nextStartedActivity
        // The package manager resolves the implicit intent to its activity. That class is loaded
        // by name and built with the intent made explicit, and setup runs it through create, start
        // and resume.
        val screen = AppRun.context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(screen.name) as Class<Activity>
        chatScreen = Robolectric.buildActivity(type, intent.setClassName(screen.packageName, screen.name)).setup()
        AppRun.idle()
        val chat = chatScreen!!.get()
        // The chat screen is ready once its fragment is attached.
        AppRun.idleUntil("the chat") { chat.supportFragments().isNotEmpty() }
        return chat
    }

    /**
     * Casts to FragmentActivity, which every screen passed here must be.
     */
    private fun Activity.supportFragments() = (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments

    private fun fragment(chat: Activity) = chat.supportFragments().first() as ChatFragment

    /**
     * Reads the adapter's backing message list, newest first, not the views; tests poll it for
     * content and send state.
     */
    private fun rows(chat: Activity) = fragment(chat).chatAdapter.messageInfoList

    /** The rows below are made and bound by the lists' adapters (a list lays out no rows here). */
    private fun list(activity: Activity, id: Int) = activity.findViewById<RecyclerView>(id)

    private fun chatList(chat: Activity) = list(chat, R.id.recycler_view)

    private fun badge(activity: Activity) = find(activity.window.decorView, QBadgeView::class.java)

    private fun photos(view: View): List<PhotoView> = when (view) {
        is PhotoView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { photos(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the view itself when it matches, else searches its children depth-first in order;
     * the lazy sequence stops at the first hit.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), type) }.firstOrNull()
        else -> null
    }

    /**
     * Records "connected" or "disconnected" with its error code. Reconnecting is ignored, so
     * states holds only outcomes.
     */
    private fun connectListener(states: MutableList<String>) = object : OIMCallback.OnConnectListener {
        override fun onStateConnected() {
            states.add("connected")
        }

        override fun onStateDisconnected(errCode: Int, errMsg: String?) {
            states.add("disconnected $errCode")
        }

        override fun onStateReconnecting() {}
    }

    /** 李四's device: a call to the IM stand-in with its account and token. */
    private fun im(path: String, account: String, token: String, body: ByteArray? = null): JsonObject {
        val connection = URL("http://127.0.0.1:${ImServer.DEFAULT_PORT}/$path").openConnection() as HttpURLConnection
        connection.setRequestProperty("account", account)
        connection.setRequestProperty("token", token)
        // Writing a body makes HttpURLConnection send a POST; without one the call is a GET.
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body) }
        }
        // Reading the input stream throws on an error status, so a failing call fails the test.
        return JsonParser.parseString(connection.inputStream.readBytes().toString(Charsets.UTF_8)).asJsonObject
    }

    private fun sendAsB(content: String, type: Int) {
        // content is spliced in raw, so it must already be a JSON object. A nonzero code fails
        // with the whole answer as the message.
        val answer = im("im/send", B, TOKEN_B, """{"msg_to":"$A","msg_type":$type,"msg_content":$content}""".toByteArray())
        assertEquals(answer.toString(), 0, answer["code"].asInt)
    }

    private fun historyOfB() = im("im/history?target=$A&is_more=false", B, TOKEN_B)["data"].asJsonArray.map { it as JsonObject }

    /**
     * Keeps only entries whose content has a msg field, so image and file messages drop out.
     */
    private fun textsOfB() = historyOfB().mapNotNull { it["msg_content"].asJsonObject["msg"]?.asString }

    /**
     * The first entry sent by A in that history, which the tests read as A's latest message.
     */
    private fun lastOfB() = historyOfB().first { it["msg_from"].asString == A }

    /**
     * A logs in through the UI in most tests. B mostly acts through im with its own token, and
     * TOKEN_A is what reconnects A after the refused token.
     */
    private companion object {
        const val A = "13800000001"
        const val TOKEN_A = "im-13800000001-7f3a9c"
        const val B = "13800000002"
        const val TOKEN_B = "im-13800000002-b82e41"
    }
}
