/*
 * Exercises RTCManager through the sequence of calls the SDK makes. The steps are: capture camera
 * media, build an offer on connection 0, rewrite it with SDPTransform, answer it from connection 1
 * in the same engine, then limit the sender. startSdk repeats the application's start-up on a
 * shadowed front camera, and stopSdk clears the singleton. The engine does its work on its own
 * executor, so drain waits on that queue. answer turns a VCCallback into a blocking result, and
 * Events does the same for PCListener events. Every wait is bounded to ten seconds and fails by
 * assertion rather than hanging.
 */
package com.selbemex.webrtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.hardware.Camera;

import com.selbemex.SDPTransform;
import com.selbemex.SELBEMEXPreferences;
import com.selbemex.callbacks.VCCallback;
import com.selbemex.listeners.PCListenerImpl;
import com.selbemex.utils.LogUtil;
import com.selbemex.utils.OkHttpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.webrtc.MediaStream;
import org.webrtc.RtpParameters;
import org.webrtc.RtpSender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The media engine as the SDK drives it: started as App.onCreate does, then the calls' own sequence. */
@RunWith(RobolectricTestRunner.class)
public class RTCManagerTest {

    /**
     * The video codec order the SDK applies when rewriting SDP; both the local offer and the
     * rearranged answer are checked against it.
     */
    private static final List<String> CODEC_ORDER = List.of("H264_BASE", "VP8", "VP9", "H264_PROFILE");

    private Context app;
    private RTCManager rtc;

    /** What a call's PCListener hears. */
    private static class Events extends PCListenerImpl {
        /**
         * Filled from the engine's callbacks and read by next on the test thread, hence a blocking
         * queue.
         */
        final BlockingQueue<String> heard = new LinkedBlockingQueue<>();

        @Override
        public void onICEGatheringState(String state) {
            heard.add("gathering " + state);
        }

        @Override
        public void onAddStream(String pcId, String streamId) {
            heard.add("stream " + pcId + " " + streamId);
        }

        /**
         * Returns the oldest unread event and consumes it, so successive calls check events
         * strictly in order; it fails if nothing arrives within ten seconds.
         */
        String next() throws InterruptedException {
            String event = heard.poll(10, TimeUnit.SECONDS);
            assertNotNull("no event", event);
            return event;
        }
    }

    @Before
    public void startSdk() throws InterruptedException {
        app = RuntimeEnvironment.getApplication();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, front);

        // as App.onCreate
        OkHttpUtil.setApplicationContext(app);
        SELBEMEXPreferences preferences = new SELBEMEXPreferences(app);
        preferences.setDeviceId("");
        preferences.setToken("");
        preferences.setImageFilePath(app.getFilesDir() + "/close_video.png");
        preferences.setPrintLogs(true);
        LogUtil.startWriteLog(app, false);
        RTCManager.init(app);
        RTCManager.DEVICE_TYPE = "Android";
        RTCManager.OEM = "";

