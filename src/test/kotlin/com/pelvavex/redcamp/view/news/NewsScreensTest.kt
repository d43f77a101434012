/*
 * Drives the news, dynamics, notices, Q&A, files and course-list screens through Robolectric
 * against the local ApiServer that AppRun starts before each test. Each test logs in through
 * UserRepo and opens the main screen on a tab with main(). It then walks the screens by their
 * visible texts with tap, open and shows, and checks the activities and intents that result. The
 * server's data() is read to check what a form posted, and written to feed a refresh. Helpers poll
 * with AppRun.idleUntil and draw a frame on each poll, because list rows only appear after layout.
 */
package com.pelvavex.redcamp.view.news

import android.app.Activity
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.pelvavex.redcamp.AppRun
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.event.EventNoticeRefresh
import com.pelvavex.redcamp.helper.adapter.viewpager.AbstractPagerAdapter
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.SpUtil
import com.pelvavex.redcamp.model.repo.UserRepo
import com.pelvavex.redcamp.view.GrowTestSupport.row
import com.pelvavex.redcamp.view.dynamic.DynamicListActivity
import com.pelvavex.redcamp.view.dynamic.PushDynamicActivity
import com.pelvavex.redcamp.view.folder.FolderDataActivity
import com.pelvavex.redcamp.view.video.CourseListH5Activity
import com.pelvavex.redcamp.view.video.VodPlayerActivity
import com.pelvavex.redcamp.view.web.FullWebActivity
import com.pelvavex.redcamp.view.web.WebActivity
import com.pelvavex.redcamp.view.wenda.MyWenDaDetailActivity
import com.pelvavex.redcamp.view.wenda.MyWenDaListActivity
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.shadows.ShadowToast
import stubs.api.ApiServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import javax.imageio.ImageIO

