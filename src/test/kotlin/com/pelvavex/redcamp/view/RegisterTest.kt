/*
 * Registers a new account end to end and logs in with it. From the login screen it opens
 * RegisterActivity by its text and types the mobile. It asks for an SMS code and reads that code
 * from ApiServer's data. It types the other fields by their labels, fills every picker row through
 * pick, and chooses an organisation in SearchDangZuZhiActivity. Finally it agrees and submits,
 * returns to the same login screen, and signs in to reach MainActivity.
 */
package com.pelvavex.redcamp.view

import android.app.Activity
import android.view.View
import com.pelvavex.redcamp.AppRun
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.utils.SpUtil
import com.pelvavex.redcamp.view.audit.SearchDangZuZhiActivity
import com.pelvavex.redcamp.view.login.LoginActivity
import com.pelvavex.redcamp.view.login.RegisterActivity
import com.pelvavex.redcamp.view.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer

@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    private lateinit var api: ApiServer

    @Before
    fun standIns() {
        api = AppRun.start()
        SpUtil.put("sp_agree_enter", true)
    }

    @After
    fun end() = AppRun.stop()

    /**
     * Looks up a string resource, used to find views by their visible text.
     */
    private fun s(id: Int) = AppRun.context.getString(id)

    /** Opens the picker of the row and taps the item in its list, or submits what it shows. */
    private fun pick(screen: Activity, row: Int, item: String? = null) {
        // tapped once no dialog shows (the code's loading dialog gone); a dictionary not answered yet
        // shows a toast and no picker, and the user taps again
        AppRun.idleUntil("the picker of ${item ?: "the date"}") {
            // Clicks only while no dialog shows, so polling never stacks taps on an open picker or
            // loading dialog.
            if (AppRun.dialog() == null) screen.findViewById<View>(row).performClick()
            // A date picker, asked for with no item, is recognised by its confirm button; a list
            // picker is recognised by a listing that holds the item.
            AppRun.dialog()?.window?.decorView?.let { if (item == null) AppRun.find(it, "确定") != null else AppRun.listing(it, item) != null } == true
        }
        val picker = AppRun.dialog()!!.window!!.decorView
        // No item means the date picker, whose shown date is taken as it is.
        if (item == null) {
            AppRun.click(picker, "确定")
            return
        }
        val list = AppRun.listing(picker, item)!!
        // The item's position is found by the adapter item's toString; first throws if the item is
        // missing.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == item }
        // ListView children are only the visible rows, so the child index is the position minus
        // firstVisiblePosition.
        list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, list.adapter.getItemId(position))
        // Idles so that the tap on the picker item is handled before the next row is opened.
        AppRun.idle()
    }


    @Test
    fun aNewAccountRegisteredThroughTheRegisterScreenLogsIn() {
        val login = AppRun.next(AppRun.launch())
        AppRun.click(login.window.decorView, s(R.string.login_register))
        val register = AppRun.next(login)
        assertTrue(register is RegisterActivity)
        val form = register.window.decorView

        AppRun.type(form, s(R.string.register_tel), "13900000009")
        register.findViewById<View>(R.id.registerCodeTv).performClick()
        // the SMS the stand-in "sent" to that mobile
        AppRun.idleUntil("the SMS code") { api.data().getAsJsonObject("smsCodes")?.has("13900000009") == true }
        // Reading the code from the server's data keeps the test free of the code's value.
        AppRun.type(form, s(R.string.register_code), api.data().getAsJsonObject("smsCodes")["13900000009"].asString)
        AppRun.type(form, s(R.string.register_pwd), "pass1234")
        AppRun.type(form, s(R.string.register_name), "王五")
        pick(register, R.id.registerSexTv, "男")
        pick(register, R.id.registerMinZuTv, "汉族")
        pick(register, R.id.registerXueLiTv, "本科")
        // With no item, the birthday row opens the date picker.
        pick(register, R.id.registerBirthdayTv)
        pick(register, R.id.registerMianMaoTv, "群众")
        pick(register, R.id.registerXingZhengTv, "科员")
        pick(register, R.id.registerGangWeiTv, "管理岗")

        // the party organisation, picked in the search screen from the stand-in's organisations
        register.findViewById<View>(R.id.registerZuZhiTv).performClick()
        val orgs = AppRun.next(register)
        assertTrue(orgs is SearchDangZuZhiActivity)
        AppRun.idleUntil("the organisations") { AppRun.find(orgs.window.decorView, "第二党支部") != null }
        var row = AppRun.find(orgs.window.decorView, "第二党支部")!!
        // Climbs from the matching text view up to the row container with that id, which is then
        // tapped.
        while (row.id != R.id.item_select_dang_zu_zhi_cl) row = row.parent as View
        row.performClick()
        orgs.findViewById<View>(R.id.search_dzz_to_submit_tv).performClick()
        AppRun.idle()
        assertEquals("第二党支部", register.findViewById<android.widget.TextView>(R.id.registerZuZhiTv).text.toString())

        register.findViewById<View>(R.id.registerArgueIv).performClick()
        assertTrue(register.findViewById<View>(R.id.registerSubmitTv).isEnabled)
        register.findViewById<View>(R.id.registerSubmitTv).performClick()
        AppRun.idleUntil("the sign-up") { AppRun.texts(register).contains(s(R.string.register_success)) }

        // login is the same activity instance as before and is reused for the sign-in below.
        AppRun.click(form, s(R.string.register_back_login))
        assertTrue(register.isFinishing)
        assertTrue(login is LoginActivity)
        AppRun.type(login.window.decorView, s(R.string.login_account), "13900000009")
        AppRun.type(login.window.decorView, s(R.string.login_pwd), "pass1234")
        login.findViewById<View>(R.id.login_tv).performClick()
        AppRun.idleUntil("the login") { login.isFinishing }
        assertTrue(AppRun.next(login) is MainActivity)
    }
}
