package com.selbemex.registration

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.pelvavex.redcamp.AppRun
import com.selbemex.SELBEMEXPreferences
import com.selbemex.callbacks.CallBack
import com.selbemex.entities.IncomingCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.conference.ConferenceServer
import java.util.concurrent.CopyOnWriteArrayList

/** The registration service as a caller drives it: login, its session, a pushed call, logout. */
@RunWith(RobolectricTestRunner::class)
class VCServiceTest {

    @Test
    fun loginReceivesSessionAndIncomingCallUntilLogout() {
        val registration = ConferenceServer.start().registration()
        registration.reset()
        val app = AppRun.context
        SELBEMEXPreferences(app).setServerAddress("127.0.0.1", "${ConferenceServer.PORT}", object : CallBack {
            override fun success(s: String) {}
            override fun failure(s: String) {}
        })
        // the platform whose pushes come by session poll: a setting the SDK keeps and offers no setter for
        app.getSharedPreferences("selbemex_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("shitong_platform", true).commit()
        val heard = CopyOnWriteArrayList<Intent>()
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                heard.add(intent)
            }
        }, IntentFilter(VCService.VC_ACTION), Context.RECEIVER_NOT_EXPORTED)
        fun said(msg: String) = heard.filter { it.getStringExtra(VCService.MSG) == msg }
        fun login(password: String) = Intent(app, VCService::class.java).putExtra(VCService.CMD, VCService.CMD_LOGIN)
            .putExtra(VCService.DATA_ACCOUNT, "zhangsan").putExtra(VCService.DATA_PASSWORD, password)
        val service = Robolectric.buildService(VCService::class.java, login("wrong")).create().startCommand(0, 1)

        AppRun.idleUntil("login_failed") { said(VCService.MSG_LOGIN_FAILED).isNotEmpty() }
        assertEquals("账号或密码错误", said(VCService.MSG_LOGIN_FAILED)[0].getStringExtra(VCService.DATA_BROADCAST))

        service.withIntent(login("123456")).startCommand(0, 2)
        AppRun.idleUntil("the session") { said(VCService.MSG_SESSION_ID).isNotEmpty() }
        assertEquals(1, said(VCService.MSG_LOGIN_SUCCESS).size)
        assertTrue(said(VCService.MSG_ONLINE_STATUS).last().getBooleanExtra(VCService.DATA_BROADCAST, false))
        assertEquals(1L, registration.sessionsOf("zhangsan"))

        assertEquals(1, registration.callUser("zhangsan", "80010001", "80010009", "李四"))
        AppRun.idleUntil("the incoming call") { said(VCService.MSG_INCOMING).isNotEmpty() }
        val call = said(VCService.MSG_INCOMING)[0].getSerializableExtra(VCService.DATA_BROADCAST) as IncomingCall
        assertEquals("80010001", call.conferenceAlias)
        assertEquals("李四", call.remoteDisplayName)

        service.withIntent(Intent(app, VCService::class.java).putExtra(VCService.CMD, VCService.CMD_LOGOUT))
            .startCommand(0, 3)
        AppRun.idleUntil("the logout") { registration.sessionsOf("zhangsan") == 0L }
        assertTrue(!said(VCService.MSG_ONLINE_STATUS).last().getBooleanExtra(VCService.DATA_BROADCAST, true))
    }
}
