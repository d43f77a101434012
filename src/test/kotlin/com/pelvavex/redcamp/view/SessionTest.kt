/*
 * These Robolectric tests cover how the app ends and restores a login. Before each test, standIns
 * starts the app and the stub API server through AppRun and stores the agreement flag, and end
 * stops them after the test. One test saves a local account whose token the server never issued
 * and expects the first authenticated request to clear the session. The other goes through the
 * forgotten-password form twice, first with a wrong code and then with the code put into the
 * server's data, and then logs in on the login screen that is still open.
 */
package com.pelvavex.redcamp.view

import android.view.View
import com.pelvavex.redcamp.AppRun
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.SpUtil
import com.pelvavex.redcamp.model.data.UserInfoVo
import com.pelvavex.redcamp.view.login.ForgetActivity
import com.pelvavex.redcamp.view.login.LoginActivity
import com.pelvavex.redcamp.view.main.MainActivity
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

@RunWith(RobolectricTestRunner::class)
class SessionTest {

    private lateinit var api: ApiServer

    @Before
    fun standIns() {
        api = AppRun.start()
        // This flag is stored before any test launches the app, so every launch in this class
        // already finds it in preferences.
        SpUtil.put("sp_agree_enter", true)
    }

    @After
    fun end() = AppRun.stop()

    /**
     * Fields and buttons are found by the same resource text that the screens show, so a renamed
     * label in the resources still matches.
     */
    private fun s(id: Int) = AppRun.context.getString(id)

    @Test
    fun aTokenTheServerDidNotIssueEndsTheLoginAndOpensTheLoginScreen() {
        // Saving an account with a token makes launch open MainActivity as if the user were logged
        // in, and the server rejects that token on the first call.
        AccountUtils.updateOrSave(UserInfoVo(id = "1", account = "13800000001", nickName = "张三", type = 2, token = "old-token"))

        val main = AppRun.next(AppRun.launch())
        assertTrue(main is MainActivity)
        // the day's login credit is reported with the old token: HTTP 401
        AppRun.idleUntil("the 401") { shadowOf(main).peekNextStartedActivity() != null }

        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // A cleared session shows in three ways: the main screen finishes, isLogin turns false,
        // and the login type falls back from 2 to 0.
        assertTrue(main.isFinishing)
        assertFalse(AccountUtils.isLogin())
        assertEquals(0, AccountUtils.getLoginType())
    }

    @Test
    fun aPasswordResetNeedsTheCodeSentToTheMobileAndThenTheNewPasswordLogsIn() {
        val login = AppRun.next(AppRun.launch())
        AppRun.click(login.window.decorView, s(R.string.login_forget))
        val forget = AppRun.next(login)
        assertTrue(forget is ForgetActivity)
        // a code sent to the mobile (from the registration's code request)
        api.data().add("smsCodes", com.google.gson.JsonObject().apply { addProperty("13800000002", "246810") })
        val form = forget.window.decorView
        AppRun.type(form, s(R.string.register_tel), "13800000002")
        AppRun.type(form, s(R.string.forget_new_pwd), "newpass88")

        AppRun.type(form, s(R.string.register_code), "135790")
        forget.findViewById<View>(R.id.forget_submit_tv).performClick()
        AppRun.idleUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // A refused code leaves the form open with the number and new password still typed in, so
        // only the code field is retyped below.
        assertFalse(forget.isFinishing)

        AppRun.type(form, s(R.string.register_code), "246810")
        forget.findViewById<View>(R.id.forget_submit_tv).performClick()
        // The form closing is the only sign of a successful reset, and the login screen under it
        // is then used again rather than launched anew.
        AppRun.idleUntil("the reset") { forget.isFinishing }

        AppRun.type(login.window.decorView, s(R.string.login_account), "13800000002")
        AppRun.type(login.window.decorView, s(R.string.login_pwd), "newpass88")
        login.findViewById<View>(R.id.login_tv).performClick()
        AppRun.idleUntil("the login") { login.isFinishing }
        assertTrue(AppRun.next(login) is MainActivity)
    }
}
