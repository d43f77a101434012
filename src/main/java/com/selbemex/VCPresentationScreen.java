/*
 * Shares the device screen as a presentation on a call, from peer-connection setup and screen
 * capture, through an offer posted to the call server, to the applied answer and an ack. makeCall
 * sets state and the SELBEMEX object, then connect initialises peer connection pcID and starts
 * capture. Any offer made before ICE gathering reports COMPLETE is only applied locally, since
 * state is still ACTIVE. The listener then switches state to CONNECTING and makes a fresh offer,
 * which is the one posted. The state field is shared by these callbacks and disconnect, whose
 * DISCONNECTED value stops a late ack from marking the share connected.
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

public class VCPresentationScreen {
    public static final String TAG = SELBEMEX.TAG;
    /**
     * Key of this object's peer connection in every RTCManager call, from init through close.
     */
    public int pcID = 1;
    /**
     * audioSource becomes the audio constraint, but the video constraint set from videoSource is
     * overwritten by the screen-capture map in getMedia.
     */
    public boolean audioSource = false;
    public boolean videoSource = false;
    /**
     * Sent as the string values "true" or "false" of OfferToReceiveAudio and OfferToReceiveVideo
     * in every offer.
     */
    public boolean recvAudio = false;
    public boolean recvVideo = false;
    public SELBEMEX selbemex;
    /**
     * Set from the server answer. It stays null before that and becomes empty if the answer has no
     * call_uuid, and either case makes disconnect skip its server request.
     */
    public String callUUID = null;
    public String remoteSdp = "";
    public String localSdp = "";
    public String localStream;
    /**
     * Null until makeCall, and disconnect and pcOfferCreated call equals on it, so makeCall must
     * run before them.
     */
    public SELBEMEX.State state;
    public PCListener pcListener = new PCListenerImpl() {
        @Override
        public void onICEGatheringState(final String state) {
            if (state.equals("COMPLETE")) {
                VCPresentationScreen.this.state = SELBEMEX.State.CONNECTING;
                pcCreateOffer();
            }
        }
    };

    /**
     * Requests screen capture sized and paced by the presentation capture prefs; on success the
     * stream is added to pcID and an offer is made.
     */
    private void getMedia() {
        Map<String, Object> options = new HashMap<>();
        options.put("audio", audioSource);
        options.put("video", videoSource);

        Map<String, Object> options_video = new HashMap<>();
        Map<String, Object> options_video_mandatory = new HashMap<>();
        options_video_mandatory.put("width", selbemex.prefs.getVideoPresentationWidthCapture());
        options_video_mandatory.put("height", selbemex.prefs.getVideoPresentationHeightCapture());
        options_video_mandatory.put("fps", selbemex.prefs.getFpsPresentationCapture());
        options_video_mandatory.put("mediaSource", "screen");
        options_video.put("mandatory", options_video_mandatory);

        // Replaces the boolean video entry put above, so capture is requested with these
        // constraints whatever videoSource holds.
        options.put("video", options_video);

        RTCManager.getInstance().getUserMedia(options, args -> {
            localStream = args[0].toString();
            RTCManager.getInstance().peerConnectionAddStream(localStream, pcID);
            pcCreateOffer();
        }, args -> {
            String msg = args[0].toString();
            // A "canceled" error reports screen sharing off and closes the peer connection; any
            // other reports the share failed.
            if ("canceled".equals(msg)) {
                selbemex.listener.onScreenShareState(false);
                RTCManager.getInstance().peerConnectionClose(pcID);
            } else {
                selbemex.listener.onPresentationShareState(false, msg);
            }
        });
    }

    /**
     * Uses the same codec name order as mutateOfferSDP, applied to the SDP received from the
     * server.
     */
    private String mutateAnswerSDP(String SDP) {
        List<String> array = new ArrayList<>();
        array.add("H264_BASE");
        array.add("VP8");
        array.add("VP9");
        array.add("H264_PROFILE");
        return SDPTransform.rearrangeAnswerPayloadOrder(SDP,  array);
    }

    private String mutateOfferSDP(String SDP) {
        List<String> array = new ArrayList<>();
        array.add("H264_BASE");
        array.add("VP8");
        array.add("VP9");
        array.add("H264_PROFILE");
        return SDPTransform.uniformOfferSDPCodecsPayload(SDP,  array);
    }

    /**
     * Results that are not a HashMap are dropped, so no local description is set or posted for
     * them.
     */
    private void pcCreateOffer() {
        HashMap<String, String> options = new HashMap<>();
        options.put("OfferToReceiveAudio", recvAudio ? "true" : "false");
        options.put("OfferToReceiveVideo", recvVideo ? "true" : "false");

        RTCManager.getInstance().peerConnectionCreateOffer(pcID, options, args -> {
            Object sdp = args[0];

            if (sdp instanceof HashMap) {
                pcOfferCreated((String) ((HashMap) sdp).get("sdp"));
            }
        });

    }

    /**
     * SSRC lines are rewritten before the codec pass, and the result becomes the local description
     * in any state; it is posted only in CONNECTING.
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
                // Only the posted SDP gets the extra a=content:slides line ending in CRLF;
                // localSdp keeps it without.
                body.put("sdp", SDP + "a=content:slides" + "\r\n");
                body.put("present", "send");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // args[0] is taken as the HTTP status code and args[1] as the response body.
            selbemex.sendCallRequest("calls", "POST", null, body.toString(), args -> {
                processAnswer((int) args[0], args[1].toString());
            });
        }
    }

    /**
     * A non-200 status reports failure with the body as the message and stops before any SDP is
     * applied.
     */
    private void processAnswer(int code, String response) {
        if (code != 200) {
            selbemex.listener.onPresentationShareState(false, response);
            return;
        }
        try {
            JSONObject obj = new JSONObject(response);
            // result is read with optString and parsed again, so it may be a nested object or a
            // JSON string; if it is missing it is empty, parsing throws, and the exception is only
            // printed, with no listener call.
            JSONObject result = new JSONObject(obj.optString("result"));
            callUUID = result.optString("call_uuid");
            String SDP = result.optString("sdp");
            // On that platform the answer SDP is applied unchanged; on any other its payload order
            // is rearranged first.
            if (RTCManager.isIsShitongPlatform()) {
                remoteSdp = SDP;
            } else {
                remoteSdp = mutateAnswerSDP(SDP);
            }
            HashMap<String, Object> offer = new HashMap<>();
            offer.put("type", "answer");
            offer.put("sdp", remoteSdp);
            RTCManager.getInstance().peerConnectionSetRemoteDescription(offer, pcID, args -> {
                // Only a successful remote description leads to the ack; on false nothing is
                // reported to the listener.
                if ((Boolean) args[0]) {
                    selbemex.sendCallRequest("calls/" + callUUID + "/ack", "POST", null, null, args1 -> {
                        // disconnect may have run while the ack was pending, and returning here
                        // keeps a closed share from being reported connected.
                        if (state.equals(SELBEMEX.State.DISCONNECTED)) {
                            return;
                        }
                        state = SELBEMEX.State.CONNECTED;
                        selbemex.listener.onScreenShareState(true);
                        selbemex.listener.onPresentationShareState(true, "success");
                        // Sender limits from the presentation bandwidth and max fps prefs are
                        // applied only once the share is connected.
                        RTCManager.getInstance().setRtpSenderParameters(pcID, 10000L, selbemex.prefs.getBandwidthPresentation(), selbemex.prefs.getFpsPresentationMax());
                    });
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * ICE servers are passed only when stuns is set, and the encoder flag picks the software init;
     * the peer connection must exist before getMedia adds the stream to it.
     */
    public void connect() {
        Map<String, Object> options = new HashMap<>();
        if (selbemex.stuns != null) {
            options.put("iceServers", selbemex.stuns);
        }
        if (selbemex.useSoftwareEncoderSendPresentation) {
            RTCManager.getInstance().peerConnectionInitSoftware(options, pcID, pcListener);
        } else {
            RTCManager.getInstance().peerConnectionInit(options, pcID, pcListener);
        }
        getMedia();
    }

    /**
     * The server disconnect is sent at most once and needs both a token and a non-empty call_uuid.
     * Stream release and close run on every call, even when already disconnected.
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
        // The state must be ACTIVE and selbemex set before connect: connect reads selbemex, and a state
        // other than CONNECTING keeps the first offer from being posted.
        state = SELBEMEX.State.ACTIVE;
        this.selbemex = selbemex;
        connect();
    }
}