        // getInstance returns what init built. The drain then lets anything init queued finish
        // before a test begins.
        rtc = RTCManager.getInstance();
        drain();
    }

    @After
    public void stopSdk() throws InterruptedException {
        drain();
        // Clearing the singleton makes the next test's init build a fresh engine.
        RTCManager.instance = null;
    }

    /** Waits until the engine's thread has run all that was queued before. */
    private static void drain() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The latch's countdown is queued behind earlier work on the engine's executor, and the
        // ten-second await fails the test if that work never finishes.
        ThreadUtils.runOnExecutor(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    /**
     * Passes call a VCCallback that stores its whole argument array, then blocks for it. Success
     * and failure both come back through this one callback, as false plus a message in the
     * wrong-id test.
     */
    private static Object[] answer(Consumer<VCCallback> call) throws InterruptedException {
        BlockingQueue<Object[]> answers = new LinkedBlockingQueue<>();
        call.accept(answers::add);
        Object[] args = answers.poll(10, TimeUnit.SECONDS);
        assertNotNull("no answer", args);
        return args;
    }

    /** SELBEMEXCall.getMedia's constraints for the front camera. */
    private Map<String, Object> cameraConstraints() {
        SELBEMEXPreferences prefs = new SELBEMEXPreferences(app);
        Map<String, Object> mandatory = new HashMap<>();
        // Size and frame rate come from the saved preferences, so capture follows their current
        // values, and filePath is the image set in startSdk.
        mandatory.put("width", prefs.getVideoWidthCapture());
        mandatory.put("height", prefs.getVideoHeightCapture());
        mandatory.put("fps", prefs.getFpsCapture());
        mandatory.put("mediaSource", "camera");
        mandatory.put("filePath", prefs.getImageFilePath());
        Map<String, Object> video = new HashMap<>();
        video.put("mandatory", mandatory);
        video.put("facingMode", "user");
        Map<String, Object> constraints = new HashMap<>();
        constraints.put("audio", true);
        constraints.put("video", video);
        return constraints;
    }

    private Object[] getCameraMedia() throws InterruptedException {
        // The answer array holds four entries by position: the local stream id, a map of track ids
        // by kind, the id of the stream a call sends, and the small stream's id.
        return answer(ok -> rtc.getUserMedia(cameraConstraints(), ok, error -> { }));
    }

    private static Map<String, Object> description(String type, String sdp) {
        Map<String, Object> description = new HashMap<>();
        description.put("type", type);
        description.put("sdp", sdp);
        return description;
    }

    private static Map<String, String> receiveBoth() {
        Map<String, String> constraints = new HashMap<>();
        constraints.put("OfferToReceiveAudio", "true");
        constraints.put("OfferToReceiveVideo", "true");
        return constraints;
    }

    /** The codec names of the video m-line, in its payload order. */
    private static List<String> videoCodecs(String sdp) {
        // The payload types listed on the m=video line are each resolved to their rtpmap name
        // plus, when an fmtp carries one, the first two characters of profile-level-id. For
        // example, H264 with profile-level-id 42e01f gives H26442, H264 with 640c1f gives H26464,
        // and VP8 or rtx stay as they are.
        Matcher mLine = Pattern.compile("m=video \\d+ \\S+ ([\\d ]+)").matcher(sdp);
        assertTrue(mLine.find());
        List<String> codecs = new ArrayList<>();
        for (String pt : mLine.group(1).split(" ")) {
            Matcher rtpmap = Pattern.compile("a=rtpmap:" + pt + " ([^/]+)").matcher(sdp);
            Matcher fmtp = Pattern.compile("a=fmtp:" + pt + " .*profile-level-id=(..)").matcher(sdp);
            assertTrue(rtpmap.find());
            codecs.add(rtpmap.group(1) + (fmtp.find() ? fmtp.group(1) : ""));
        }
        return codecs;
    }

    @Test
    public void getUserMediaForTheCameraGivesAStreamWithAudioAndVideo() throws InterruptedException {
        Object[] media = getCameraMedia();

        MediaStream local = rtc.localStreams.get((String) media[0]);
        Map<String, String> tracks = (Map<String, String>) media[1];
        assertEquals(1, local.audioTracks.size());
        assertEquals(1, local.videoTracks.size());
        assertEquals(local.audioTracks.get(0).id(), tracks.get("audio"));
        assertEquals(local.videoTracks.get(0).id(), tracks.get("video"));
        // the stream that a call sends holds the same tracks; no small stream unless the settings ask for one
        MediaStream big = rtc.localStreams.get((String) media[2]);
        assertEquals(tracks.get("audio"), big.audioTracks.get(0).id());
        assertEquals(tracks.get("video"), big.videoTracks.get(0).id());
        assertEquals("", media[3]);
    }

    @Test
    public void anOfferWithTheCameraStreamIsAnsweredAndTheSenderLimited() throws InterruptedException {
        // Index 2 is the stream a call sends. Adding it to connection 0 makes the offer carry the
        // camera's audio and video.
        String bigStream = getCameraMedia()[2].toString();
        Events caller = new Events();
        Map<String, Object> config = new HashMap<>();
        List<Map<String, Object>> stuns = new ArrayList<>();
        Map<String, Object> stun = new HashMap<>();
        stun.put("urls", "stun:127.0.0.1:3478");
        stuns.add(stun);
        config.put("iceServers", stuns);
        // Connection 0 gets one loopback STUN server and the Events listener, whose gathering
        // events are checked after the local description is set.
        rtc.peerConnectionInit(config, 0, caller);
        rtc.peerConnectionAddStream(bigStream, 0);

        Map<String, String> offer = (Map<String, String>) answer(cb -> rtc.peerConnectionCreateOffer(0, receiveBoth(), cb))[0];
        // SELBEMEXCall.pcOfferCreated's rewrites
        String local = SDPTransform.uniformOfferSDPCodecsPayload(SDPTransform.modifySdpVideoSsrcLines(offer.get("sdp")), CODEC_ORDER);
        // The rewrites run in order: SSRC lines, codec payloads, total bandwidth of 1024, then
        // audio RTX. The assertions below pair with each of them: an FID group starting at 1000,
        // b=AS:1024, and an rtx payload whose apt is 111.
        local = SDPTransform.insertAudioRTX(SDPTransform.changeDownTotalBandwidth(local, 1024));
        String localSdp = local;
        // The rewritten SDP, not the engine's own offer, is set locally and must be accepted, and
        // setting it starts ICE gathering.
        assertEquals(true, answer(cb -> rtc.peerConnectionSetLocalDescription(description("offer", localSdp), 0, cb))[0]);
        assertEquals("gathering GATHERING", caller.next());
        assertEquals("gathering COMPLETE", caller.next());

        assertTrue(local.contains("m=audio ") && local.contains("m=video "));
        // the listed codecs only, in SDPTransform's order, each with its retransmission
        assertEquals(List.of("H26442", "rtx", "VP8", "rtx", "VP9", "rtx", "H26464", "rtx"), videoCodecs(local));
        assertTrue(local.contains("a=ssrc-group:FID 1000 "));
        assertTrue(local.contains("b=AS:1024"));
        // Some payload type is mapped to rtx at 48000, and its fmtp must follow directly with
        // apt=111; the backreference ties both lines to that same number.
        assertTrue(local.matches("(?s).*a=rtpmap:(\\d+) rtx/48000\r\na=fmtp:\\1 apt=111.*"));
        // insertOfferAudioSsreGroup is applied only to the copy sent to the far end. The pattern
        // requires its FID group to sit in the audio section, before m=video.
        String sent = SDPTransform.insertOfferAudioSsreGroup(local);
        assertTrue(sent.matches("(?s).*m=audio.*a=ssrc-group:FID \\d+ \\d+.*m=video.*"));

        // the far end: a second connection with a camera of its own answers the offer sent
        String farStream = getCameraMedia()[2].toString();
        // Connection 1 plays the far end inside the same engine, so the answer is negotiated
        // against exactly the rewritten SDP that was sent.
        rtc.peerConnectionInit(null, 1, new Events());
        rtc.peerConnectionAddStream(farStream, 1);
        assertEquals(true, answer(cb -> rtc.peerConnectionSetRemoteDescription(description("offer", sent), 1, cb))[0]);
        Map<String, String> reply = (Map<String, String>) answer(cb -> rtc.peerConnectionCreateAnswer(1, new HashMap<>(), cb))[0];
        assertEquals("answer", reply.get("type"));
        assertEquals(true, answer(cb -> rtc.peerConnectionSetLocalDescription(description("answer", reply.get("sdp")), 1, cb))[0]);

        // The answer's video codecs are put in CODEC_ORDER before it becomes connection 0's remote
        // description; only the first four entries are checked.
        String remote = SDPTransform.rearrangeAnswerPayloadOrder(reply.get("sdp"), CODEC_ORDER);
        assertEquals(List.of("H26442", "VP8", "VP9", "H26464"), videoCodecs(remote).subList(0, 4));
        assertEquals(true, answer(cb -> rtc.peerConnectionSetRemoteDescription(description("answer", remote), 0, cb))[0]);
        // Once the answer is set, connection 0 reports the far end's stream under the id it has in
        // localStreams.
        assertEquals("stream 0 " + farStream, caller.next());

        // SELBEMEXCall's limits for the main video once connected
        rtc.setRtpSenderParameters(0, 1000L, 512, 15);
        // Drain before reading, so any work this call queued on the engine's executor has run.
        drain();
        RtpParameters.Encoding main = null;
        for (RtpSender sender : rtc.getPeerConnection(0).getSenders()) {
            RtpParameters.Encoding encoding = sender.getParameters().encodings.get(0);
            // Connection 0 has several senders, and the main video is the one whose first encoding
            // carries SSRC 1000; main stays null if none matches.
            if (encoding.ssrc == 1000L) {
                main = encoding;
            }
        }
        assertNotNull(main);
        assertEquals(256000, (int) main.minBitrateBps);
        assertEquals(512000, (int) main.maxBitrateBps);
        assertEquals(15, (int) main.maxFramerate);
    }

    @Test
    public void aWrongPeerConnectionIdAnswersThroughTheErrorCallback() throws InterruptedException {
        // Id 7 was never initialised, so both calls fail. The callback still answers, with false
        // and the message, instead of going silent.
        Object[] offer = answer(cb -> rtc.peerConnectionCreateOffer(7, receiveBoth(), cb));
        Object[] remote = answer(cb -> rtc.peerConnectionSetRemoteDescription(description("answer", "v=0\r\n"), 7, cb));

        assertEquals(false, offer[0]);
        assertEquals("peerConnection is null", offer[1]);
        assertEquals(false, remote[0]);
        assertEquals("peerConnection is null", remote[1]);
    }

    @Test
    public void tracksAreMutedAndVideoKeepsSendingWhenAskedTo() throws InterruptedException {
        Map<String, String> tracks = (Map<String, String>) getCameraMedia()[1];

        // When the third argument is true, the track stays enabled despite the false second
        // argument, as the video checks show. With it false, the second argument applies directly.
        rtc.mediaStreamTrackSetEnabled(tracks.get("audio"), false, false);
        rtc.mediaStreamTrackSetEnabled(tracks.get("video"), false, true);
        // The changes are made on the engine's executor, so drain before reading enabled().
        drain();
        assertFalse(rtc.getLocalTrack(tracks.get("audio")).enabled());
        assertTrue(rtc.getLocalTrack(tracks.get("video")).enabled());

        rtc.mediaStreamTrackSetEnabled(tracks.get("video"), false, false);
        rtc.mediaStreamTrackSetEnabled(tracks.get("audio"), true, false);
        drain();
        assertFalse(rtc.getLocalTrack(tracks.get("video")).enabled());
        assertTrue(rtc.getLocalTrack(tracks.get("audio")).enabled());
    }
}
