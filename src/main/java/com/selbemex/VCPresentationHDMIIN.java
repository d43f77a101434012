/*
 * Sends a presentation from an HDMI-input capture source over WebRTC and signals it to the server
 * with HTTP call requests. makeCall sets state to ACTIVE and runs connect, which opens peer
 * connection pcID; getMedia then captures the source, adds a stream and creates a first offer that
 * is only set locally. When ICE gathering reports COMPLETE, the listener sets state to CONNECTING
 * and a fresh offer is created, rewritten and POSTed to "calls". processAnswer applies the
 * returned answer, acknowledges it and moves state to CONNECTED, and disconnect tears down the
 * call and the media. state, callUUID and the stream handles are shared across these asynchronous
 * callbacks.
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

public class VCPresentationHDMIIN {
    public static final String TAG = SELBEMEX.TAG;
    public SELBEMEX selbemex;
    public HDMIINListener listener;

    /**
     * Peer connection id passed to every RTCManager call here; VCPresentationRawH264 uses the same
     * default of 1.
     */
    public int pcID = 1;
    public boolean audioSource = false;
    public boolean videoSource = false;

    public String localStream;
    public String localStream2;
    public boolean recvAudio = false;
    public boolean recvVideo = false;
    /**
     * Null until makeCall runs, and pcOfferCreated, the ack callback and disconnect all compare
     * it, so makeCall must come first. It moves from ACTIVE to CONNECTING when gathering
     * completes, then to CONNECTED after the ack, or to DISCONNECTED.
     */
    public SELBEMEX.State state;
    /**
     * Taken from the server's answer; disconnect posts its request only when this is non-empty.
     */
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
        optional.put("fps", selbemex.prefs.getFpsPresentationCapture());
        optional.put("mediaSource","HDMI_IN");
        videoMap.put("mandatory", optional);
        // Replaces the boolean "video" entry put above, so the capture request carries this map:
        // size and frame rate from prefs and the HDMI_IN source.
        constraints.put("video", videoMap);

        RTCManager.getInstance().getUserMedia(constraints, objects -> {
            localStream = objects[0].toString();
            listener.onLocalStream(localStream);
            // With two streams returned, the second is sent and the first is only previewed. With
            // one stream, that stream is both previewed and sent.
            if (objects.length == 2) {
                localStream2 = objects[1].toString();
                RTCManager.getInstance().peerConnectionAddStream(localStream2, pcID);
            }
            else {
                RTCManager.getInstance().peerConnectionAddStream(localStream, pcID);
            }

            // Runs while state is still ACTIVE, so this offer is set locally but never posted.
            // Setting it starts the ICE gathering that later leads to the offer that is posted.
            pcCreateOffer();
        }, objects -> {
            // A capture failure ends the flow here: the app is told sharing did not start, and no
            // offer is made.
            String error = "HDMIIN getUserMedia error"+objects.toString();
            selbemex.listener.onPresentationShareState(false,error);
        });
    }

    /**
     * Hands the answer and the codec list H264_BASE, VP8, VP9, H264_PROFILE to SDPTransform.
     * mutateOfferSDP uses the same list.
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
        // recvAudio and recvVideo stay false in this class, so the offer asks for no incoming
        // media. The values are the strings "true" or "false", not booleans.
        constraints.put("OfferToReceiveAudio", recvAudio ? "true" : "false");
        constraints.put("OfferToReceiveVideo", recvVideo ? "true" : "false");
        RTCManager.getInstance().peerConnectionCreateOffer(pcID, constraints, objects -> {
            // A result that is not a HashMap is dropped, and no offer reaches pcOfferCreated.
            if (objects[0] instanceof  HashMap) {
                HashMap<String, String> hashMap = (HashMap<String, String>) objects[0];
                String sdp = hashMap.get("sdp");
                pcOfferCreated(sdp);
            }
        });
    }

    private void pcOfferCreated(String sdp) {
        String preSdp = "pcOfferCreated:" + sdp;
        // SSRC lines are adjusted before the codecs are reordered. The same final SDP is both set
        // locally and sent to the server.
        sdp = SDPTransform.modifySdpScreenSendSsrcLines(sdp);
        sdp = mutateOfferSDP(sdp);
        String afterSdp = "mutateOfferSDP:" + sdp;
        HashMap<String, String> offer = new HashMap<>();
        offer.put("type", "offer");
        offer.put("sdp", sdp);

        RTCManager.getInstance().peerConnectionSetLocalDescription(offer, pcID, objects -> {
            String log = "set Local Description "+(boolean)objects[0];
        });

        // Only the offer made after gathering completes is posted. Earlier offers stop once the
        // local description is set.
        if (state.equals(SELBEMEX.State.CONNECTING)) {
            // Stored without the slides attribute appended below; only the posted copy carries it.
            localSdp = sdp;
            JSONObject query = new JSONObject();
            try {
                query.put("call_type", "WEBRTC");
                // Appends a=content:slides after the SDP's final CRLF, labelling the media as
                // slides for the server.
                String plusSDP = sdp + "a=content:slides\r\n";
                query.put("sdp", plusSDP);
                query.put("present", "send");
            } catch (JSONException e) {
                // A JSON failure is only printed; the request is still sent with whatever fields
                // were already put.
                e.printStackTrace();
            }
            selbemex.sendCallRequest("calls", "POST", null, query.toString(), objects -> {
                // Callback contract: objects[0] is the HTTP status as an int, and objects[1] is
                // the response body.
                int code = (int) objects[0];
                String response = objects[1].toString();
                processAnswer(code, response);
            });
        }
    }

    private void processAnswer(int code, String response) {
        // Any status other than 200 reports failure to the app, passing the raw body, and skips
        // the answer.
        if (code != 200) {
            String err = "hdmi in presentation calls failed,code:"+code+" response:"+response;
            selbemex.listener.onPresentationShareState(false,response);
            return;
        }
        try {
            String str = "processAnswer:"+response;
            // The body's "result" field is itself a JSON string, so it is parsed a second time to
            // reach call_uuid and sdp.
            JSONObject jsonObject = new JSONObject(response);
            String res = jsonObject.optString("result");
            jsonObject = new JSONObject(res);
            callUUID = jsonObject.optString("call_uuid");
            String sdp = jsonObject.optString("sdp");
            // When isIsShitongPlatform is true, the answer is applied verbatim; otherwise its
            // payload order is rewritten by mutateAnswerSDP.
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
                // Only an answer that was applied successfully is acknowledged with a POST to
                // calls/<uuid>/ack.
                if ((boolean)objects[0]) {
                    selbemex.sendCallRequest("calls/" + callUUID + "/ack", "POST", null, null, objects1 -> {
                        // disconnect may run while the ack is in flight. In that case state stays
                        // DISCONNECTED and no success is reported.
                        if (state.equals(SELBEMEX.State.DISCONNECTED)) {
                            return;
                        }
                        state = SELBEMEX.State.CONNECTED;
                        selbemex.listener.onPresentationShareState(true,"success");
                        // Sender limits are applied only once the call is CONNECTED, using the
                        // presentation bandwidth and maximum fps from prefs.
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
            // The parameter shadows the field, hence the qualified
            // VCPresentationHDMIIN.this.state. Setting CONNECTING before pcCreateOffer is what
            // lets the new offer be posted.
            if (state.equals("COMPLETE")) {
                VCPresentationHDMIIN.this.state = SELBEMEX.State.CONNECTING;
                pcCreateOffer();
            }
        }
    };

    public void connect() {
        Map<String,Object> config = new HashMap<>();
        if (selbemex.stuns != null)
            config.put("iceServers", selbemex.stuns);
        // The HDMI-specific init opens the connection before getMedia runs, so the captured stream
        // has a connection to be added to. iceServers is included only when stuns is non-null.
        RTCManager.getInstance().peerConnectionInitHDMI(config, pcID, pcListener);
        getMedia();
    }

    public void disconnect() {
        // The server is told only on the first call, and only when both a token and a call id
        // exist. A repeat call skips the request but still releases media and closes the peer
        // connection below.
        if (!state.equals(SELBEMEX.State.DISCONNECTED)) {
            state = SELBEMEX.State.DISCONNECTED;
            if (selbemex.token != null && !TextUtils.isEmpty(callUUID)) {
                selbemex.sendCallRequest("calls/" + callUUID + "/disconnect", "POST", null, null, objects -> {

                });
            }
        }
        RTCManager.getInstance().mediaStreamRelease(localStream);
        // localStream2 is only assigned when capture returned two streams.
        RTCManager.getInstance().mediaStreamRelease(localStream2);
        RTCManager.getInstance().peerConnectionClose(pcID);
    }

    public void makeCall(SELBEMEX selbemex) {
        // Entry point: stores the SELBEMEX instance whose prefs, stuns, token, listener and
        // sendCallRequest every later step uses.
        state = SELBEMEX.State.ACTIVE;
        this.selbemex = selbemex;
        connect();
    }

    public void setHDMIINListener(HDMIINListener hdmiinListener) {
        this.listener = hdmiinListener;
    }

    public interface HDMIINListener {//发送端
        void onLocalStream(String string);
    }
}
