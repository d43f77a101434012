/*
 * Sends a presentation over WebRTC from a capture source configured as "rawH264", using a file
 * path from prefs, and signals it with HTTP call requests. makeCall sets state to ACTIVE and calls
 * connect, which opens peer connection pcID. getMedia then obtains a preview stream and a send
 * stream, adds the send stream and creates a first offer that is only set locally. Once ICE
 * gathering completes, a new offer is posted to "calls", and the answer is applied and
 * acknowledged before state becomes CONNECTED. disconnect releases both streams and closes the
 * connection.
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

public class VCPresentationRawH264 {
    public static final String TAG = SELBEMEX.TAG;
    public SELBEMEX selbemex;
    public RawH264Listener rawH264Listener;

    /**
     * Peer connection id for every RTCManager call here; VCPresentationHDMIIN uses the same
     * default of 1.
     */
    public int pcID = 1;
    public boolean audioSource = false;
    public boolean videoSource = false;

    public String localStream;
    /**
     * The second stream from getUserMedia. It, not localStream, is added to the peer connection
     * and released in disconnect.
     */
    public String sendStream;
    public boolean recvAudio = false;
    public boolean recvVideo = false;
    /**
     * Null until makeCall sets ACTIVE. It becomes CONNECTING when gathering completes, then
     * CONNECTED after the ack, or DISCONNECTED.
     */
    public SELBEMEX.State state;
    public String callUUID = null;
    public String remoteSdp = "";
    public String localSdp = "";

    private void getMedia() {
        Map<String, Object> constraints = new HashMap<>();
        constraints.put("audio", audioSource);
        constraints.put("video", videoSource);

        Map<String, Object> videoMap = new HashMap<>();
        Map<String, Object> optional = new HashMap<>();
        optional.put("width", selbemex.prefs.getVideoPresentationWidthCapture());
        optional.put("height", selbemex.prefs.getVideoPresentationHeightCapture());
        // The frame rate is fixed at 60 here, while width and height come from prefs.
        optional.put("fps", 60);
        optional.put("mediaSource","rawH264");
        // The source path comes from prefs.getImageFilePath and travels inside the mandatory map.
        optional.put("filePath",selbemex.prefs.getImageFilePath());
        videoMap.put("mandatory", optional);
        // Overwrites the boolean "video" entry put earlier with this map.
        constraints.put("video", videoMap);

        RTCManager.getInstance().getUserMedia(constraints, objects -> {
            localStream = objects[0].toString();
            // Success must return two streams: objects[0] goes to rawH264Listener for local
            // display, and objects[1] is sent.
            sendStream = objects[1].toString();
            rawH264Listener.onLocalStream(localStream);
            RTCManager.getInstance().peerConnectionAddStream(sendStream, pcID);

            // State is still ACTIVE here, so this offer is only set locally. That starts ICE
            // gathering, which later triggers the offer that is posted.
            pcCreateOffer();
        }, objects -> {
            String error = "RawH264 getUserMedia error"+objects.toString();
            // A capture failure reports that sharing did not start, and no offer is made.
            selbemex.listener.onPresentationShareState(false,error);
        });
    }

    /**
     * Both the answer and the offer rewrites pass the same codec list, H264_BASE, VP8, VP9,
     * H264_PROFILE, to SDPTransform.
     */
    private String mutateAnswerSDP(String sdp) {
        List<String> codecStrategy = new ArrayList<>();
        codecStrategy.add("H264_BASE");
        codecStrategy.add("VP8");
        codecStrategy.add("VP9");
        codecStrategy.add("H264_PROFILE");
        return SDPTransform.rearrangeAnswerPayloadOrder(sdp, codecStrategy);
    }

    private String mutateOfferSDP(String sdp) {
        List<String> codecStrategy = new ArrayList<>();
        codecStrategy.add("H264_BASE");
        codecStrategy.add("VP8");
        codecStrategy.add("VP9");
        codecStrategy.add("H264_PROFILE");
        return SDPTransform.uniformOfferSDPCodecsPayload(sdp, codecStrategy);
    }

    private void pcCreateOffer() {
        HashMap<String, String> constraints = new HashMap<>();
        // Both receive flags stay false in this class, so the offer requests no incoming media;
        // they are sent as strings.
        constraints.put("OfferToReceiveAudio", recvAudio ? "true" : "false");
        constraints.put("OfferToReceiveVideo", recvVideo ? "true" : "false");
        RTCManager.getInstance().peerConnectionCreateOffer(pcID, constraints, objects -> {
            // A non-HashMap result is ignored, and the offer then goes no further.
            if (objects[0] instanceof  HashMap) {
                HashMap<String, String> hashMap = (HashMap<String, String>) objects[0];
                String sdp = hashMap.get("sdp");
                pcOfferCreated(sdp);
            }
        });
    }

    private void pcOfferCreated(String sdp) {
        String preSdp = "pcOfferCreated:" + sdp;
        // The SSRC lines are rewritten first, then the codec payloads are unified. The result is
        // both set locally and posted.
        sdp = SDPTransform.modifySdpScreenSendSsrcLines(sdp);
        sdp = mutateOfferSDP(sdp);
        String afterSdp = "mutateOfferSDP:" + sdp;
        HashMap<String, String> offer = new HashMap<>();
        offer.put("type", "offer");
        offer.put("sdp", sdp);

        RTCManager.getInstance().peerConnectionSetLocalDescription(offer, pcID, objects -> {
            String log = "set Local Description "+(boolean)objects[0];
        });

        // Posts only when the gathering listener has set CONNECTING. The first offer from getMedia
        // stops after setLocalDescription.
        if (state.equals(SELBEMEX.State.CONNECTING)) {
            localSdp = sdp;
            JSONObject query = new JSONObject();
            try {
                query.put("call_type", "WEBRTC");
                // Only the posted copy gets the trailing a=content:slides line; localSdp keeps the
                // plain SDP.
                String plusSDP = sdp + "a=content:slides\r\n";
                query.put("sdp", plusSDP);
                query.put("present", "send");
            } catch (JSONException e) {
                // The error is printed and the request still goes out with whatever fields were
                // already set.
                e.printStackTrace();
            }
            selbemex.sendCallRequest("calls", "POST", null, query.toString(), objects -> {
                // objects[0] is the int HTTP status and objects[1] is the body.
                int code = (int) objects[0];
                String response = objects[1].toString();
                processAnswer(code, response);
            });
        }
    }

    private void processAnswer(int code, String response) {
        // A non-200 status reports failure with the raw response body and stops here.
        if (code != 200) {
            String err = "rawH264 presentation calls failed,code:"+code+" response:"+response;
            selbemex.listener.onPresentationShareState(false,response);
            return;
        }
        try {
            String str = "processAnswer:"+response;
            JSONObject jsonObject = new JSONObject(response);
            String res = jsonObject.optString("result");
            // "result" holds a JSON string, so it is parsed again to read call_uuid and sdp.
            jsonObject = new JSONObject(res);
            callUUID = jsonObject.optString("call_uuid");
            String sdp = jsonObject.optString("sdp");
            // When isIsShitongPlatform is true, the answer SDP is used as received; otherwise
            // payloads are reordered first.
            if (RTCManager.isIsShitongPlatform()) {
                remoteSdp = sdp;
            }else{
                remoteSdp = mutateAnswerSDP(sdp);
            }

            HashMap<String, String> offer = new HashMap<>();
            offer.put("type", "answer");
            offer.put("sdp", remoteSdp);
            RTCManager.getInstance().peerConnectionSetRemoteDescription(offer, pcID, objects -> {
                String log = "set remote Description "+(boolean)objects[0];
                // The ack is posted only when setting the remote description succeeds.
                if ((boolean)objects[0]) {
                    selbemex.sendCallRequest("calls/" + callUUID + "/ack", "POST", null, null, objects1 -> {
                        // If disconnect ran before the ack callback, the call is left DISCONNECTED
                        // and success is not reported.
                        if (state.equals(SELBEMEX.State.DISCONNECTED)) {
                            return;
                        }
                        state = SELBEMEX.State.CONNECTED;
                        selbemex.listener.onPresentationShareState(true,"success");
                        // Bandwidth and maximum fps come from the presentation prefs and are
                        // applied after CONNECTED is set.
                        RTCManager.getInstance().setRtpSenderParameters(pcID,10000,
                                selbemex.prefs.getBandwidthPresentation(),
                                selbemex.prefs.getFpsPresentationMax());
                    });
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public PCListener pcListener = new PCListenerImpl() {
        @Override
        public void onICEGatheringState(String state) {
            String str = "gathering state:"+state;
            // The parameter shadows the field, so the outer instance is named explicitly.
            // CONNECTING must be set before pcCreateOffer for the offer to be posted.
            if (state.equals("COMPLETE")) {
                VCPresentationRawH264.this.state = SELBEMEX.State.CONNECTING;
                pcCreateOffer();
            }
        }
    };

    public void connect() {
        Map<String,Object> config = new HashMap<>();
        if (selbemex.stuns != null)
            config.put("iceServers", selbemex.stuns);
        // Uses the plain peerConnectionInit rather than the HDMI variant, then captures media.
        // iceServers is added only when stuns is non-null.
        RTCManager.getInstance().peerConnectionInit(config, pcID, pcListener);
        getMedia();
    }

    public void disconnect() {
        // The disconnect request is sent once, only with a token and a non-empty call id. Streams
        // are released and the connection is closed on every call.
        if (!state.equals(SELBEMEX.State.DISCONNECTED)) {
            state = SELBEMEX.State.DISCONNECTED;
            if (selbemex.token != null && !TextUtils.isEmpty(callUUID)) {
                selbemex.sendCallRequest("calls/" + callUUID + "/disconnect", "POST", null, null, objects -> {

                });
            }
        }
        RTCManager.getInstance().mediaStreamRelease(localStream);
        RTCManager.getInstance().mediaStreamRelease(sendStream);
        RTCManager.getInstance().peerConnectionClose(pcID);
    }

    public void makeCall(SELBEMEX selbemex) {
        // Must run before disconnect, which compares state, and before connect, which reads
        // selbemex.
        state = SELBEMEX.State.ACTIVE;
        this.selbemex = selbemex;
        connect();
    }

    public void setRawH264Listener(RawH264Listener rawH264Listener) {
        this.rawH264Listener = rawH264Listener;
    }

    public interface RawH264Listener {//发送端
        void onLocalStream(String string);
    }
}
