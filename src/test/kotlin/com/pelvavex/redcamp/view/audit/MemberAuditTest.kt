/*
 * Robolectric tests that drive the app from login through the building tab into the member audit,
 * member list, organisation and web screens. They check both what the screens show and what the
 * ApiServer's data holds afterwards. standIns starts the app and its server before each test, and
 * end stops them after. building logs an account in and opens the tab, open clicks a text and
 * takes the next screen, and the waits go through AppRun.idleUntil because replies and list loads
 * arrive asynchronously. user reads one record of the server data, so a test can assert the
 * changes that the screens made.
 */
package com.pelvavex.redcamp.view.audit

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.gson.JsonObject
import com.liulishuo.filedownloader.services.FileDownloadService
import com.pelvavex.redcamp.AppRun
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.utils.StorageUtils
import com.pelvavex.redcamp.helper.utils.SpUtil
import com.pelvavex.redcamp.model.remote.GrowApiKt
import com.pelvavex.redcamp.view.GrowTestSupport.row
import com.pelvavex.redcamp.view.GrowTestSupport.rowTexts
import com.pelvavex.redcamp.view.organization.DangOrganizationShowActivity
import com.pelvavex.redcamp.view.organization.DangYuanListActivity
import com.pelvavex.redcamp.view.organization.OrgPartyMemberInfoActivity
import com.pelvavex.redcamp.view.organization.SearchDangYuanActivity
import com.pelvavex.redcamp.view.web.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.api.ApiServer
import java.io.File

/** The staff's audit and organisation screens, from the launcher: an account logs in and opens the building tab. */
@RunWith(RobolectricTestRunner::class)
class MemberAuditTest {

    /**
     * The server that AppRun.start returns; data() is the JSON the screens read and write, which
     * the tests inspect through user.
     */
    private lateinit var api: ApiServer

    @Before
    fun standIns() {
        api = AppRun.start()
        // Set before any screen starts, so every test begins with this preference already true.
        SpUtil.put("sp_agree_enter", true)
    }

    @After
    fun end() = AppRun.stop()

    /**
     * The default account sees the staff entries; account 13800000002 sees none, as
     * anOrdinaryMemberSeesNoStaffEntries checks.
     */
    private fun building(account: String = "13800000001"): Activity {
        val login = AppRun.next(AppRun.launch())
        AppRun.type(login.window.decorView, AppRun.context.getString(R.string.login_account), account)
        AppRun.type(login.window.decorView, AppRun.context.getString(R.string.login_pwd), "abc12345")
        login.findViewById<View>(R.id.login_tv).performClick()
        // The login screen finishing shows that the login reply arrived, and only then is the main
        // screen taken.
        AppRun.idleUntil("the login") { login.isFinishing }
        val main = AppRun.next(login)
        main.findViewById<View>(R.id.second_tv).performClick()
        AppRun.idleUntil("the building tab") { AppRun.texts(main).contains("视频投票") }
        return main
    }

    /** Clicks the entry (or view) with the text and returns the screen it opens. */
    private fun open(from: Activity, text: String): Activity {
        AppRun.click(from.window.decorView, text)
        return AppRun.next(from)
    }

    /**
     * single throws when no record, or more than one, has the id, so a deleted member cannot be
     * checked through this.
     */
    private fun user(id: String) = api.data().getAsJsonArray("users").map { it as JsonObject }.single { it["id"].asString == id }

    private val Activity.list: RecyclerView get() = findViewById(R.id.recyclerView)

    private fun RecyclerView.count() = adapter!!.itemCount

    /**
     * Idles after the click so that its effects have run before the caller goes on.
     */
    private fun RecyclerView.click(i: Int, id: Int) = row(i).findViewById<View>(id).performClick().also { AppRun.idle() }

