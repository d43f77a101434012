/*
 * Drives the mine tab and settings screens under Robolectric. Every test logs user 1 in from the
 * launcher through mineTab or settings, then acts on a screen and checks both the views and the
 * JSON the API server exposes through api.data(). Some tests change that JSON directly to set up a
 * case, as with the removed orgId or the lowered version codes. Screens are chained through tap,
 * which clicks a view and returns the activity it started, and dialog lists are driven by item
 * text through pickIn.
 */
package com.pelvavex.redcamp.view.mine

import android.app.Activity
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.pelvavex.redcamp.AppRun
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.SpUtil
import com.pelvavex.redcamp.view.GrowTestSupport.row
import com.pelvavex.redcamp.view.login.LoginActivity
import com.pelvavex.redcamp.view.main.MainActivity
import com.pelvavex.redcamp.view.setting.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.api.ApiServer
import java.io.File
import java.time.Duration
import java.net.URL
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class MineScreensTest {

    private lateinit var api: ApiServer

    @Before
    fun standIns() {
        api = AppRun.start()
        SpUtil.put("sp_agree_enter", true)
    }

    @After
    fun end() = AppRun.stop()

    private fun s(id: Int) = AppRun.context.getString(id)

    /**
     * Fills the form by hint strings and taps login without waiting, so callers check the toast or
     * the finishing screen.
     */
    private fun login(login: Activity, password: String) {
        AppRun.type(login.window.decorView, s(R.string.login_account), "13800000001")
        AppRun.type(login.window.decorView, s(R.string.login_pwd), password)
        login.findViewById<View>(R.id.login_tv).performClick()
    }

    /** From the launcher: user 1 logs in and opens the mine tab. */
    private fun mineTab(): Activity {
        val login = AppRun.next(AppRun.launch())
        login(login, "abc12345")
        AppRun.idleUntil("the login") { login.isFinishing }
        val main = AppRun.next(login)
        main.findViewById<View>(R.id.mineTv).performClick()
        // The mine tab counts as loaded once user 1's promise text shows.
        AppRun.idleUntil("the mine tab") { AppRun.texts(main).contains("不忘初心，牢记使命") }
        return main
    }

    /**
     * Clicks, lets the main looper run, and returns the activity that click started.
     */
    private fun tap(from: Activity, id: Int): Activity {
        from.findViewById<View>(id).performClick()
        AppRun.idle()
        return AppRun.next(from)
    }

    private fun settings() = tap(mineTab(), R.id.setting_iv).also { assertTrue(it is SettingActivity) }

    /**
     * The first entry of the server's users array; tests both read and change it directly.
     */
    private fun user1() = api.data().getAsJsonArray("users")[0] as JsonObject

    private fun rowOf(table: String) = api.data().getAsJsonArray(table).map { it as JsonObject }.filter { it["userId"].asString == "1" }

    private fun toast(text: String) = AppRun.idleUntil(text) { ShadowToast.getTextOfLatestToast() == text }

    /** Taps the item of the list under root (by default the dialog on top, once it lists the item). */
    private fun pickIn(item: String, root: View = AppRun.dialogShowing(item)) {
        val list = AppRun.listing(root, item)!!
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == item }
        list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, list.adapter.getItemId(position))
        AppRun.idle()
    }

    @Test
    fun settingsShowTheVersionAndAddressAndLogoutEndsTheSession() {
        val setting = settings()
        AppRun.idleUntil("the address") { AppRun.texts(setting).contains("北京市东城区和平里东街 1 号") }
        assertTrue(AppRun.texts(setting).toString(), AppRun.texts(setting).contains("V1.0"))
        val token = AccountUtils.userToken
        // The login token must be a live session at the server before logout and gone after it.
        assertTrue(api.data().getAsJsonObject("sessions").has(token))

        setting.findViewById<View>(R.id.exitRl).performClick()
        AppRun.idleUntil("the session's end") { !api.data().getAsJsonObject("sessions").has(token) }
        assertEquals(LoginActivity::class.java.name, shadowOf(setting).nextStartedActivity.component!!.className)
        assertFalse(AccountUtils.isLogin())
    }

    @Test
    fun aChangedPasswordLogsInAndTheOldOneNoLonger() {
        val modify = tap(settings(), R.id.pwdRl)
        val form = modify.window.decorView
        // A wrong old password is refused with a toast and the form stays open. Only the old field
        // is retyped, and the new ones keep their text.
        AppRun.type(form, s(R.string.modify_old_pwd), "wrong123")
        AppRun.type(form, s(R.string.modify_new_pwd), "newpass99")
        AppRun.type(form, s(R.string.modify_re_pwd), "newpass99")
        AppRun.click(form, s(R.string.modify_submit))
        toast("修改失败：原密码错误")

        AppRun.type(form, s(R.string.modify_old_pwd), "abc12345")
        AppRun.click(form, s(R.string.modify_submit))
        // A successful change starts the login screen, which is waited for before taking it.
        AppRun.idleUntil("the login screen") { shadowOf(modify).peekNextStartedActivity() != null }
        val login = AppRun.next(modify)
        assertTrue(login is LoginActivity)
        login(login, "abc12345")
        // The old password is now refused, and the new one reaches the main screen.
        toast("账号或密码错误")
        login(login, "newpass99")
        AppRun.idleUntil("the login") { login.isFinishing }
        assertTrue(AppRun.next(login) is MainActivity)
    }

    @Test
    fun anEditedPromiseShowsOnTheMineTab() {
        val main = mineTab()
        val word = tap(tap(main, R.id.setting_iv), R.id.wordRl)
        AppRun.idleUntil("the promise") { AppRun.texts(word).contains("不忘初心，牢记使命") }
        AppRun.type(word.window.decorView, s(R.string.my_word_hint), "坚定理想信念，永葆初心")
        AppRun.click(word.window.decorView, s(R.string.edit_submit))
        AppRun.idleUntil("the submit") { word.isFinishing }
        AppRun.idleUntil("the new promise on the mine tab") { AppRun.texts(main).contains("坚定理想信念，永葆初心") }
        // User 1's promise field at the server holds the new text as well.
        assertEquals("坚定理想信念，永葆初心", user1()["promise"].asString)
    }

    @Test
    fun thePickedPartyProfileReachesTheStandInAndShowsWhenReopened() {
        val setting = settings()
        var edit = tap(setting, R.id.myInfo)
        // The profile is ready once its nation label shows and no loading dialog is left.
        AppRun.idleUntil("the profile") { AppRun.texts(edit).contains("汉族") && AppRun.dialog() == null }
        for ((row, item) in listOf(R.id.registerMinZuTv to "回族", R.id.registerXueLiTv to "硕士研究生",
                R.id.edit_party_member_xz_ll to "科级", R.id.edit_party_member_job_ll to "工勤岗",
                R.id.edit_party_member_job_status_ll to "离退休")) {
            edit.findViewById<View>(row).performClick()
            AppRun.idle()
            // Each row opens a picker dialog, and pickIn taps the given label there.
            pickIn(item)
        }
        AppRun.click(edit.window.decorView, s(R.string.edit_submit))
        AppRun.idleUntil("the submit") { edit.isFinishing }
        val profile = rowOf("partyProfiles").single()
        // The server stores a code for each pick rather than its label, in the same order as the
        // picks.
        assertEquals(listOf("03", "2", "3", "3", "2"),
            listOf("nation", "education", "administrativeLevel", "stationId", "positionStatus").map { profile[it].asString })

        edit = tap(setting, R.id.myInfo)
        // Reopening the editor shows the five picked labels again, read back from the server.
        AppRun.idleUntil("the profile again") { AppRun.texts(edit).containsAll(listOf("回族", "硕士研究生", "科级", "工勤岗", "离退休")) }
    }

    @Test
    fun aSubmitBeforeTheProfileLoadedLeavesNoWaitingDialog() {
        val setting = settings()
        user1().remove("orgId") // the stand-in fails the profile request
        val edit = tap(setting, R.id.myInfo)
        // Once no dialog remains, the requests have ended, and a submit must then leave no waiting
        // dialog open.
        AppRun.idleUntil("the dictionaries") { AppRun.dialog() == null }
        AppRun.click(edit.window.decorView, s(R.string.edit_submit))
        assertEquals(null, AppRun.dialog())
    }

    @Test
    fun aPictureFromTheDeviceIsCompressedUploadedAndBecomesTheAvatar() {
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        File(pictures, "me.png").outputStream().use {
            Bitmap.createBitmap(2600, 1800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val setting = settings()
        setting.findViewById<View>(R.id.headRl).performClick()
        AppRun.idle()
        // The album entry starts a picker for a result. The test opens that picker, taps the file
        // and returns the result to settings.
        pickIn("从相册选择")
        val request = shadowOf(setting).nextStartedActivityForResult
        val grid = AppRun.open(request.intent)
        pickIn("me.png", grid.window.decorView)
        shadowOf(setting).receiveResult(request.intent, shadowOf(grid).resultCode, shadowOf(grid).resultIntent)
        toast("上传成功！")

        val url = user1()["headImg"].asString
        assertEquals(url, AccountUtils.currentUserInfoVo!!.headImg)
        // the address answers the upload: a JPEG at half the size
        val bytes = URL(url).readBytes()
        // FF D8 opens every JPEG, and 2600 halved gives the expected width of 1300.
        assertEquals(listOf(0xFF, 0xD8), bytes.take(2).map { it.toInt() and 0xFF })
        assertEquals(1300, ImageIO.read(bytes.inputStream()).width)
    }

    @Test
    fun aNewerVersionAtTheStandInShowsTheUpdateDialog() {
        val setting = settings()
        setting.findViewById<View>(R.id.upgradeRl).performClick()
        val update = AppRun.dialogShowing("发现新版本 V2.3.0")
        // The dialog shows the version title, its notes, then cancel and confirm, in that order.
        assertEquals(listOf("发现新版本 V2.3.0", "修复已知问题", s(R.string.update_cancel), s(R.string.update_confirm)), AppRun.texts(update))
        AppRun.click(update, s(R.string.update_cancel))

        // With every version code set to 1, none is newer, so the check only toasts and shows no
        // dialog.
        api.data().getAsJsonArray("appVersions").forEach { (it as JsonObject).addProperty("versionCode", 1) }
        setting.findViewById<View>(R.id.upgradeRl).performClick()
        toast("已是最新版本")
        assertTrue(AppRun.dialog() == null)
    }

    @Test
    fun twoStudyRecordsDeletedInEditModeAreGoneAtTheStandIn() {
        val records = tap(mineTab(), R.id.study_ll)
        assertTrue(records is StudyRecordActivity)
        val list = records.findViewById<RecyclerView>(R.id.recycler_view)
        AppRun.idleUntil("the records") { list.adapter!!.itemCount == 10 }
        assertEquals("学习强国入门", list.row(0).findViewById<TextView>(R.id.title_tv).text.toString())

        AppRun.click(records.window.decorView, s(R.string.study_edit))
        // In edit mode, tapping rows 0 and 1 selects them, and the delete button's label counts
        // the two.
        list.row(0).performClick()
        list.row(1).performClick()
        AppRun.click(records.window.decorView, "确认删除(2)")
        // the rows shown from the top: the next records, the deleted ones gone
        val titles = { (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title_tv).text.toString() } }
        val left = listOf("组织生活会", "党员发展工作细则", "新时代青年说", "基层党建实务", "廉政教育专题", "党史中的红色记忆", "红色家书", "党章学习第二课")
        AppRun.idleUntil("the delete shown") {
            // Each check advances the looper 20 ms so the list's removal can finish drawing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            list.adapter!!.itemCount == 8 && list.childCount > 0 && titles() == left.take(list.childCount)
        }
        assertEquals(listOf("r1", "r2", "r4", "r5", "r6", "r7", "r8", "r9", "r10"), rowOf("studyRecords").map { it["id"].asString })
    }

    @Test
    fun feedbackIsStoredAndAnEmptyOneRefused() {
        val feedback = tap(mineTab(), R.id.feedback_ll)
        feedback.findViewById<View>(R.id.commitBTN).performClick()
        toast("提交失败：请输入反馈内容")
        // An empty submit is refused with a toast, and the screen stays open.
        assertFalse(feedback.isFinishing)

        AppRun.type(feedback.window.decorView, s(R.string.feedback_hint), "希望增加离线下载")
        feedback.findViewById<View>(R.id.commitBTN).performClick()
        AppRun.idleUntil("the submit") { feedback.isFinishing }
        assertEquals(listOf("希望增加离线下载"), rowOf("feedbacks").map { it["content"].asString })
    }

    @Test
    fun aSavedShippingAddressShowsInSettings() {
        val setting = settings()
        AppRun.idleUntil("the address") { AppRun.texts(setting).contains("北京市东城区和平里东街 1 号") }
        val address = tap(setting, R.id.myAddressCl)
        AppRun.type(address.window.decorView, s(R.string.address_hint), "上海市黄浦区人民大道 200 号")
        AppRun.click(address.window.decorView, s(R.string.address_save))
        AppRun.idleUntil("the save") { address.isFinishing }
        AppRun.idleUntil("the new address") { AppRun.texts(setting).contains("上海市黄浦区人民大道 200 号") }
        // Settings, still open under the address editor, shows the new address, and the server
        // keeps exactly one address row for user 1.
        assertEquals("上海市黄浦区人民大道 200 号", rowOf("addresses").single()["address"].asString)
    }
}
