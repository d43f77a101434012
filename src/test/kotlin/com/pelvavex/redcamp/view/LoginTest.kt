/*
 * Drives LoginActivity through AppRun with consent already saved, so the splash moves straight to
 * the login screen. logIn fills the account and password fields and taps the login button. One
 * test follows a good login into MainActivity and its home tab. The other checks that a wrong
 * password leaves the user on the login screen with the server's message.
 */
package com.pelvavex.redcamp.view

import android.app.Activity
import android.widget.EditText
import com.pelvavex.redcamp.AppRun
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.utils.SpUtil
import com.pelvavex.redcamp.view.login.LoginActivity
import com.pelvavex.redcamp.view.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun standIns() {
        AppRun.start()
        // the consent was given on an earlier run
        SpUtil.put("sp_agree_enter", true)
    }

    @After
    fun end() = AppRun.stop()

    /**
     * Fails here if the splash opened anything other than LoginActivity.
     */
    private fun loginScreen(): Activity = AppRun.next(AppRun.launch()).also { assertTrue(it is LoginActivity) }

    private fun logIn(login: Activity, account: String, password: String) {
        // Fields are found by id here, while RegisterTest finds them by their label text.
        login.findViewById<EditText>(R.id.login_account_et).setText(account)
        login.findViewById<EditText>(R.id.login_pwd_et).setText(password)
        login.findViewById<android.view.View>(R.id.login_tv).performClick()
    }

    @Test
    fun anAccountOfTheStandInLogsInToTheMainScreenWithItsHomeTabFilled() {
        val login = loginScreen()
        logIn(login, "13800000001", "abc12345")
        // The login screen finishing is the sign that the answer came and MainActivity was
        // started.
        AppRun.idleUntil("the login's answer") { login.isFinishing }

        val main = AppRun.next(login)
        assertTrue(main is MainActivity)
        // the IM token that the stand-in answered, for MainActivity's IM connect
        assertEquals("im-13800000001-7f3a9c", SpUtil.getStringValue("sp_current_im_token", ""))
        // the home tab's parts, each from its own request
        AppRun.idleUntil("the home tab's content") {
            AppRun.texts(main).containsAll(listOf("关于开展党员学习积分评比的通知", "第一党支部开展主题党日活动", "新时代党的建设总要求", "重温入党誓词"))
        }
        // a seeded banner's image, loaded from the stand-in (a failed load shows the placeholder shape)
        AppRun.idleUntil("the banner's image") { AppRun.showsPicture(main.findViewById(R.id.banner)) }
        // the day's login credit (2) reported by MainActivity, then the home tab's credits read again
        AppRun.idleUntil("the login credit") {
            // 122 is the home tab's total once the login credit of 2 is counted in.
            main.findViewById<android.widget.TextView>(R.id.home_jifen_tv).text.toString() == "122"
        }
        // the home tab's own first read may already hold it: the report's answer can come after
        AppRun.idleUntil("the login credit's toast") { ShadowToast.showedToast("获得 2 积分") }
    }

    @Test
    fun aWrongPasswordShowsTheStandInsMessageAndStays() {
        val login = loginScreen()
        logIn(login, "13800000001", "wrong999")
        // Only the latest toast is compared, so the wait ends on the server's error message
        // itself.
        AppRun.idleUntil("the login's answer") { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        // Staying means the screen is not finishing and has started no activity.
        assertFalse(login.isFinishing)
        assertNull(shadowOf(login).nextStartedActivity)
    }
}
