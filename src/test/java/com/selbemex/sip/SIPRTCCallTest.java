package com.selbemex.sip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;

import com.pelvavex.redcamp.AppRun;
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

    private ServiceController<SIPService> service;

    @After
    public void stop() {
        if (service != null) {
            service.destroy();
        }
        RTCManager.instance = null;
    }

    @Test
    public void callConnectsWithTheRewrittenOfferAndHangsUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SipSide sip = ConferenceServer.start().sip();
        sip.reset();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        OkHttpUtil.setApplicationContext(app);
        new SELBEMEXPreferences(app).setImageFilePath(app.getFilesDir() + "/close_video.png");
        RTCManager.init(app);
        app.getSharedPreferences("selbemex_preferences", Context.MODE_PRIVATE).edit()
                .putString("sip_protocol", SIPService.UDP).putBoolean("sip_register_enable", false).commit();
        service = Robolectric.buildService(SIPService.class, new Intent(app, SIPService.class)
                .setAction(SIPService.ACTION_INIT_SIP).putExtra("displayName", "张三")).create().startCommand(0, 1);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SIPService.class),
                service.get().onBind(null));

        List<String> heard = new CopyOnWriteArrayList<>();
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
        AppRun.INSTANCE.idleUntil("the service bound", () -> call.sipAidlInterface != null);

        call.makeCall("80010001@127.0.0.1:" + SipSide.PORT, 1024);
        AppRun.INSTANCE.idleUntil("connected", () -> heard.contains("connected") || heard.size() > 0);
        assertEquals(List.of("connected"), heard);
        String offer = sip.offers.get(0);
        assertTrue(offer, offer.contains("m=audio") && offer.contains("RTP/AVP ") && !offer.contains("RTP/SAVPF"));

        call.disconnect();
        AppRun.INSTANCE.idleUntil("the BYE", () -> sip.byes.size() == 1);
        assertEquals(List.of("connected"), heard);
    }
}
