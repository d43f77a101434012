/*
 * These Robolectric tests cover the activity screens reached from the building tab and from the
 * mine tab. main logs user 1 in through UserRepo directly instead of the login form, and
 * activities and myActivities then open the two lists by clicking. Each test checks both what the
 * screens show and the JSON data of the stub API server, read through activity and registration,
 * so every action is shown to reach the server. Pictures are written as PNG files into the public
 * pictures folder and chosen with pickPicture, which hands the picker's result back to the screen
 * that asked for it. QR codes are drawn with zxing's writer and read back from the shown bitmaps
 * with decode.
 */
package com.pelvavex.redcamp.view.activities

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter
import com.pelvavex.redcamp.AppRun
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.SpUtil
import com.pelvavex.redcamp.model.repo.UserRepo
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.redcamp.view.GrowTestSupport
import com.pelvavex.redcamp.view.GrowTestSupport.row
import com.pelvavex.redcamp.view.GrowTestSupport.rowTexts
import com.pelvavex.redcamp.view.scan.ScanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.api.ApiServer
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.util.Calendar
import javax.imageio.ImageIO

/** The activities from the building and mine tabs: browse, create, edit, join, the codes and sign-in by scan. */
@RunWith(RobolectricTestRunner::class)
class ActivitiesTest {

    private lateinit var api: ApiServer

    @Before
    fun standIns() {
        api = AppRun.start()
    }

    @After
    fun end() = AppRun.stop()

    /** The main screen of user 1 (张三), logged in. */
    private fun main(): Activity {
        SpUtil.put("sp_agree_enter", true)
        // The login blocks on the repository's single and takes its data. The user info is saved
        // with the login's token copied in, and the IM token is stored too, so the launch below
        // opens the main screen already logged in.
        val login = GlobalContext.get().koin.get<UserRepo>().login("13800000001", "abc12345").blockingGet().data!!
        AccountUtils.updateOrSave(login.userInfo!!.copy(token = login.token))
        SpUtil.put("sp_current_im_token", login.imToken!!)
        return AppRun.next(AppRun.launch())
    }

    /** The building tab's activities entry. */
    private fun activities(): Activity {
        val main = main()
        // Idling lets the building tab finish its layout before the "活动" entry is looked up by its
        // text.
        main.findViewById<View>(R.id.second_tv).performClick()
        AppRun.idle()
        AppRun.click(main.window.decorView, "活动")
        return AppRun.next(main)
    }

    /** The mine tab's "my activities", listed. */
    private fun myActivities(): Activity {
        val main = main()
        main.findViewById<View>(R.id.mineTv).performClick()
        AppRun.idle()
        main.findViewById<View>(R.id.activity_ll).performClick()
        val mine = AppRun.next(main)
        // The wait ends only after the list has bound a row with a known activity, so callers can
        // look up rows right away.
        AppRun.idleUntil("my activities") { list(mine).rowTexts().contains("社区志愿清扫") }
        return mine
    }

    /**
     * The cast limits this helper to the screen that myActivities returns.
     */
    private fun list(mine: Activity) = (mine as MyActivitiesActivity).mBinding.recyclerView

    /** The row of the list that shows text, made and bound by its adapter. */
    private fun RecyclerView.rowOf(text: String): View =
        (0 until adapter!!.itemCount).map { row(it) }.first { GrowTestSupport.texts(it).contains(text) }

    /** Clicks the ancestor (id) of the shown text. */
    private fun clickIn(from: Activity, text: String, id: Int) {
        // The loop only climbs from the view that shows the text, so the id must belong to that
        // view or to one of its ancestors.
        var v: View = AppRun.find(from.window.decorView, text) ?: throw AssertionError("no \"$text\" in ${AppRun.texts(from)}")
        while (v.id != id) v = v.parent as View
        v.performClick()
        AppRun.idle()
    }

