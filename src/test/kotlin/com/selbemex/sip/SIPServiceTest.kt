/*
 * Starts SIPService with Robolectric's ServiceController and records its register-status
 * broadcasts while the SIP side of ConferenceServer acts as registrar. registered writes the
 * account into the SDK's preferences, sends ACTION_INIT_SIP, and waits for success and a binding
 * for zhangsan. Later steps send further actions to the same controller kept in service. stop
 * destroys the service and then waits on each transport's executor, so the ports are free for the
 * next test.
 */
package com.selbemex.sip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.pelvavex.redcamp.AppRun
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import stubs.conference.ConferenceServer
import stubs.conference.SipSide
import java.util.concurrent.CopyOnWriteArrayList

/** The SIP service as a caller starts it: it registers the stored account at the registrar. */
@RunWith(RobolectricTestRunner::class)
class SIPServiceTest {

    /**
     * Null until registered runs, so stop does nothing in a test that never starts a service
     * through it.
     */
    private var service: ServiceController<SIPService>? = null

    @After
    fun stop() {
        service?.destroy()
        // the stacks close on their own threads: their ports are free once these are done
        service?.get()?.let { s ->
            listOf(s.sipTcp, s.sipUdp, s.sipTls).forEach {
                // shutdown lets queued work finish; awaitTermination waits up to 10 seconds per
                // stack, and its result is not checked.
                it.executor.shutdown()
                it.executor.awaitTermination(10, java.util.concurrent.TimeUnit.SECONDS)
            }
        }
    }

    private val app = AppRun.context
    // the SIP account settings: the SDK reads them and offers no setters
    private val prefs = app.getSharedPreferences("selbemex_preferences", Context.MODE_PRIVATE)
    /**
     * Every status in arrival order: tests read the latest with last() and any earlier one with
     * contains().
     */
    private val status = CopyOnWriteArrayList<Int>()

    /** The service started with the stored account (zhangsan), once the registrar holds its binding. */
    private fun registered(): SipSide {
        val sip = ConferenceServer.start().sip()
        // Clears bindings from earlier tests, so the checks below see only this registration.
        sip.reset()
        prefs.edit().putString("sip_server", "127.0.0.1:${SipSide.PORT}").putString("sip_domain", "127.0.0.1")
            .putString("sip_username", "zhangsan").putString("sip_password", "123456")
            .putString("sip_protocol", SIPService.UDP).putBoolean("sip_register_enable", true).commit()
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A missing register_status extra is recorded as 0.
                status.add(intent.getIntExtra("register_status", 0))
            }
        }, IntentFilter(SIPService.ACTION_REGISTER_STATUS), Context.RECEIVER_EXPORTED)

        service = Robolectric.buildService(SIPService::class.java,
            Intent(app, SIPService::class.java).setAction(SIPService.ACTION_INIT_SIP).putExtra("displayName", "张三"))
            .create().startCommand(0, 1)
        AppRun.idleUntil("registered") { status.contains(SIPService.STATUS_REGISTER_SUCCESS) }
        // A contact starting with sip:zhangsan@ shows that the binding the registrar holds belongs
        // to this account.
        assertTrue(sip.bindings["zhangsan"]!!.startsWith("sip:zhangsan@"))
        return sip
    }

    @Test
    fun aServiceStartedOnlyToTellItsStatusStops() {
        // A status-only start must get through create, startCommand and destroy without throwing;
        // nothing else is asserted, and service stays null.
        Robolectric.buildService(SIPService::class.java,
            Intent(app, SIPService::class.java).setAction(SIPService.ACTION_GET_REGISTER_STATUS))
            .create().startCommand(0, 1).destroy()
    }

    @Test
    fun registersAndReportsAWrongPassword() {
        registered()
        // The stored password changes after registration; the check action then makes the service
        // register again with it.
        prefs.edit().putString("sip_password", "654321").commit()
        service!!.withIntent(Intent(app, SIPService::class.java).setAction(SIPService.ACTION_CHECK_SIP_REGISTER))
            .startCommand(0, 2)
        // The wait is on the newest status, so a failure followed by any later status would not
        // pass.
        AppRun.idleUntil("the failure") { status.last() == SIPService.STATUS_REGISTER_FAILED }
        assertTrue(status.contains(SIPService.STATUS_REGISTERING))
    }

    @Test
    fun disablingRegistrationRemovesTheBinding() {
        val sip = registered()
        service!!.withIntent(Intent(app, SIPService::class.java).setAction(SIPService.ACTION_SET_SIP_REGISTER_ENABLE)
            .putExtra("enable", false)).startCommand(0, 2)
        AppRun.idleUntil("the binding removed") { !sip.bindings.containsKey("zhangsan") }
        AppRun.idleUntil("not registered") { status.last() == SIPService.STATUS_UNREGISTERED }
    }
}
