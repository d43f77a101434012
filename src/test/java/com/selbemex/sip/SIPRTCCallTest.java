/*
 * Drives SIPRTCCall against the SIP side of a local ConferenceServer through three calls: an
 * outgoing call that connects and is hung up, an outgoing call that is refused, and an incoming
 * call that is answered. start prepares a camera, the preferences and RTCManager, starts
 * SIPService with ACTION_INIT_SIP and wires its binder in, so the call binds to that instance.
 * Every listener event lands in heard, and each test compares heard against an exact list. stop
 * destroys the service, waits for its three registers' executors, then resets RTCManager's
 * singleton and the RTX flag.
 */
package com.selbemex.sip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;

import com.pelvavex.redcamp.AppRun;
import com.selbemex.SDPTransform;
import com.selbemex.SELBEMEXPreferences;
import com.selbemex.entities.ErrorCode;
import com.selbemex.listeners.SELBEMEXListener;
import com.selbemex.utils.OkHttpUtil;
import com.selbemex.webrtc.RTCManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCamera;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.conference.ConferenceServer;
import stubs.conference.SipSide;

/** The SIP room call as a caller makes it: to a conference at the stand-in's SIP side, then hung up. */
@RunWith(RobolectricTestRunner.class)
public class SIPRTCCallTest {

    /**
     * Kept so the after-method can destroy whatever service start built; it stays null when a test
     * fails before start runs.
     */
    private ServiceController<SIPService> service;

    @After
    public void stop() throws InterruptedException {
        if (service != null) {
            service.destroy();
            // the stacks close on their own threads: their ports are free once these are done
            for (SIPRegister r : new SIPRegister[]{service.get().sipTcp, service.get().sipUdp, service.get().sipTls}) {
                // shutdown lets queued work run to its end, and the bounded wait keeps the next
                // test from starting while a stack may still hold its socket.
                r.executor.shutdown();
                r.executor.awaitTermination(10, java.util.concurrent.TimeUnit.SECONDS);
            }
        }
        // RTCManager.init in start sets a process-wide instance, so clearing it and putting RTX
        // back to true keeps one test's engine and SDP setting out of the next.
        RTCManager.instance = null;
        SDPTransform.setRTXStatus(true);
    }