/** News, dynamics, notices, my Q&A, my files and the H5 course list, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class NewsScreensTest {

    /**
     * The API server for the current test, returned by AppRun.start(); tests read and change its
     * data() directly.
     */
    private lateinit var api: ApiServer

    @Before
    fun standIns() {
        api = AppRun.start()
        // Stored after the start and before any screen is launched, so the first launch already
        // finds it.
        SpUtil.put("sp_agree_enter", true)
    }

    @After
    fun end() = AppRun.stop()

    /** The main screen of the account logged in earlier (13800000001 is party-affairs staff), on [tab]. */
    private fun main(tab: Int, account: String = "13800000001"): Activity {
        // Logs in synchronously through the UserRepo from Koin; blockingGet waits for the answer,
        // and the !! fails the test if the login returns no data.
        val login = GlobalContext.get().koin.get<UserRepo>().login(account, "abc12345").blockingGet().data!!
        // The stored user info carries the token from the login response, copied into it.
        AccountUtils.updateOrSave(login.userInfo!!.copy(token = login.token))
        SpUtil.put("sp_current_im_token", login.imToken!!)
        // AppRun.launch() opens the launcher, and AppRun.next takes the activity it starts, which
        // is the main screen.
        val main = AppRun.next(AppRun.launch())
        main.findViewById<View>(tab).performClick()
        return main
    }

    /** Lets the screen draw a frame: lists lay their rows out on the frame after their data changed. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Taps what shows [text] (or the clickable view around it). */
    private fun tap(screen: Activity, text: String) {
        // Each poll draws a frame before searching, so rows bound since the last poll are laid out
        // and findable; the failure message lists the texts that were shown.
        AppRun.idleUntil("\"$text\" in ${AppRun.texts(screen)}") { frame(); AppRun.find(screen.window.decorView, text) != null }
        var v = AppRun.find(screen.window.decorView, text)!!
        // Climbs from the matched text view to its nearest clickable ancestor, such as the list
        // row that wraps a title.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        AppRun.idle()
    }

    /** Taps the entry labelled [label] and shows what it opens. */
    private fun open(from: Activity, label: String): Activity {
        tap(from, label)
        // The screen that the tap started, taken from the launching activity.
        return AppRun.next(from)
    }

    /**
     * Passes once every given text appears somewhere in the screen's texts; order and extra texts
     * do not matter.
     */
    private fun shows(screen: Activity, vararg text: String) =
        AppRun.idleUntil("${text.toList()} in ${AppRun.texts(screen)}") { frame(); AppRun.texts(screen).containsAll(text.toList()) }

    /** The texts of the pager's current page. */
    private fun page(pager: ViewPager): List<String> =
        (pager.adapter as AbstractPagerAdapter).list[pager.currentItem].view?.let { AppRun.texts(it) }.orEmpty()

    /**
     * Asserts that first shows and comes before second: the index of first must lie in 0 until the
     * index of second. If either text is missing, indexOf gives -1 and the check fails. For texts
     * [A, B], 0 lies in 0 until 1 and passes.
     */
    private fun before(screen: Activity, first: String, second: String) =
        AppRun.texts(screen).let { assertTrue(it.toString(), it.indexOf(first) in 0 until it.indexOf(second)) }

    @Test
    fun newsTabsAreTheStandInsAndATabListsItsNewsWhoseRowOpensItsPage() {
        // The news list is reached from the second tab of the main screen.
        val trend = open(main(R.id.second_tv), "资讯")
        assertTrue(trend is TrendActivity)
        // "全部" first, a long title cut to seven characters
        shows(trend, "全部", "时政要闻", "基层党建工作经...", "学习贯彻党的二十大精神宣讲会举行", "社区党支部打造红色物业")
        before(trend, "关于做好党费收缴工作的通知", "社区党支部打造红色物业")

        tap(trend, "时政要闻")
        val pager = (trend as TrendActivity).mBinding.viewPager
        // Checks only the selected page: the chosen tab's news is there and a story from another
        // category is not.
        AppRun.idleUntil("the tab's news in ${page(pager)}") { frame(); page(pager).let { "学习贯彻党的二十大精神宣讲会举行" in it && "社区党支部打造红色物业" !in it } }
        tap(trend, "学习贯彻党的二十大精神宣讲会举行")
        // Tapping a story starts a full-screen web page rather than a native screen; the
        // assertions read that started intent.
        val page = shadowOf(trend).nextStartedActivity
        assertEquals(FullWebActivity::class.java.name, page.component!!.className)
        // Only the end of the URL is compared: a hash route that carries the story's detailId.
        assertTrue(page.getStringExtra("intent_extra_normal")!!.endsWith("#/newsDetail?detailId=501&noGuanDian=1"))
    }

    @Test
    fun dynamicsHaveTheirCategoriesAfterAllAndEachTabListsItsOwn() {
        // The dynamics list also opens from the second tab.
        val list = open(main(R.id.second_tv), "党建动态")
        assertTrue(list is DynamicListActivity)
        shows(list, "全部", "支部动态", "党员风采", "老党员讲述入党故事", "第一党支部开展志愿服务")
        // The all-categories tab comes before the fetched categories.
        before(list, "全部", "支部动态")
        before(list, "老党员讲述入党故事", "第一党支部开展志愿服务")

        tap(list, "党员风采")
        val pager = (list as DynamicListActivity).mBinding.viewPager
        // Once the category is chosen, its page must hold its own dynamic and not the one from the
        // other category.
        AppRun.idleUntil("the tab's dynamics in ${page(pager)}") { frame(); page(pager).let { "老党员讲述入党故事" in it && "第一党支部开展志愿服务" !in it } }
    }

    @Test
    fun aDynamicWithItsImageIsPublishedAfterTheChecksAndListsFirst() {
        val list = open(main(R.id.second_tv), "党建动态")
        shows(list, "第一党支部开展志愿服务")
        // The publish form opens from the list's contribute entry.
        val push = open(list, "投稿") as PushDynamicActivity
        val form = push.window.decorView
        // Submits through the title bar's right-hand action and waits until the latest toast is
        // exactly the expected message. Each check below fills just enough of the form to reach
        // the next validation, in the order the form checks its fields.
        fun submit(toast: String) {
            push.mBinding.titleBar.delegate!!.onClickRightCtv()
            AppRun.idleUntil(toast) { ShadowToast.getTextOfLatestToast() == toast }
        }

        submit("标题不能为空，请输入标题")
        AppRun.type(form, "请输入标题", "支部开展读书会")
        submit("动态分类不能为空")
        push.mBinding.pushDynamicTabTv.performClick()
        // the categories, fetched again (behind a loading dialog) where the screen's own fetch hasn't answered yet
        val picker = AppRun.listing(AppRun.dialogShowing("支部动态"), "支部动态")!!
        // Picks the first listed category. The screen's text must then show that category.
        picker.performItemClick(picker.getChildAt(0), 0, 0)
        AppRun.idle()
        assertEquals("支部动态", push.mBinding.pushDynamicTabTv.text.toString())
        submit("文章来源不能为空，请输入文章来源")
        AppRun.type(form, "请输入文章来源", "第一党支部")
        AppRun.type(form, "请输入作者", "张三")
        submit("内容不能为空，请输入内容")
        AppRun.type(form, "请输入内容", "读书会上有人提到赌博")
        // Content that contains a listed sensitive word is refused, and the toast names the word.
        submit("内容包含敏感词：赌博")

        // one image from the picture folder
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        // Writes a 40 by 30 PNG into the shared pictures folder so that the image picker has
        // exactly one file to list.
        File(pictures, "reading.png").outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The first row of the image grid is the add-image slot; its image view starts the picker
        // for a result.
        push.mBinding.recyclerView.row(0).findViewById<View>(R.id.iv_img).performClick()
        val request = shadowOf(push).nextStartedActivityForResult
        // Opens the picker's own activity from the captured intent, selects the file and confirms,
        // then hands the picker's result code and intent back to the form.
        val grid = AppRun.open(request.intent)
        val images = AppRun.listing(grid.window.decorView, "reading.png")!!
        images.performItemClick(images.getChildAt(0), 0, 0)
        AppRun.click(grid.window.decorView, "完成")
        shadowOf(push).receiveResult(request.intent, shadowOf(grid).resultCode, shadowOf(grid).resultIntent)

        // Replaces the content with text that has no sensitive word, so the next submit passes
        // every check.
        AppRun.type(form, "请输入内容", "支部党员共读党史")
        submit("提交成功！")
        assertTrue(push.isFinishing)
        // The new dynamic is the last entry in the server's dynamics array; the field values show
        // what the form sent.
        val posted = api.data().getAsJsonArray("dynamics").last().asJsonObject
        assertEquals(listOf("支部开展读书会", "1", "第一党支部", "张三", "支部党员共读党史", "第一党支部"),
            listOf("title", "bizId", "source", "author", "content", "department").map { posted[it].asString })
        // Downloads the uploaded photo from the URL the server stored; a width of 40 matches the
        // bitmap written above.
        assertEquals(40, ImageIO.read(URL(posted["photo"].asString)).width)
        // the list is back on "全部", refreshed: the new one first
        AppRun.idleUntil("the new dynamic first") {
            // Passes once the new title's index lies before that of the newest older dynamic,
            // which shows that the list was refreshed.
            frame(); AppRun.texts(list).let { it.indexOf("支部开展读书会") in 0 until it.indexOf("老党员讲述入党故事") }
        }
    }

    @Test
    fun myNoticesAreMyOrgsAndTheStaffListIsWhatTheStaffPublished() {
        // The same main screen serves both notice entries, so each open starts from it.
        val main = main(R.id.second_tv)
        val mine = open(main, "我的通知")
        assertTrue(mine is MyNoticeActivity)
        shows(mine, "我的通知", "关于召开支部党员大会的通知", "第一党支部主题党日安排")
        // Notices of another branch are not in the user's own list.
        assertFalse(AppRun.texts(mine).contains("第二党支部学习安排"))

        val staff = open(main, "通知公告")
        assertTrue(staff is CommitNoticeActivity)
        shows(staff, "通知公告", "关于召开支部党员大会的通知")
        // The staff list holds only what the staff published, so a notice for the user's own
        // branch is absent from it.
        assertFalse(AppRun.texts(staff).contains("第一党支部主题党日安排"))
        // the add button opens the publishing page; what it publishes shows once the page asks for a refresh
        staff.findViewById<View>(R.id.add_ib).performClick()
        // The add button opens a web page on the publish-notice route instead of a native form.
        assertTrue(shadowOf(staff).nextStartedActivity.getStringExtra("intent_extra_normal")!!.endsWith("#/publishNotice"))
        // Adds a copy of the first notice with a new id, title and later createTime to the
        // server's data, as if the web page had published it.
        api.data().getAsJsonArray("notices").add(api.data().getAsJsonArray("notices")[0].asJsonObject.deepCopy().apply {
            addProperty("id", "n9"); addProperty("title", "新发布的通知"); addProperty("createTime", "2024-06-05 09:00:00")
        })
        // Posting the refresh event makes the staff list fetch again; without it, the new server
        // row would not show.
        EventBus.getDefault().post(EventNoticeRefresh())
        AppRun.idleUntil("the published notice") { frame(); AppRun.texts(staff).contains("新发布的通知") }
        // The newer createTime places the new notice before the older one.
        before(staff, "新发布的通知", "关于召开支部党员大会的通知")
    }

    @Test
    fun myQuestionsListAndOneOpensWithItsAnswer() {
        // The Q&A list opens from the mine tab.
        val list = open(main(R.id.mineTv), "我的问答")
        assertTrue(list is MyWenDaListActivity)
        // Each row shows its date and status joined by a full-width space.
        shows(list, "预备党员转正需要哪些材料？", "2024-06-02　待回答", "党费按什么标准缴纳？", "2024-05-30　已回答")
        // A question that appears in neither expected state is not listed.
        assertFalse(AppRun.texts(list).contains("组织关系如何转接？"))

        tap(list, "党费按什么标准缴纳？")
        val detail = AppRun.next(list)
        assertTrue(detail is MyWenDaDetailActivity)
        shows(detail, "问答详情", "党费按什么标准缴纳？", "按月工资收入的相应比例缴纳，具体见党费收缴规定。")
    }

    @Test
    fun myFilesShowAnIconByTypeAndOpenInTheWebScreen() {
        val folder = open(main(R.id.mineTv), "我的资料")
        assertTrue(folder is FolderDataActivity)
        shows(folder, "党章.pdf", "学习计划.docx", "积分汇总.xlsx", "讲话录音.mp3")
        // Finds the TextView showing a file name and takes its first non-null compound drawable.
        // The shadow reports which drawable resource it was created from.
        val icon = { name: String -> shadowOf((AppRun.find(folder.window.decorView, name) as TextView).compoundDrawables.first { it != null }).createdFromResId }
        // The file extension picks the icon: pdf, docx, xlsx and mp3 map to the pdf, word, excel
        // and audio icons.
        assertEquals(listOf(R.drawable.icon_data_pdf, R.drawable.icon_data_word, R.drawable.icon_data_excel, R.drawable.icon_data_audio),
            listOf("党章.pdf", "学习计划.docx", "积分汇总.xlsx", "讲话录音.mp3").map(icon))

        tap(folder, "党章.pdf")
        val page = shadowOf(folder).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        // The file's URL and its name are passed to the web screen as extras.
        assertEquals("http://127.0.0.1:6061/files/dangzhang.pdf", page.getStringExtra("intent_extra_normal"))
        assertEquals("党章.pdf", page.getStringExtra("intent_title"))
        // the stand-in serves it: a PDF
        val file = URL(page.getStringExtra("intent_extra_normal")).openConnection() as HttpURLConnection
        // Fetches the same URL; the served file must answer 200 with a PDF content type and begin
        // with the four-byte PDF signature.
        assertEquals(200, file.responseCode)
        assertEquals("application/pdf", file.contentType)
        assertEquals("%PDF", file.inputStream.readBytes().take(4).toByteArray().toString(Charsets.US_ASCII))
    }

    @Test
    fun theCourseListPagesToDetailOpensTheCoursePlayer() {
        val h5 = open(main(R.id.second_tv), "课程列表") as CourseListH5Activity
        shows(h5, "课程列表")
        // as the page calls the bridge
        h5.mBinding.webView.sendToNative("toDetail", "{\"detailId\":\"301\"}", null)
        // The bridge call starts the player; idling lets that start complete before the next
        // activity is taken.
        AppRun.idle()
        val player = AppRun.next(h5)
        assertTrue(player is VodPlayerActivity)
        // The detailId from the bridge message reaches the player as its extra.
        assertEquals("301", player.intent.getStringExtra("intent_extra_normal"))
        shows(player, "党章学习（视频课）")
        // The player keeps running once the course loads.
        assertFalse(player.isFinishing)
    }
}
