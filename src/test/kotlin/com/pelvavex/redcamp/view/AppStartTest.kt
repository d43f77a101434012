/*
 * Drives the app from its splash screen with AppRun, whose start() brings up ApiServer and the app
 * for each test and whose stop() tears them down. A first run shows PermissionDialog and, once the
 * user agrees, moves to LoginActivity. A run with consent and a saved login goes straight to
 * MainActivity, where each tab is opened in turn and waited on until its content shows. Recreating
 * MainActivity must then keep exactly one set of tab fragments.
 */
package com.pelvavex.redcamp.view

import android.view.View
import com.google.gson.JsonObject
import com.pelvavex.redcamp.AppRun
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.SpUtil
import com.pelvavex.redcamp.model.repo.UserRepo
import com.pelvavex.redcamp.view.building.BuildingFragment
import com.pelvavex.redcamp.view.grow.GrowFragment
import com.pelvavex.redcamp.view.home.HomeFragment
import com.pelvavex.redcamp.view.login.LoginActivity
import com.pelvavex.redcamp.view.main.MainActivity
import com.pelvavex.redcamp.view.mine.MineFragment
import com.pelvavex.redcamp.view.splash.SplashActivity
import com.pelvavex.redcamp.view.widget.PermissionDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private lateinit var api: ApiServer

    @Before
    fun standIns() {
        // Kept so that a test can change the server's data while the app runs.
        api = AppRun.start()
    }

    @After
    fun end() = AppRun.stop()

    @Test
    fun aFirstRunAsksForConsentAndThenOpensTheLoginScreen() {
        val splash = AppRun.launch()
        assertTrue(splash is SplashActivity)
        val consent = AppRun.dialog()
        assertTrue(consent is PermissionDialog)

        AppRun.click(consent!!.window!!.decorView, AppRun.context.getString(R.string.permission_agree))

        val login = AppRun.next(splash)
        assertTrue(login is LoginActivity)
        assertTrue(splash.isFinishing)
        // Only the last three texts are checked, so the screen may add others above them.
        assertEquals(listOf("登录", "注册账号", "忘记密码"), AppRun.texts(login).takeLast(3))
    }

    @Test
    fun aLoggedInStartGoesStraightToTheMainScreenAndEachTabShowsItsContent() {
        // an earlier run: consent given, logged in (the user and its token kept, the IM token too)
        SpUtil.put("sp_agree_enter", true)
        // Logs in through the UserRepo from Koin rather than through the screen, only to get the
        // token, user and IM token that a real login leaves.
        val login = GlobalContext.get().koin.get<UserRepo>().login("13800000001", "abc12345").blockingGet().data!!
        AccountUtils.updateOrSave(login.userInfo!!.copy(token = login.token))
        SpUtil.put("sp_current_im_token", login.imToken!!)

        val splash = AppRun.launch()
        // Some other dialog may show; only the consent dialog must be skipped.
        assertTrue(AppRun.dialog() !is PermissionDialog)
        val main = AppRun.next(splash)
        assertTrue(main is MainActivity)

        AppRun.idleUntil("the home tab") { AppRun.texts(main).contains("第一党支部开展主题党日活动") }

        // the user became an ordinary member since the login: the party-affairs entries go
        (api.data().getAsJsonArray("users")[0] as JsonObject).addProperty("type", 1)
        main.findViewById<View>(R.id.second_tv).performClick()
        AppRun.idleUntil("the building tab") { AppRun.texts(main).contains("视频投票") && !AppRun.texts(main).contains("党员审核") }

        main.findViewById<View>(R.id.third_tv).performClick()
        AppRun.idleUntil("the grow tab") { AppRun.texts(main).contains("党史中的红色记忆") }

        main.findViewById<View>(R.id.mineTv).performClick()
        // the user's data and the study figures, each from its own request
        AppRun.idleUntil("the mine tab and its study figures") {
            AppRun.texts(main).containsAll(listOf("不忘初心，牢记使命", "张三", "30", "分钟", "1.5", "10.0", "小时"))
        }
        assertFalse(AppRun.texts(main).contains("第一党支部开展主题党日活动"))

        // turned: the restored tabs are used again, not joined by a second set
        val turned = AppRun.recreate(main) as MainActivity
        // A second set of tab fragments after recreation would make this count 8.
        assertEquals(4, turned.supportFragmentManager.fragments.count {
            it is HomeFragment || it is BuildingFragment || it is GrowFragment || it is MineFragment
        })
    }
}