    /**
     * Events in arrival order. The list is copy-on-write so the listener can add from whatever
     * thread it is called on while idleUntil reads it.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();

    /** The SIP service initialised (registering zhangsan when asked) and a room call bound to it. */
    private SIPRTCCall start(Application app, boolean register) {
        // Robolectric's camera shadow lists only cameras added this way, so a front camera is
        // registered before RTCManager starts capturing.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        OkHttpUtil.setApplicationContext(app);
        new SELBEMEXPreferences(app).setImageFilePath(app.getFilesDir() + "/close_video.png");
        RTCManager.init(app);
        // These are the SIP settings the service reads: server and domain point at the local
        // SipSide port over UDP, and registration is on only when asked. commit writes
        // synchronously, so the values are in place before the service is created.
        app.getSharedPreferences("selbemex_preferences", Context.MODE_PRIVATE).edit()
                .putString("sip_server", "127.0.0.1:" + SipSide.PORT).putString("sip_domain", "127.0.0.1")
                .putString("sip_username", "zhangsan").putString("sip_password", "123456")
                .putString("sip_protocol", SIPService.UDP).putBoolean("sip_register_enable", register).commit();
        service = Robolectric.buildService(SIPService.class, new Intent(app, SIPService.class)
                .setAction(SIPService.ACTION_INIT_SIP).putExtra("displayName", "张三")).create().startCommand(0, 1);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SIPService.class),
                service.get().onBind(null));
        SIPRTCCall call = new SIPRTCCall(app, new SELBEMEXListener() {
            public void onDecline(String reason) { heard.add("decline " + reason); }
            public void onCallDisconnect(String reason) { heard.add("disconnect " + reason); }
            public void onRemoteStream(String pcId, String streamId, String type) { }
            public void onLocalStream(String pcId, String streamId, String type) { }
            public void onMediaDisconnect() { }
            public void onError(ErrorCode code, String message) { heard.add("error " + message); }
            public void onCallConnected() { heard.add("connected"); }
            public void onPresentation(boolean active, String participant) { }
            public void onPresentationShareState(boolean sharing, String reason) { }
            public void onScreenShareState(boolean sharing) { }
        });
        // SIPRTCCall binds asynchronously, and every call method below goes through
        // sipAidlInterface, so the looper is run until that field is set.
        AppRun.INSTANCE.idleUntil("the service bound", () -> call.sipAidlInterface != null);
        return call;
    }

    @Test
    public void callConnectsWithTheRewrittenOfferAndHangsUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SipSide sip = ConferenceServer.start().sip();
        sip.reset();
        SIPRTCCall call = start(app, false);

        call.makeCall("80010001@127.0.0.1:" + SipSide.PORT, 1024);
        // The condition also stops on any other event, so a wrong first event fails at once as a
        // mismatched list instead of as a timeout.
        AppRun.INSTANCE.idleUntil("connected", () -> heard.contains("connected") || heard.size() > 0);
        assertEquals(List.of("connected"), heard);
        String offer = sip.offers.get(0);
        // This is the offer as SipSide received it: audio present and the plain RTP/AVP profile
        // rather than RTP/SAVPF, which is the rewrite the test name refers to.
        assertTrue(offer, offer.contains("m=audio") && offer.contains("RTP/AVP ") && !offer.contains("RTP/SAVPF"));

        call.disconnect();
        AppRun.INSTANCE.idleUntil("the BYE", () -> sip.byes.size() == 1);
        assertEquals(List.of("connected"), heard);
    }

    @Test
    public void aCallToANumberNoConferenceHoldsIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SipSide sip = ConferenceServer.start().sip();
        sip.reset();
        SIPRTCCall call = start(app, false);

        // The SIP side refuses this number before taking any SDP, which is why offers is still
        // empty afterwards.
        call.makeCall("80019999@127.0.0.1:" + SipSide.PORT, 1024);
        AppRun.INSTANCE.idleUntil("the refusal", () -> heard.size() > 0);
        // the SDK reports every 4xx as the remote declining (its "busy" tip)
        assertEquals(List.of("decline 远端繁忙，呼叫失败！"), heard);
        assertTrue(sip.offers.isEmpty());
        call.disconnect();
    }

    @Test
    public void theStandInCallsTheRegisteredUserWhoAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SipSide sip = ConferenceServer.start().sip();
        sip.reset();
        List<Intent> incoming = new CopyOnWriteArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                incoming.add(intent);
            }
        }, new IntentFilter(SIPService.ACTION_INCOMING_CALL), Context.RECEIVER_EXPORTED);
        SIPRTCCall call = start(app, true);
        // The far side can call the user only once it holds that user's binding, so the test waits
        // for the registration to arrive.
        AppRun.INSTANCE.idleUntil("registered", () -> sip.bindings.containsKey("zhangsan"));

        // The service turns this call into an ACTION_INCOMING_CALL broadcast that carries the
        // caller's display name and the offer unchanged.
        assertTrue(sip.callUser("zhangsan", "80010001", "党员大会"));
        AppRun.INSTANCE.idleUntil("the incoming call", () -> !incoming.isEmpty());
        Intent it = incoming.get(0);
        assertEquals("党员大会", it.getStringExtra("displayName"));
        assertEquals(SipSide.CALL_OFFER, it.getStringExtra("remoteOfferSDP"));

        // The answer is built from the offer the broadcast carried. SipSide records the SDP it
        // gets back, and that SDP must hold both audio and video.
        call.answerCall(it.getStringExtra("remoteOfferSDP"));
        AppRun.INSTANCE.idleUntil("the answer", () -> !sip.answers.isEmpty());
        assertTrue(sip.answers.get(0), sip.answers.get(0).contains("m=audio") && sip.answers.get(0).contains("m=video"));
        AppRun.INSTANCE.idleUntil("connected", () -> !heard.isEmpty());
        assertEquals(List.of("connected"), heard);
    }
}