    /** The shown lists under view. */
    private fun lists(view: View): List<RecyclerView> = when {
        // A hidden view drops its whole subtree, so lists on tabs that are not shown are left out.
        !view.isShown -> emptyList()
        view is RecyclerView -> listOf(view)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitToast(text: String) = AppRun.idleUntil(text) { ShadowToast.getTextOfLatestToast() == text }

    /**
     * single fails unless exactly one activity in the server data has the id.
     */
    private fun activity(id: String) = api.data().getAsJsonArray("activities").map { it.asJsonObject }.single { it["id"].asString == id }

    /**
     * This returns null when user 1 has no registration for the activity, and it throws if user 1
     * has more than one.
     */
    private fun registration(id: String): JsonObject? = api.data().getAsJsonArray("activityRegistrations")
        .map { it.asJsonObject }.singleOrNull { it["activityId"].asString == id && it["userId"].asString == "1" }

    /** A picture in the device's picture folder: a QR code of text, or a plain cover. */
    private fun picture(name: String, text: String?): File {
        // The image is 300 by 300. Without text the matrix is null and every pixel is white, which
        // makes a plain cover; with text, the set bits of the QR matrix are drawn black.
        val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        val matrix = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 300, 300) }
        for (x in 0 until 300) for (y in 0 until 300) image.setRGB(x, y, if (matrix?.get(x, y) == true) 0 else 0xFFFFFF)
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        // The folder is emptied first, so the picker grid shows only the new file and a repeated
        // name replaces the old picture.
        dir.listFiles()?.forEach { it.delete() }
        return File(dir, name).also { ImageIO.write(image, "png", it) }
    }

    /** Picks the picture named name in the grid that from opened for a result. */
    private fun pickPicture(from: Activity, name: String) {
        // The intent of the last startActivityForResult is opened as its own activity, and the row
        // with the file name is clicked at its index in the ListView. The picker's result code and
        // intent are then handed to the asking screen with receiveResult, because Robolectric does
        // not pass results between the two activities on its own.
        val request = shadowOf(from).nextStartedActivityForResult
        val grid = AppRun.open(request.intent)
        val row = AppRun.find(grid.window.decorView, name)!!
        val list = row.parent as ListView
        list.performItemClick(row, list.indexOfChild(row), 0)
        shadowOf(from).receiveResult(request.intent, shadowOf(grid).resultCode, shadowOf(grid).resultIntent)
        AppRun.idle()
    }

    @Test
    fun bothTabsListTheStandInsActivitiesAndARowOpensItsDetail() {
        val acts = activities()
        assertTrue(acts is ActivitiesActivity)
        AppRun.idleUntil("the official activities") { AppRun.texts(acts).containsAll(listOf("社区志愿清扫", "重温入党誓词")) }
        // The category filters are shown along with the first tab's official activities.
        assertTrue(AppRun.texts(acts).containsAll(listOf("全部", "主题党日", "实践活动", "志愿服务")))

        AppRun.click(acts.window.decorView, "便战团活动")
        AppRun.idleUntil("the other tab") { AppRun.texts(acts).contains("红色教育基地参观") }
        // Changing tabs replaces the list's contents, so an item from the first tab must no longer
        // be shown.
        assertTrue(!AppRun.texts(acts).contains("社区志愿清扫"))

        // activity_cl is the id of the card that holds the name, and clicking it opens the detail.
        clickIn(acts, "红色教育基地参观", R.id.activity_cl)
        val detail = AppRun.next(acts)
        assertTrue(detail is ActivityDetailActivity)
        AppRun.idleUntil("the detail") { AppRun.texts(detail).containsAll(listOf("红色教育基地参观", "活动地点：红色教育基地", "已报名")) }
    }

    @Test
    fun aNewActivityIsListedUnderMineAndAnIncompleteOneIsRefused() {
        val mine = myActivities()
        AppRun.click(mine.window.decorView, "发起活动")
        val create = AppRun.next(mine)
        assertTrue(create is CreateActivitiesActivity)
        val form = create.window.decorView

        AppRun.click(form, "发布")
        // With nothing filled in, publishing is refused at once with a toast, and no idle is
        // needed.
        assertEquals("信息不完整，请检查并修改", ShadowToast.getTextOfLatestToast())

        val cover = picture("cover.png", null)
        (create as CreateActivitiesActivity).mBinding.recyclerView.row(0).findViewById<View>(R.id.iv_img).performClick()
        pickPicture(create, "cover.png")
        AppRun.type(form, "活动名称", "党史知识竞赛")
        AppRun.type(form, "活动地点", "会议室")
        AppRun.type(form, "活动介绍", "分组答题")
        // The date wheel's first column is set to next year, which keeps the chosen date in the
        // future whenever the test runs.
        val year = Calendar.getInstance().get(Calendar.YEAR) + 1
        create.mBinding.dateLl.performClick(); AppRun.idle()
        AppRun.pickWheels(0 to year)
        create.mBinding.startTv.performClick(); AppRun.idle()
        // The start and end pickers keep their wheels' defaults, so both times are equal and
        // publishing is refused with "结束时间得大于开始时间".
        AppRun.pickWheels()
        create.mBinding.endTv.performClick(); AppRun.idle()
        AppRun.pickWheels()
        create.mBinding.cateLl.performClick(); AppRun.idle()
        AppRun.pickWheels()
        AppRun.click(form, "发布")
        assertEquals("结束时间得大于开始时间", ShadowToast.getTextOfLatestToast())
        create.mBinding.endTv.performClick(); AppRun.idle()
        // Setting the end's first wheel to 11 gives 11:00 against the start's 09:00, which the
        // server sees as a 2 * 3600_000 ms gap.
        AppRun.pickWheels(0 to 11)
        create.mBinding.questionLl.performClick()
        val question = AppRun.next(create)
        val options = question.findViewById<RecyclerView>(R.id.question_list)
        AppRun.idleUntil("the questionnaires") { options.rowTexts().contains("志愿服务意向调查") }
        options.rowOf("志愿服务意向调查").performClick()
        AppRun.click(question.window.decorView, "确定")
        // As with pictures, the questionnaire screen's result has to be handed back to the form by
        // hand.
        shadowOf(create).receiveResult(shadowOf(create).nextStartedActivityForResult.intent, shadowOf(question).resultCode, shadowOf(question).resultIntent)
        AppRun.idle()
        assertTrue(AppRun.texts(create).containsAll(listOf("09:00", "11:00", "主题党日", "志愿服务意向调查")))

        AppRun.click(form, "发布")
        AppRun.idleUntil("the new activity") { create.isFinishing }
        AppRun.idleUntil("the toast 发布成功") { ShadowToast.showedToast("发布成功") }
        val made = api.data().getAsJsonArray("activities").map { it.asJsonObject }.single { it["name"].asString == "党史知识竞赛" }
        // The server stores the category, the questionnaire and the creator as ids, and the
        // creator "1" is the logged-in user 1.
        assertEquals(listOf("会议室", "1", "2", "1"), listOf("location", "categoryId", "questionnaireId", "creatorId").map { made[it].asString })
        assertEquals(2 * 3600_000L, made["endTime"].asLong - made["startTime"].asLong)
        assertTrue(made["photo"].asString.endsWith("cover.png"))
        // The photo address given by the server is fetched and compared byte for byte with the
        // file written above, which shows the upload kept the image unchanged.
        assertEquals(cover.readBytes().toList(), URL(made["photo"].asString).readBytes().toList())
        AppRun.idleUntil("the list") { list(mine).rowTexts().contains("党史知识竞赛") }

        // its card in the activities list (the last, by start) shows the cover, loaded from that address
        val acts = activities()
        // On each poll, every shown list is scrolled to its last position, because the new
        // activity sorts last by start. The card passes only once it shows both the name and a
        // loaded picture.
        AppRun.idleUntil("the card's cover") {
            val shown = lists(acts.window.decorView)
            shown.forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }
            AppRun.idle()
            shown.flatMap { l -> (0 until l.childCount).map { l.getChildAt(it) } }
                .any { AppRun.texts(it).contains("党史知识竞赛") && AppRun.showsPicture(it) }
        }
    }

    @Test
    fun anEditOfOnesActivityReachesTheStandIn() {
        val mine = myActivities()
        list(mine).rowOf("社区志愿清扫").performClick()
        val detail = AppRun.next(mine)
        // The let builds the detail's location line "活动地点：幸福社区".
        AppRun.idleUntil("the detail") { AppRun.texts(detail).contains("幸福社区".let { "活动地点：$it" }) }
        AppRun.click(detail.window.decorView, "编辑")
        val edit = AppRun.next(detail)
        assertTrue(edit is EditActivitiesActivity)
        AppRun.idleUntil("the activity's values") { AppRun.texts(edit).containsAll(listOf("社区志愿清扫", "志愿服务", "活动报名信息表")) }

        AppRun.type(edit.window.decorView, "活动名称", "社区志愿清扫（第二期）")
        AppRun.type(edit.window.decorView, "活动地点", "和平社区")
        AppRun.click(edit.window.decorView, "发布")
        AppRun.idleUntil("the edit") { edit.isFinishing }
        AppRun.idleUntil("the toast 编辑成功") { ShadowToast.showedToast("编辑成功") }
        val a = activity("402")
        // Only the name and the location were retyped, so the category and startTime must come
        // back unchanged. startTime is compared as the text of its millisecond value.
        assertEquals(listOf("社区志愿清扫（第二期）", "和平社区", "3", "4071517200000"), listOf("name", "location", "categoryId", "startTime").map { a[it].asString })
        AppRun.idleUntil("the list") { list(mine).rowTexts().contains("社区志愿清扫（第二期）") }
    }

    @Test
    fun aSignUpFromTheDetailPutsTheUserOnTheRoster() {
        val mine = myActivities()
        list(mine).rowOf("社区志愿清扫").performClick()
        val detail = AppRun.next(mine)
        AppRun.idleUntil("the detail") { AppRun.texts(detail).contains("立即报名") }

        AppRun.click(detail.window.decorView, "立即报名")
        // The detail updates in place after signing up: the button turns into "已报名" and the count
        // turns into 1.
        AppRun.idleUntil("the sign-up") { AppRun.texts(detail).containsAll(listOf("已报名", "报名人数：1")) }
        AppRun.idleUntil("the toast 报名成功") { ShadowToast.showedToast("报名成功") }
        // Signing up creates a registration with signed set to false; only a scanned sign-in code
        // sets it to true.
        assertEquals(false, registration("402")!!["signed"].asBoolean)

        AppRun.click(detail.window.decorView, "报名名单")
        val roster = AppRun.next(detail)
        val names = roster.findViewById<RecyclerView>(R.id.roster_list)
        // The roster's rows hold exactly the name and the mobile number of user 1.
        AppRun.idleUntil("the roster") { names.rowTexts() == listOf("张三", "13800000001") }
    }

    @Test
    fun theCodesShowTheScanStringsOfTheActivity() {
        val mine = myActivities()
        // Each pair has the label the code screen shows and the type carried in the code. Type "0"
        // is opened with first_tv and type "1" with second_tv, and the row is looked up again on
        // each pass.
        listOf("活动码" to "0", "签到码" to "1").forEach { (label, type) ->
            val row = list(mine).rowOf("社区志愿清扫")
            row.findViewById<View>(if (type == "0") R.id.first_tv else R.id.second_tv).performClick()
            val code = AppRun.next(mine)
            assertTrue(code is ActivitiesCodeActivity)
            assertTrue(AppRun.texts(code).containsAll(listOf(label, "社区志愿清扫")))
            val bitmap = (code.findViewById<ImageView>(R.id.code_iv).drawable as BitmapDrawable).bitmap
            // The code text joins the header, the type and the activity id, for example
            // "header=activity&type=1&id=402" for the sign-in code.
            assertEquals("header=activity&type=$type&id=402", decode(bitmap))
        }
    }

    /**
     * All pixels are read in rows with a stride of the bitmap's width, then binarized and read as
     * a QR code. QRCodeReader throws if it finds no code.
     */
    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    @Test
    fun aScannedSignInCodeFromTheGallerySignsOnceAndAnUnjoinedActivityOpensItsDetail() {
        val acts = activities()
        acts.findViewById<View>(R.id.acts_act_scan_iv).performClick()
        val scan = AppRun.next(acts)
        assertTrue(scan is ScanActivity)

        // Each scan rewrites code.png with the new text and picks it through the scan screen's
        // "相册" button.
        fun scanPicture(text: String) {
            picture("code.png", text)
            AppRun.click(scan.window.decorView, "相册")
            pickPicture(scan, "code.png")
        }
        scanPicture("header=activity&type=1&id=403")
        waitToast("签到成功！")
        // The first scan of the sign-in code for 403 sets signed to true, and the same code
        // scanned again is refused with "签到失败：已签到".
        assertEquals(true, registration("403")!!["signed"].asBoolean)

        scanPicture("header=activity&type=1&id=403")
        waitToast("签到失败：已签到")

        scanPicture("header=activity&type=1&id=401")
        waitToast("暂未报名,请先报名！")
        val detail = shadowOf(scan).nextStartedActivity
        assertEquals(ActivityDetailActivity::class.java.name, detail.component!!.className)
        // User 1 has no registration for 401, so instead of signing in the scan screen opens that
        // activity's detail and passes the id in the "intent_extra_from" extra.
        assertEquals("401", detail.getStringExtra("intent_extra_from"))

        // a code without an id is refused, whichever its type; a part without "=" is skipped
        scanPicture("header=activity&type=0&note")
        waitToast("请扫活动签到二维码")
        // Both bad codes expect the same toast text, so the reset keeps the second wait from
        // passing at once on the toast left by the first.
        ShadowToast.reset()
        scanPicture("header=activity&type=1")
        waitToast("请扫活动签到二维码")
    }
}
