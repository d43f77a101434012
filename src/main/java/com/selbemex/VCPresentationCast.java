/*
 * Shares a cast capture as a presentation over a WebRTC peer connection from RTCManager, and
 * negotiates it with the server through selbemex.sendCallRequest. makeCall stores the SELBEMEX
 * instance and sets ACTIVE. connect then opens a cast peer connection, captures a cast-sourced
 * stream, adds it and makes an offer. When ICE gathering completes the state becomes CONNECTING
 * and a new offer is made; only offers in that state are posted to calls. After the answer is
 * applied and acked the state is CONNECTED, and keyframeTimer requests a cast key frame every five
 * seconds until disconnect cancels it.
 */
package com.selbemex;

import android.text.TextUtils;

import com.selbemex.listeners.PCListener;
import com.selbemex.listeners.PCListenerImpl;
import com.selbemex.webrtc.RTCManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class VCPresentationCast {

    public static final String TAG = SELBEMEX.TAG;

    /**
     * Set by makeCall; connect, disconnect and the offer and answer steps all dereference it.
     */
    public SELBEMEX selbemex;

    /**
     * Null until makeCall, then ACTIVE, CONNECTING once ICE gathering completes, CONNECTED after
     * the ack reply, and DISCONNECTED in disconnect.
     */
    public SELBEMEX.State state;

    // Call info
    public int pcID = 1;

    /**
     * Label of the captured stream; it stays null if capture fails and is what disconnect passes
     * to mediaStreamRelease.
     */
    public String localStream;
    public boolean audioSource = false;
    public boolean videoSource = false;
    /**
     * Sent as the strings "true" or "false" in the offer options; with these defaults the offer
     * asks to receive nothing.
     */
    public boolean recvAudio = false;
    public boolean recvVideo = false;

    /**
     * Stays null until an answer is parsed and becomes empty if call_uuid is missing; disconnect
     * skips the server request in both cases.
     */
    public String callUUID = null;

    public String remoteSdp = "";
    public String localSdp = "";

    public PCListener pcListener = new PCListenerImpl() {

        @Override
        public void onICEGatheringState(String iceGatheringState) {
            String log = "gathering state:" + iceGatheringState;

            // Offers made earlier while ACTIVE are never posted; switching to CONNECTING first
            // lets the offer created here reach the server.
            if (iceGatheringState.equals("COMPLETE")) {
                state = SELBEMEX.State.CONNECTING;
                pcCreateOffer();
            }
        }
    };

    /*
     * Call
     */
    public void makeCall(SELBEMEX selbemex) {
        // State is set before connect because the offer path reads it.
        state = SELBEMEX.State.ACTIVE;
        this.selbemex = selbemex;

        connect();
    }

    /**
     * Requires makeCall to have run first, since state and selbemex are set there. The server is told
     * only when a token exists and a call UUID was received. The timer, stream and peer connection
     * are released on every call.
     */
    public void disconnect() {

        // A repeated disconnect skips the server request but still cancels the timer and releases
        // below.
        if (!state.equals(SELBEMEX.State.DISCONNECTED)) {
            state = SELBEMEX.State.DISCONNECTED;
            if (selbemex.token != null) {
                if (!TextUtils.isEmpty(callUUID)) {
                    // The reply callback is empty, so the server's answer is ignored.
                    selbemex.sendCallRequest("calls/" + callUUID + "/disconnect", "POST", null, null, (Object... response) -> {
                    });
                }
            }
        }
        try {
            // Any exception from cancel is swallowed so the release calls still run. A cancelled
            // java.util.Timer accepts no new tasks, and scheduling on it throws
            // IllegalStateException.
            keyframeTimer.cancel();
        } catch (Exception e) {
        }

        // close the peer connection
        RTCManager.getInstance().mediaStreamRelease(localStream);
        RTCManager.getInstance().peerConnectionClose(pcID);
    }

    public void connect() {
        Map<String, Object> pcConfig = new HashMap<String, Object>();
        if (selbemex.stuns != null) {
            pcConfig.put("iceServers", selbemex.stuns);
        }
        // The first argument is true everywhere except on the platform checked by
        // isIsShitongPlatform; config, id and listener go in as for the other init calls.
        RTCManager.getInstance().peerConnectionInitCast(!RTCManager.isIsShitongPlatform(), pcConfig, pcID, pcListener);
        // start the stream
        getMedia();
    }

    private void getMedia() {
        Map<String, Object> constraints = new HashMap<>();

        // set up audio and video constraints for the call
        constraints.put("audio", audioSource);
        constraints.put("video", videoSource);

        Map<String, Object> castConstraints = new HashMap<String, Object>();

        Map<String, Object> mandatory = new HashMap<String, Object>();
        mandatory.put("width", selbemex.prefs.getVideoPresentationWidthCapture());
        mandatory.put("height", selbemex.prefs.getVideoPresentationHeightCapture());
        // Capture is fixed at 30 fps, while the sender maximum applied after connecting comes from
        // the fps preference.
        mandatory.put("fps", 30);
        mandatory.put("mediaSource", "cast");
        castConstraints.put("mandatory", mandatory);
        // Replaces the boolean video entry, so videoSource does not affect this capture.
        constraints.put("video", castConstraints);

        RTCManager.getInstance().getUserMedia(constraints, args -> {
            // hold local stream label
            localStream = args[0].toString();
            RTCManager.getInstance().peerConnectionAddStream(localStream, pcID);
            // start creating the offer sequence
            pcCreateOffer();

        }, error -> {
            String log = "Cast getUserMedia error" + error.toString();
            // On failure no stream is stored and the share is reported failed with this message.
            selbemex.listener.onPresentationShareState(false, log);
        });
    }

    /**
     * Reorders the payloads of the answer SDP by the preferred codec list.
     */
    private String mutateAnswerSDP(String sdp) {
        // List order is the preference order: H264_BASE first, then VP8, VP9 and H264_PROFILE.
        ArrayList<String> al = new ArrayList<String>();
        al.add("H264_BASE");
        al.add("VP8");
        al.add("VP9");
        al.add("H264_PROFILE");
        String sdpMutated = SDPTransform.rearrangeAnswerPayloadOrder(sdp, al);

        return sdpMutated;
    }

    private String mutateOfferSDP(String sdp) {
        ArrayList<String> al = new ArrayList<String>();
        al.add("H264_BASE");
        al.add("VP8");
        al.add("VP9");
        al.add("H264_PROFILE");
        String sdpMutated =SDPTransform.uniformOfferSDPCodecsPayload(sdp, al);
        return sdpMutated;
    }

    /**
     * Creates the local offer.
     */
    private void pcCreateOffer() {
        // create sdp
        HashMap<String, Object> options = new HashMap<String, Object>();
        options.put("OfferToReceiveAudio", (recvAudio ? "true" : "false"));
        options.put("OfferToReceiveVideo", (recvVideo ? "true" : "false"));

        RTCManager.getInstance().peerConnectionCreateOffer(pcID, options, args -> {
            // A result that is not a HashMap is dropped without notice, so no offer is processed
            // and nothing is reported.
            if (args[0] instanceof HashMap) {
                HashMap<String, Object> map = (HashMap<String, Object>) args[0];
                String sdp = (String) map.get("sdp");
                pcOfferCreated(sdp);
            }
        });
    }

    private void pcOfferCreated(String sdp) {
        String log = "pcOfferCreated:" + sdp;

        // SSRC lines are rewritten first, then the codec payloads; the result is both the local
        // description and the SDP posted.
        sdp = mutateOfferSDP(SDPTransform.modifySdpScreenSendSsrcLines(sdp));
        log = "mutateOfferSDP:" + sdp;

        // set local description
        HashMap<String, Object> pcSDP = new HashMap<String, Object>();
        pcSDP.put("type", "offer");
        pcSDP.put("sdp", sdp);

        RTCManager.getInstance().peerConnectionSetLocalDescription(pcSDP, pcID, args -> {
            String desc = "set Local Description " + (boolean) args[0];
        });

        // Any offer made while CONNECTING is posted, including one from the capture path if
        // gathering had already completed.
        if (state.equals(SELBEMEX.State.CONNECTING)) {
            // send the offer to the server
            localSdp = sdp;
            JSONObject obj = new JSONObject();
            try {
                obj.put("call_type", "WEBRTC");
                // Appended as the last SDP line; it forms a line of its own only when the SDP
                // already ends with CRLF.
                obj.put("sdp", sdp + "a=content:slides\r\n");
                obj.put("present", "send");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            selbemex.sendCallRequest("calls", "POST", null, obj.toString(),
                    (Object... response) -> {
                        processAnswer((int) response[0], response[1].toString());
                    });
        }
    }

    /**
     * Created together with the object and shared by the ack callback, which schedules on it, and
     * disconnect, which cancels it; its tasks run on the timer's own background thread.
     */
    public Timer keyframeTimer = new Timer();

    private void processAnswer(int code, String response) {
        // Any non-200 code reports failure with the raw body; no ack is sent and the timer is
        // never scheduled.
        if (code != 200) {
            String logMsg = "cast presentation calls failed," + "code:" + code + " response:" + response;
            selbemex.listener.onPresentationShareState(false, response);
            return;
        }

        try {
            String logMsg = "processAnswer:" + response;

            JSONObject jObj = new JSONObject(response);
            // optString returns the text of result whether it is a string or an object, and that
            // text is parsed again; a missing result gives an empty string whose parse throws into
            // the catch, with nothing reported.
            String result = jObj.optString("result");
            jObj = new JSONObject(result);
            callUUID = jObj.optString("call_uuid");
            String sdp = jObj.optString("sdp");
            // On that platform the answer is applied unchanged; elsewhere its payloads are
            // reordered by the codec list.
            if (RTCManager.isIsShitongPlatform()) {
                remoteSdp = sdp;
            } else {
                remoteSdp = mutateAnswerSDP(sdp);
            }

            // Prepare for the ACK
            HashMap<String, Object> sdpObj = new HashMap<String, Object>();
            sdpObj.put("type", "answer");
            sdpObj.put("sdp", remoteSdp);

            RTCManager.getInstance().peerConnectionSetRemoteDescription(sdpObj, pcID, args -> {
                String desc = "set remote Description " + (boolean) args[0];
                // The ack goes out only if the remote description was accepted. Success, sender
                // limits and the timer all follow any ack reply, unless the presentation was
                // disconnected meanwhile.
                if ((Boolean) args[0]) {
                    selbemex.sendCallRequest("calls/" + callUUID + "/ack", "POST", null, null, (Object... response1) -> {
                        if (state.equals(SELBEMEX.State.DISCONNECTED)) {
                            return;
                        }
                        state = SELBEMEX.State.CONNECTED;
                        selbemex.listener.onPresentationShareState(true, "success");
                        // Bandwidth and maximum fps come from the presentation preferences.
                        RTCManager.getInstance().setRtpSenderParameters(pcID, 10000L, selbemex.prefs.getBandwidthPresentation(), selbemex.prefs.getFpsPresentationMax());
                        // periodically request a key frame from the cast source
                        keyframeTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                RTCManager.getInstance().requestCastKeyFrame();
                            }
                        }, 5000L, 5000L);
                    });
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