    @Test
    fun passingWithABranchAndRefusingMoveMembersToTheAuditedTabAndChangeBothCounts() {
        val audit = open(building(), "党员审核") as PartyMemberListActivity
        val fragments = audit.supportFragmentManager.fragments
        // Taken once and kept; later waits read its live item count.
        val pending = fragments.filterIsInstance<PartyMemberToAuditFragment>().single().mBinding.recyclerView
        AppRun.idleUntil("the counts and the pending members") {
            // The tab titles carry the counts, 3 pending and 4 audited at first, and the pending
            // list must also hold 3 rows.
            AppRun.texts(audit).containsAll(listOf("待审核（3）", "已审核（4）")) && pending.count() == 3
        }
        assertTrue(pending.rowTexts().containsAll(listOf("王小明", "陈丽", "刘强")))

        // the detail of a pending member, passed into a branch picked from the list
        pending.click(0, R.id.party_member_checking_cl)
        val info = AppRun.next(audit)
        // The shown texts are the failure message, so a mismatch shows what the screen held.
        assertTrue(AppRun.texts(info).toString(), AppRun.texts(info).containsAll(listOf("王小明", "男", "本科", "第一党支部", "中共预备党员", "拒绝")))
        val select = open(info, "通过") as SelectDangZhiBuActivity
        AppRun.idleUntil("the branches") { select.list.count() == 4 }
        // Row 1 is the branch whose id, 12, the record later carries.
        select.list.click(1, R.id.item_select_dang_zhi_bu_cl)
        AppRun.click(select.window.decorView, "确定")
        // A pass closes both the branch picker and the detail screen and leaves 2 pending rows.
        AppRun.idleUntil("the pass") { select.isFinishing && info.isFinishing && pending.count() == 2 }
        AppRun.idleUntil("the counts") { AppRun.texts(audit).containsAll(listOf("待审核（2）", "已审核（5）")) }
        assertEquals(2, user("21")["state"].asInt)
        assertEquals(12, user("21")["orgId"].asInt)
        val audited = fragments.filterIsInstance<PartyMemberAuditFragment>().single().mBinding.recyclerView
        AppRun.idleUntil("the audited tab") { audited.rowTexts().contains("王小明") }
        // The pager has moved to the audited tab, index 1.
        assertEquals(1, audit.mBinding.viewPager.currentItem)

        // refusing from the pending row
        pending.click(0, R.id.party_member_checking_no_pass)
        AppRun.idleUntil("the refusal") { AppRun.texts(audit).containsAll(listOf("待审核（1）", "已审核（6）")) }
        AppRun.idleUntil("the toast 已拒绝") { ShadowToast.showedToast("已拒绝") }
        // Filtering to the two remaining names keeps other row texts out of the comparison.
        assertEquals(listOf("刘强"), pending.rowTexts().filter { it in listOf("陈丽", "刘强") })
        assertEquals(3, user("22")["state"].asInt)
        AppRun.idleUntil("the refused member audited") { audited.rowTexts().containsAll(listOf("陈丽", "已拒绝")) }
    }

    @Test
    fun theSearchesOfBothTabsFindByKeywordAndAskForOneWhenItIsEmpty() {
        val audit = open(building(), "党员审核") as PartyMemberListActivity
        AppRun.idleUntil("the counts") { AppRun.texts(audit).contains("待审核（3）") }

        // The title bar's right control opens the search for the tab shown, the pending one first.
        audit.mBinding.partyMemberTitle.rightCtv.performClick()
        val pending = AppRun.next(audit) as SearchAuditActivity
        AppRun.click(pending.window.decorView, "搜索")
        // An empty keyword only gives this toast and starts no search.
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast())
        AppRun.type(pending.window.decorView, "请输入关键字", "陈")
        AppRun.click(pending.window.decorView, "搜索")
        AppRun.idleUntil("the pending found") { pending.list.count() == 1 }
        assertTrue(pending.list.rowTexts().contains("陈丽"))

