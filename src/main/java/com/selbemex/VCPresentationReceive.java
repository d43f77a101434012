/*
 * Receives a remote presentation over WebRTC on peer connection 2, using the same HTTP call
 * requests as the sending classes but with present set to "receive". makeCall limits the offer to
 * incoming video and calls connect, which opens the peer connection, software-decoded when
 * selbemex asks for it, and creates an offer immediately with no local media. Only the offer made
 * after ICE gathering completes is posted. The answer is then applied and acknowledged, and state
 * becomes CONNECTED. Incoming streams reach the call listener through onAddStream.
 */
package com.selbemex;

import android.text.TextUtils;

import com.selbemex.listeners.PCListener;
import com.selbemex.listeners.PCListenerImpl;
import com.selbemex.listeners.SELBEMEXCallListener;
import com.selbemex.webrtc.RTCManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VCPresentationReceive {
    public static final String TAG = SELBEMEX.TAG;
    public SELBEMEX selbemex;
    public SELBEMEXCallListener listener;

    /**
     * Id 2 keeps this connection apart from the sending classes, which default to 1.
     */
    public int pcID = 2;

    /**
     * Both flags are set by makeCall to no audio and video before any offer is made.
     */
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

    /**
     * The answer and offer rewrites share the codec list H264_BASE, VP8, VP9, H264_PROFILE.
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
        constraints.put("OfferToReceiveAudio", recvAudio ? "true" : "false");
        constraints.put("OfferToReceiveVideo", recvVideo ? "true" : "false");
        RTCManager.getInstance().peerConnectionCreateOffer(pcID, constraints, objects -> {
            // Results that are not a HashMap are ignored, so no offer follows.
            if (objects[0] instanceof  HashMap) {
                HashMap<String, String> hashMap = (HashMap<String, String>) objects[0];
                String sdp = hashMap.get("sdp");
                pcOfferCreated(sdp);
            }
        });
    }

    private void pcOfferCreated(String sdp) {
        // Unlike the sending classes, the SSRC lines are left as created; only the codec payloads
        // are rewritten.
        sdp = mutateOfferSDP(sdp);
        String afterSdp = "mutateOfferSDP:" + sdp;
        HashMap<String, String> offer = new HashMap<>();
        offer.put("type", "offer");
        offer.put("sdp", sdp);

        RTCManager.getInstance().peerConnectionSetLocalDescription(offer, pcID, objects -> {
            String log = "set Local Description "+(boolean)objects[0];
        });

        // Only the offer made after gathering completes is posted; the first one from connect is
        // only set locally.
        if (state.equals(SELBEMEX.State.CONNECTING)) {
            localSdp = sdp;
            JSONObject query = new JSONObject();
            try {
                query.put("call_type", "WEBRTC");
                // The posted SDP gets a trailing a=content:slides line, while localSdp keeps the
                // plain text.
                String plusSDP = sdp + "a=content:slides\r\n";
                query.put("sdp", plusSDP);
                // Marks this call as the receiving side, where the sending classes put "send".
                query.put("present", "receive");
            } catch (JSONException e) {
                // A JSON error is printed and the request is still sent.
                e.printStackTrace();
            }
            selbemex.sendCallRequest("calls", "POST", null, query.toString(), objects -> {
                int code = (int) objects[0];
                String response = objects[1].toString();
                processAnswer(code, response);
            });
        }
    }

    private void processAnswer(int code, String response) {
        // A non-200 status ends the flow here without calling any listener.
        if (code != 200) {
            String err = "receive presentation calls failed,code:"+code+" response:"+response;
            return;
        }
        try {
            String str = "processAnswer:"+response;
            JSONObject jsonObject = new JSONObject(response);
            String res = jsonObject.optString("result");
            // The "result" field is a JSON string, so it is parsed again to read call_uuid and
            // sdp.
            jsonObject = new JSONObject(res);
            callUUID = jsonObject.optString("call_uuid");
            String sdp = jsonObject.optString("sdp");
            // When isIsShitongPlatform is true, the answer is used unchanged; otherwise it is
            // reordered first.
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
                // The ack is posted only after the remote description is set successfully.
                if ((boolean)objects[0]) {
                    selbemex.sendCallRequest("calls/" + callUUID + "/ack", "POST", null, null, objects1 -> {
                        // If disconnect ran first, the state stays DISCONNECTED. There is no
                        // share-state callback on success; CONNECTED shows only in state.
                        if (state.equals(SELBEMEX.State.DISCONNECTED)) {
                            return;
                        }
                        state = SELBEMEX.State.CONNECTED;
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
            if (state.equals("COMPLETE")) {
                VCPresentationReceive.this.state = SELBEMEX.State.CONNECTING;
                pcCreateOffer();
            }
        }
        @Override
        public void onAddStream(String peerId, String stream) {
            listener.onRemoteStream(stream);
        }
    };

    public void connect() {
        Map<String,Object> config = new HashMap<>();
        if (selbemex.stuns != null)
            config.put("iceServers", selbemex.stuns);
        // The software-decoding init is chosen when useSoftwareDecoderReceivePresentation is set.
        // iceServers is included only when stuns is non-null.
        if (selbemex.useSoftwareDecoderReceivePresentation)
            RTCManager.getInstance().peerConnectionInitSoftware(config, pcID, pcListener);
        else
            RTCManager.getInstance().peerConnectionInit(config, pcID, pcListener);

        // With no capture step, the offer is created as soon as the connection exists.
        pcCreateOffer();
    }

    public void disconnect() {
        // The server is notified once, and only with a token and call id. The peer connection is
        // closed on every call, and there is no local media to release.
        if (!state.equals(SELBEMEX.State.DISCONNECTED)) {
            state = SELBEMEX.State.DISCONNECTED;
            if (selbemex.token != null && !TextUtils.isEmpty(callUUID)) {
                selbemex.sendCallRequest("calls/" + callUUID + "/disconnect", "POST", null, null, objects -> {

                });
            }
        }
        RTCManager.getInstance().peerConnectionClose(pcID);
    }

    public void makeCall(SELBEMEX selbemex) {
        state = SELBEMEX.State.ACTIVE;
        this.selbemex = selbemex;
        recvAudio = false;
        // Receive-only setup: video is requested and audio is not.
        recvVideo = true;
        connect();
    }

    public void setSELBEMEXCallListener(SELBEMEXCallListener selbemexCallListener) {
        this.listener = selbemexCallListener;
    }

}
