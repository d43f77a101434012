/*
 * Drives the schedule screens: creating an item for today, editing it and deleting it by a long
 * press, through the local ApiServer. The server's schedules for user "1" are read directly, to
 * check that an edit replaces the item and that a delete removes it. The row helper finds a list
 * row by its text, and day reads the texts of the day's list. The calendar's day cell shows a
 * marker after today's number while the day holds an item.
 */
package com.pelvavex.redcamp.view.schedule

import android.app.Activity
import android.view.View
import com.pelvavex.redcamp.view.GrowTestSupport
import com.pelvavex.redcamp.view.GrowTestSupport.row
import com.pelvavex.redcamp.view.GrowTestSupport.rowTexts
import com.pelvavex.redcamp.AppRun
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.SpUtil
import com.pelvavex.redcamp.model.repo.UserRepo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.api.ApiServer
import java.util.Calendar

/** The schedule from the building tab: an item for a day, its edit and its delete. */
@RunWith(RobolectricTestRunner::class)
class ScheduleTest {

    /**
     * The server returned by AppRun.start(); items() reads its schedules.
     */
    private lateinit var api: ApiServer

    @Before
    fun standIns() {
        api = AppRun.start()
    }

    @After
    fun end() = AppRun.stop()

    /**
     * Only schedules with userId "1" count.
     */
    private fun items() = api.data().getAsJsonArray("schedules").map { it.asJsonObject }.filter { it["userId"].asString == "1" }

    /** The day's list's row that shows text, made and bound by its adapter. */
    private fun row(show: Activity, text: String): View {
        val list = (show as ScheduleShowActivity).mBinding.recyclerView
        // Takes every row of the day's list and returns the first whose texts include text; first
        // fails when no row matches.
        return (0 until list.adapter!!.itemCount).map { list.row(it) }.first { GrowTestSupport.texts(it).contains(text) }
    }

    /**
     * The texts of all rows of the day's list.
     */
    private fun day(show: Activity) = (show as ScheduleShowActivity).mBinding.recyclerView.rowTexts()

    @Test
    fun anItemOfTheDayIsCreatedMarkedEditedAndDeletedByALongPress() {
        // The login happens inside the test, so the schedule screen opens for a logged-in user.
        SpUtil.put("sp_agree_enter", true)
        val login = GlobalContext.get().koin.get<UserRepo>().login("13800000001", "abc12345").blockingGet().data!!
        AccountUtils.updateOrSave(login.userInfo!!.copy(token = login.token))
        SpUtil.put("sp_current_im_token", login.imToken!!)
        val main = AppRun.next(AppRun.launch())
        main.findViewById<View>(R.id.second_tv).performClick()
        AppRun.idle()
        AppRun.click(main.window.decorView, "日程")
        val show = AppRun.next(main)
        assertTrue(show is ScheduleShowActivity)
        // Today's day of the month as text, for example "7", for finding its calendar cell.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
        val calendar = show.findViewById<View>(R.id.scheduleCalendarView)
        // The day starts with no items.
        AppRun.idleUntil("the empty day") { AppRun.texts(show).contains("当天暂无日程") }

        AppRun.click(show.window.decorView, "新建")
        val create = AppRun.next(show)
        // Submitting an empty form is refused at once with a toast, before any request.
        AppRun.click(create.window.decorView, "提交")
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast())
        AppRun.type(create.window.decorView, "请输入日程内容", "支部学习")
        // Opens the time picker and confirms it as it opens.
        create.findViewById<View>(R.id.create_schedule_time_ll).performClick()
        AppRun.idle()
        AppRun.click(AppRun.dialog()!!.window!!.decorView, "确定")
        AppRun.click(create.window.decorView, "提交")
        AppRun.idleUntil("the new item") { day(show).contains("支部学习") }
        AppRun.idleUntil("the toast 提交成功！") { ShadowToast.showedToast("提交成功！") }
        // A day that holds an item shows a marker after its number in the calendar.
        assertTrue(AppRun.texts(calendar).contains("$today•"))
        // The first text of the new row is its time, the one the picker was confirmed with.
        assertEquals("09:00", GrowTestSupport.texts(row(show, "支部学习"))[0])

        // Tapping a row opens its edit form.
        row(show, "支部学习").performClick()
        val edit = AppRun.next(show)
        AppRun.type(edit.window.decorView, "请输入日程内容", "支部学习（改）")
        AppRun.click(edit.window.decorView, "提交")
        AppRun.idleUntil("the changed item") { day(show).contains("支部学习（改）") }
        // The edit changes the server's single item rather than adding a second one.
        assertEquals(listOf("支部学习（改）"), items().map { it["content"].asString })

        // A long press asks whether to delete, and the dialog is confirmed.
        row(show, "支部学习（改）").performLongClick()
        AppRun.idle()
        AppRun.click(AppRun.dialog()!!.window!!.decorView, "确定")
        AppRun.idleUntil("the delete") { AppRun.texts(show).contains("当天暂无日程") }
        AppRun.idleUntil("the toast 删除成功！") { ShadowToast.showedToast("删除成功！") }
        // Nothing is left on the server for the user.
        assertTrue(items().isEmpty())
        // Today's number stays in the calendar, now without the marker.
        assertTrue(AppRun.texts(calendar).contains(today))
        assertFalse(AppRun.texts(calendar).contains("$today•"))
    }
}