        // Switching to the audited tab makes the same control open the audited search.
        audit.mBinding.viewPager.currentItem = 1
        AppRun.idle()
        audit.mBinding.partyMemberTitle.rightCtv.performClick()
        val audited = AppRun.next(audit) as SearchAuditedActivity
        AppRun.type(audited.window.decorView, "请输入关键字", "138000000")
        AppRun.click(audited.window.decorView, "搜索")
        // The phone-number prefix matches all four audited members.
        AppRun.idleUntil("the audited found") { audited.list.count() == 4 }
        AppRun.type(audited.window.decorView, "请输入关键字", "吴")
        AppRun.click(audited.window.decorView, "搜索")
        AppRun.idleUntil("the one audited found") { audited.list.count() == 1 }
        assertTrue(audited.list.rowTexts().containsAll(listOf("吴涛", "已拒绝")))
        // a keyword that finds no one empties the results of the one before
        AppRun.type(audited.window.decorView, "请输入关键字", "无此人")
        AppRun.click(audited.window.decorView, "搜索")
        AppRun.idleUntil("the results emptied") { audited.list.count() == 0 }
    }

    @Test
    fun aMemberOfTheListIsEditedTransferredAndDeleted() {
        val members = open(building(), "党员列表") as DangYuanListActivity
        AppRun.idleUntil("the members") { members.list.count() == 3 }
        assertTrue(members.list.rowTexts().containsAll(listOf("张三", "周敏", "郑华")))

        // Row 1 is user 24, whose record the edit and the transfer change.
        members.list.row(1).performClick()
        val info = AppRun.next(members) as OrgPartyMemberInfoActivity
        assertTrue(AppRun.texts(info).containsAll(listOf("周敏", "女", "第一党支部", "无")))

        // the edit: a new administrative level reaches the stand-in and the detail
        info.mBinding.partyMemberInfoTitle.rightCtv.performClick()
        val edit = AppRun.next(info) as EditPartyMemberInfoActivity
        // Waits until no dialog is showing before the form is touched.
        AppRun.idleUntil("the dictionary") { AppRun.dialog() == null }
        edit.findViewById<View>(R.id.edit_party_member_xz_ll).performClick()
        // Item position 2 is picked; the record then holds administrativeLevel "3" and the detail
        // shows the level's name.
        AppRun.listing(AppRun.dialogShowing("科级"), "科级")!!.performItemClick(null, 2, 2)
        edit.mBinding.editPartyMemberTitle.rightCtv.performClick()
        // Saving closes the edit screen.
        AppRun.idleUntil("the edit") { edit.isFinishing }
        assertEquals("3", user("24")["administrativeLevel"].asString)
        AppRun.idleUntil("the detail updated") { AppRun.texts(info).contains("科级") }

        // the transfer to another branch
        val branches = open(info, "转入其他支部")
        AppRun.idleUntil("the branches") { branches.list.count() == 4 }
        branches.list.click(1, R.id.item_select_dang_zhi_bu_cl)
        // The branch picker's confirm control carries the text 搜索.
        AppRun.click(branches.window.decorView, "搜索")
        AppRun.idleUntil("the transfer") { branches.isFinishing }
        // The same branch id as the one picked in the audit test.
        assertEquals(12, user("24")["orgId"].asInt)
        AppRun.idleUntil("the detail's branch") { AppRun.texts(info).contains("第二党支部") }

        // the delete of another member, gone from the list once it is pulled again
        members.list.row(2).performClick()
        // Row 2 is user 26.
        val other = AppRun.next(members)
        AppRun.click(other.window.decorView, "离开本支部")
        (AppRun.dialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        AppRun.idleUntil("the delete") { other.isFinishing }
        // Checked with none, because user would throw once the record is gone.
        assertTrue(api.data().getAsJsonArray("users").none { (it as JsonObject)["id"].asString == "26" })
        // The list does not reload on its own; onRefresh asks the server again.
        members.onRefresh()
        // Of the three members, one was deleted and one moved to branch 12, so one row stays.
        AppRun.idleUntil("the list again") { members.list.count() == 1 }
        assertEquals(listOf("张三"), members.list.rowTexts().filter { it in listOf("张三", "周敏", "郑华") })
    }

    @Test
    fun theExportDownloadsTheMembersFileAndHandsItToQQ() {
        // the download service runs in this process, as the library's own service; QQ is installed
        val app = AppRun.context as android.app.Application
        val bind = Intent(app, FileDownloadService.SeparateProcessService::class.java)
        val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java, bind).create().get()
        // Binding the service intent now reaches the instance built here.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, ComponentName(app, service.javaClass), service.onBind(bind))
        // The share target registered here lets the dialog's messaging-app entry resolve to that
        // app's package.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("*/*").setPackage("com.tencent.mobileqq"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.tencent.mobileqq"; name = "JumpActivity" } })

        val members = open(building(), "党员列表") as DangYuanListActivity
        // the list and the export file's address are asked for side by side
        val exportFile = DangYuanListActivity::class.java.getDeclaredField("beanFile").apply { isAccessible = true }
        AppRun.idleUntil("the members and the export") { members.list.count() == 3 && exportFile.get(members) != null }
        // The title bar's right control opens the share dialog.
        members.mBinding.titleBar.rightCtv.performClick()
        // the dialog's second entry, QQ
        AppRun.listing(AppRun.dialogShowing("QQ"), "QQ")!!.performItemClick(null, 1, 1)
        // the downloader hands its progress to the main thread at intervals: the clock moves on while waiting
        AppRun.idleUntil("the share") {
            // Each poll moves the main looper's clock on by 50 ms, so timed progress posts can
            // run.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            shadowOf(members).peekNextStartedActivity() != null
        }

        val share = shadowOf(members).nextStartedActivity
        assertEquals("com.tencent.mobileqq", share.`package`)
        // The shared URI's last path segment names the file in the "file" cache directory.
        val file = File(StorageUtils.getIndividualCacheDirectory(members, "file"), share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment!!)
        val lines = file.readLines()
        assertEquals("姓名,手机号,性别,学历,政治面貌,岗位", lines[0])
        assertTrue(lines.toString(), lines.contains("周敏,13800000024,W,本科,中共党员,组织委员"))
        // One header line and three member rows.
        assertEquals(4, lines.size)
    }

    @Test
    fun theMemberSearchFindsByName() {
        val members = open(building(), "党员列表") as DangYuanListActivity
        val search = open(members, "搜索") as SearchDangYuanActivity
        AppRun.type(search.window.decorView, "请输入关键字", "郑")
        AppRun.click(search.window.decorView, "搜索")
        AppRun.idleUntil("the member found") { search.list.count() == 1 }
        assertTrue(search.list.rowTexts().contains("郑华"))
    }

    @Test
    fun theOrganisationShowsTheStatisticsOfItsMembers() {
        val main = building()
        val org = open(main, "党组织概况") as DangOrganizationShowActivity
        AppRun.idleUntil("the organisation") { AppRun.texts(org).contains("第一党支部") }
        val shown = AppRun.texts(org)
        // The shown texts are the failure message.
        assertTrue(shown.toString(), shown.containsAll(listOf("党员总数", "3人", "正式党员", "男", "女", "本科", "硕士研究生", "今日学习", "2人")))
        // the title bar's back control shows and closes the screen
        val back = org.mBinding.titleBar.leftCtv
        assertTrue(back.isShown)
        back.performClick()
        AppRun.idleUntil("the screen closed") { org.isFinishing }
        // a member passed into the org counts at once
        user("21").addProperty("state", 2)
        val again = open(main, "党组织概况")
        // User 21 joining the three members gives 4.
        AppRun.idleUntil("the new total") { AppRun.texts(again).containsAll(listOf("党员总数", "4人")) }
    }

    @Test
    fun theStaffsFiveEntriesOfH5PagesOpenThem() = h5Entries("13800000001", "1")

    @Test
    fun aMembersFiveEntriesOfH5PagesOpenThem() = h5Entries("13800000002", "2")

    /** Each entry, tapped as shown, opens the web screen with the entry's title and its page's address. */
    private fun h5Entries(account: String, uid: String) {
        val main = building(account)
        // The exam address also carries the uid of the account that logged in.
        for ((title, url) in listOf("投票列表" to GrowApiKt.URL_TOU_PIAO, "问卷调查列表" to GrowApiKt.URL_WEN_JUAN,
                "热门问题" to GrowApiKt.URL_HOT_QUESTION, "考试列表" to GrowApiKt.URL_EXAM_ZTJY + uid, "大数据展示地图" to GrowApiKt.URL_MAP)) {
            val page = open(main, title) as WebActivity
            AppRun.idleUntil("the page $title") { AppRun.texts(page).contains(title) && page.mBinding.webView.url != null }
            // the web screen appends the user's own parameters to the address
            assertEquals(url, page.mBinding.webView.url!!.substringBefore(if (url.contains("?")) "&uid=$uid&" else "?uid=$uid&"))
        }
    }

    @Test
    fun anOrdinaryMemberSeesNoStaffEntries() {
        val main = building("13800000002")
        val shown = AppRun.texts(main)
        // Account 13800000002 sees none of the staff entries.
        assertFalse(shown.toString(), shown.any { it in listOf("党员审核", "党员列表", "党组织概况") })
    }
}
