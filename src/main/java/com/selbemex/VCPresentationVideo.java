/*
 * Streams a video file as a presentation on a call, using the same offer, answer and ack sequence
 * as screen sharing but split into two calls. makeCall sets state and the SELBEMEX object and
 * initialises peer connection pcID without ICE server options. sendPresentationVideo then starts
 * capture from the given file path. Once capture succeeds its stream is added and an offer made,
 * which is only applied locally while state is ACTIVE. The listener's ICE COMPLETE callback moves
 * state to CONNECTING and makes the offer that is posted; disconnect's DISCONNECTED value stops a
 * late ack from marking the share connected.
 */
package com.selbemex;

import android.text.TextUtils;

import com.selbemex.listeners.PCListener;
import com.selbemex.listeners.PCListenerImpl;
import com.selbemex.webrtc.RTCManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VCPresentationVideo {
    public static final String TAG = SELBEMEX.TAG;
    /**
     * Key of this object's peer connection in RTCManager calls; the screen presenter class uses
     * the same value.
     */
    public int pcID = 1;
    /**
     * Stays null until file capture succeeds, yet disconnect passes it to mediaStreamRelease
     * regardless.
     */
    public String localStream = null;
    public boolean audioSource = false;
    public boolean videoSource = false;
    public boolean recvAudio = false;
    public boolean recvVideo = false;
    public SELBEMEX selbemex;
    /**
     * Set from the server answer; null or empty makes disconnect skip its server request.
     */
    public String callUUID = null;
    public String remoteSdp = "";
    public String localSdp = "";
    /**
     * Null until makeCall, and disconnect and pcOfferCreated call equals on it.
     */
    public SELBEMEX.State state;
    public PCListener pcListener = new PCListenerImpl() {
        @Override
        public void onICEGatheringState(final String state) {
            if (state.equals("COMPLETE")) {
                VCPresentationVideo.this.state = SELBEMEX.State.CONNECTING;
                pcCreateOffer();
            }
        }
    };

    /**
     * Call this after makeCall, because getMedia reads selbemex.prefs.
     */
    public void sendPresentationVideo(String path) {
        getMedia(path);
    }

    /**
     * Requests capture with mediaSource videoFile reading from path, sized and paced by the
     * presentation capture prefs.
     */
    private void getMedia(String path) {
        Map<String, Object> options = new HashMap<>();
        options.put("audio", audioSource);
        options.put("video", videoSource);

        Map<String, Object> options_video = new HashMap<>();
        Map<String, Object> options_video_mandatory = new HashMap<>();
        options_video_mandatory.put("width", selbemex.prefs.getVideoPresentationWidthCapture());
        options_video_mandatory.put("height", selbemex.prefs.getVideoPresentationHeightCapture());
        options_video_mandatory.put("fps", selbemex.prefs.getFpsPresentationCapture());
        options_video_mandatory.put("mediaSource", "videoFile");
        options_video_mandatory.put("filePath", path);
        options_video.put("mandatory", options_video_mandatory);

        // The boolean video entry is dropped and replaced by the constraint map, so videoSource
        // has no effect on capture.
        options.remove("video");
        options.put("video", options_video);

        RTCManager.getInstance().getUserMedia(options, args -> {
            localStream = args[0].toString();
            RTCManager.getInstance().peerConnectionAddStream(localStream, pcID);
            pcCreateOffer();
        }, args -> {
            // Reports the last error argument as the message, or a fixed text when there is none;
            // unlike screen capture, the peer connection is left open.
            selbemex.listener.onPresentationShareState(false, args != null && args.length > 0 ? String.valueOf(args[args.length - 1]) : "getUserMedia error");
        });
    }

    /**
     * Same codec name order as mutateOfferSDP, applied to the SDP received from the server.
     */
    private String mutateAnswerSDP(String SDP) {
        List<String> array = new ArrayList<>();
        array.add("H264_BASE");
        array.add("VP8");
        array.add("VP9");
        array.add("H264_PROFILE");
        return SDPTransform.rearrangeAnswerPayloadOrder(SDP, array);
    }

    private String mutateOfferSDP(String SDP) {
        List<String> array = new ArrayList<>();
        array.add("H264_BASE");
        array.add("VP8");
        array.add("VP9");
        array.add("H264_PROFILE");
        return SDPTransform.uniformOfferSDPCodecsPayload(SDP, array);
    }

    private void pcCreateOffer() {
        HashMap<String, String> options = new HashMap<>();
        options.put("OfferToReceiveAudio", recvAudio ? "true" : "false");
        options.put("OfferToReceiveVideo", recvVideo ? "true" : "false");
        // The first callback argument is cast to a HashMap and its sdp entry passed on.
        RTCManager.getInstance().peerConnectionCreateOffer(pcID, options, args -> {
            Object sdp = args[0];
            pcOfferCreated((String) ((HashMap) sdp).get("sdp"));
        });
    }

    /**
     * SSRC lines are rewritten before the codec pass; the local description is set in any state,
     * but the offer is posted only in CONNECTING.
     */
    private void pcOfferCreated(String SDP) {
        SDP = SDPTransform.modifySdpScreenSendSsrcLines(SDP);
        SDP = mutateOfferSDP(SDP);
        HashMap<String, Object> offer = new HashMap<>();
        offer.put("type", "offer");
        offer.put("sdp", SDP);
        RTCManager.getInstance().peerConnectionSetLocalDescription(offer, pcID, args -> {
        });
        if (state.equals(SELBEMEX.State.CONNECTING)) {
            localSdp = SDP;
            JSONObject body = new JSONObject();
            try {
                body.put("call_type", "WEBRTC");
                // Only the posted SDP gets the a=content:slides line; localSdp keeps it without.
                body.put("sdp", SDP + "a=content:slides" + "\r\n");
                body.put("present", "send");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            selbemex.sendCallRequest("calls", "POST", null, body.toString(), args -> {
                processAnswer((int) args[0], args[1].toString());
            });
        }
    }

    /**
     * A non-200 status reports failure with the response body as the message.
     */
    private void processAnswer(int code, String response) {
        if (code != 200) {
            selbemex.listener.onPresentationShareState(false, response);
            return;
        }
        try {
            JSONObject obj = new JSONObject(response);
            // A missing result parses as empty and throws; the exception is only printed, with no
            // listener call.
            JSONObject result = new JSONObject(obj.optString("result"));
            callUUID = result.optString("call_uuid");
            String SDP = result.optString("sdp");
            if (RTCManager.isIsShitongPlatform()) {
                remoteSdp = SDP;
            } else {
                remoteSdp = mutateAnswerSDP(SDP);
            }
            HashMap<String, Object> offer = new HashMap<>();
            offer.put("type", "answer");
            offer.put("sdp", remoteSdp);
            RTCManager.getInstance().peerConnectionSetRemoteDescription(offer, pcID, args -> {
                // Only a successful remote description leads to the ack request.
                if ((Boolean) args[0]) {
                    selbemex.sendCallRequest("calls/" + callUUID + "/ack", "POST", null, null, args1 -> {
                        // A disconnect made while the ack was pending keeps the share from being
                        // reported connected.
                        if (state.equals(SELBEMEX.State.DISCONNECTED)) {
                            return;
                        }
                        state = SELBEMEX.State.CONNECTED;
                        // Only the presentation listener is told here; the screen share callback
                        // is not used.
                        selbemex.listener.onPresentationShareState(true, "success");
                        RTCManager.getInstance().setRtpSenderParameters(pcID, 10000L, selbemex.prefs.getBandwidthPresentation(), selbemex.prefs.getFpsPresentationMax());
                    });
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Initialises pcID with null options on the non-software path and starts no capture;
     * sendPresentationVideo does that.
     */
    public void connect() {
        RTCManager.getInstance().peerConnectionInit(null, pcID, pcListener);
    }

    /**
     * The server disconnect is sent at most once and needs a token and a non-empty call_uuid,
     * while release and close run on every call.
     */
    public void disconnect() {
        if (!state.equals(SELBEMEX.State.DISCONNECTED)) {
            state = SELBEMEX.State.DISCONNECTED;
            if (selbemex.token != null && !TextUtils.isEmpty(callUUID)) {
                selbemex.sendCallRequest("calls/" + callUUID + "/disconnect", "POST", null, null, args -> {
                });
            }
        }
        RTCManager.getInstance().mediaStreamRelease(localStream);
        RTCManager.getInstance().peerConnectionClose(pcID);
    }

    public void makeCall(SELBEMEX selbemex) {
        // The state and selbemex must be set before connect and before sendPresentationVideo.
        state = SELBEMEX.State.ACTIVE;
        this.selbemex = selbemex;
        connect();
    }
}
