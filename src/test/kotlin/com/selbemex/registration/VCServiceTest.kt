/*
 * Drives VCService the way an app does, with start commands carrying CMD extras, against the
 * ConferenceServer registration endpoint, and listens for the VC_ACTION broadcasts the service
 * sends. Every broadcast is kept in heard and filtered by its MSG extra, so the waits and
 * assertions read the service's reports in arrival order. logIn sends a wrong password, then the
 * right one to the same controller; incomingCallThenLogout then checks online status, a
 * server-initiated call and logout. The two tests differ only in the platform settings written
 * into the SDK's shared preferences before login.
 */
package com.selbemex.registration

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.pelvavex.redcamp.AppRun
import com.selbemex.SELBEMEXPreferences
import com.selbemex.callbacks.CallBack
import com.selbemex.entities.IncomingCall
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import stubs.conference.ConferenceServer
import stubs.conference.Registration
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** The registration service as a caller drives it: login, online status, a pushed call, logout. */
@RunWith(RobolectricTestRunner::class)
class VCServiceTest {

    private val app = AppRun.context
    /**
     * reset runs as each test instance is built, so the session counts start from this test's own
     * logins.
     */
    private val registration = ConferenceServer.start().registration().also { it.reset() }
    /**
     * A copy-on-write list lets the filters iterate while the receiver may still be adding.
     */
    private val heard = CopyOnWriteArrayList<Intent>()
    /**
     * Snapshots the JVM trust-store properties before a test changes them; null means the property
     * was unset.
     */
    private val trust = listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword")
        .associateWith { System.getProperty(it) }

    init {
        // Registered in init, so it is in place before any service start in every test.
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                heard.add(intent)
            }
        }, IntentFilter(VCService.VC_ACTION), Context.RECEIVER_NOT_EXPORTED)
    }

    @After
    fun trustAsBefore() = trust.forEach { (key, value) ->
        if (value == null) System.clearProperty(key) else System.setProperty(key, value)
    }

    /**
     * Every broadcast with that MSG, oldest first.
     */
    private fun said(msg: String) = heard.filter { it.getStringExtra(VCService.MSG) == msg }

    private fun login(password: String) = Intent(app, VCService::class.java).putExtra(VCService.CMD, VCService.CMD_LOGIN)
        .putExtra(VCService.DATA_ACCOUNT, "zhangsan").putExtra(VCService.DATA_PASSWORD, password)

    /** A wrong password is refused with the server's reason; the right one logs in. */
    private fun logIn(): ServiceController<VCService> {
        // create and the first startCommand use start id 1; later commands reuse this controller
        // with ids 2 and 3.
        val service = Robolectric.buildService(VCService::class.java, login("wrong")).create().startCommand(0, 1)
        AppRun.idleUntil("login_failed") { said(VCService.MSG_LOGIN_FAILED).isNotEmpty() }
        // The refusal text comes from the server and arrives in DATA_BROADCAST.
        assertEquals("账号或密码错误", said(VCService.MSG_LOGIN_FAILED)[0].getStringExtra(VCService.DATA_BROADCAST))
        // The same service instance gets the right password, so the successful login follows a
        // failed one.
        return service.withIntent(login("123456")).startCommand(0, 2)
    }

    /** The stand-in calls zhangsan; the service broadcasts the call; logout ends the session. */
    private fun incomingCallThenLogout(service: ServiceController<VCService>) {
        AppRun.idleUntil("online") {
            // lastOrNull keeps the wait false until some status arrives, and only a latest status
            // of true ends it.
            said(VCService.MSG_ONLINE_STATUS).lastOrNull()?.getBooleanExtra(VCService.DATA_BROADCAST, false) == true
        }
        // Exactly one success, so the earlier failed attempt did not count as a login.
        assertEquals(1, said(VCService.MSG_LOGIN_SUCCESS).size)
        assertEquals(1L, registration.sessionsOf("zhangsan"))

        // The call starts on the server side, so it can reach the app only through the service's
        // push channel.
        assertEquals(1, registration.callUser("zhangsan", "80010001", "80010009", "李四"))
        AppRun.idleUntil("the incoming call") { said(VCService.MSG_INCOMING).isNotEmpty() }
        // The call arrives as a Serializable IncomingCall in DATA_BROADCAST.
        val call = said(VCService.MSG_INCOMING)[0].getSerializableExtra(VCService.DATA_BROADCAST) as IncomingCall
        assertEquals("80010001", call.conferenceAlias)
        assertEquals("李四", call.remoteDisplayName)

        service.withIntent(Intent(app, VCService::class.java).putExtra(VCService.CMD, VCService.CMD_LOGOUT))
            .startCommand(0, 3)
        // Two waits: the server must drop the session, and the service must report offline. last()
        // cannot meet an empty list here, because an online status was already heard.
        AppRun.idleUntil("the logout") { registration.sessionsOf("zhangsan") == 0L }
        AppRun.idleUntil("offline") {
            !said(VCService.MSG_ONLINE_STATUS).last().getBooleanExtra(VCService.DATA_BROADCAST, true)
        }
    }

    @Test
    fun loginOverTheWebSocketReceivesOnlineStatusAndAnIncomingCallUntilLogout() {
        // the stand-in's certificate, trusted as the device's store would trust the real server's
        val store = File.createTempFile("conference", ".p12")
        // The bundled PKCS#12 store is copied to a temp file because the trustStore property takes
        // a file path, not a classpath resource.
        store.writeBytes(Registration::class.java.getResourceAsStream("/stubs/conference/tls.p12")!!.readBytes())
        System.setProperty("javax.net.ssl.trustStore", store.path)
        // The password must match the one the store was made with.
        System.setProperty("javax.net.ssl.trustStorePassword", "conference")
        // the login server of the platform that pushes over a WebSocket: a setting the SDK reads and offers no setter for
        app.getSharedPreferences("selbemex_preferences", Context.MODE_PRIVATE).edit()
            .putString("new_api_server", "127.0.0.1:${Registration.TLS_PORT}").commit()

        // The preference was committed synchronously above, so the SDK reads the local TLS port
        // when login starts.
        val service = logIn()
        AppRun.idleUntil("the user's names") { said(VCService.MSG_USER_INFO).isNotEmpty() }
        // The user-info broadcast carries a JSON object; its trueName is checked.
        assertEquals("张三", org.json.JSONObject(said(VCService.MSG_USER_INFO)[0]
            .getStringExtra(VCService.DATA_BROADCAST)!!).getString("trueName"))
        incomingCallThenLogout(service)
    }

    @Test
    fun loginOnTheSessionPollPlatformReceivesItsSessionAndAnIncomingCallUntilLogout() {
        // The callbacks do nothing because the test waits on broadcasts, not on this result.
        SELBEMEXPreferences(app).setServerAddress("127.0.0.1", "${ConferenceServer.PORT}", object : CallBack {
            override fun success(s: String) {}
            override fun failure(s: String) {}
        })
        // the platform whose pushes come by session poll: a setting the SDK keeps and offers no setter for
        app.getSharedPreferences("selbemex_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("shitong_platform", true).commit()

        val service = logIn()
        // On this platform the service reports a session id instead of user info; the same call
        // and logout checks follow.
        AppRun.idleUntil("the session") { said(VCService.MSG_SESSION_ID).isNotEmpty() }
        incomingCallThenLogout(service)
    }
}
