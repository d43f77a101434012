/*
 * Streams still images as a presentation over a WebRTC peer connection held by RTCManager, and
 * negotiates it with the server through selbemex.sendCallRequest. makeCall stores the SELBEMEX
 * instance and sets ACTIVE. connect then opens the peer connection and captures an image stream
 * whose first frame is selbemex.firstSendBitmap, adds it, and creates an offer. When ICE gathering
 * reports COMPLETE the state becomes CONNECTING and a new offer is made; only offers made in that
 * state are posted to calls. The answer becomes the remote description, the call is acked and the
 * state turns CONNECTED, while sendPresentationBitmap feeds later frames into the track.
 */
package com.selbemex;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.selbemex.listeners.PCListener;
import com.selbemex.listeners.PCListenerImpl;
import com.selbemex.webrtc.RTCManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VCPresentationBitmap {

    public static final String TAG = SELBEMEX.TAG;

    /**
     * Set by makeCall; connect, disconnect and the offer and answer steps all dereference it.
     */
    public SELBEMEX selbemex;

    /**
     * Null until makeCall, then ACTIVE, CONNECTING once ICE gathering completes, CONNECTED after
     * the ack reply, and DISCONNECTED in disconnect; pcOfferCreated and the ack callback branch on
     * it.
     */
    public SELBEMEX.State state;

    // Call info
    public int pcID = 1;

    /**
     * Label of the captured stream from getUserMedia; it stays null if capture fails and is what
     * disconnect hands to mediaStreamRelease.
     */
    public String localStream;
    /**
     * Track id from the second getUserMedia callback value; sendPresentationBitmap drops frames
     * while it is null.
     */
    public String track;
    public boolean audioSource = false;
    public boolean videoSource = false;
    /**
     * Sent as the strings "true" or "false" in the offer options, so with these defaults the offer
     * asks to receive neither audio nor video.
     */
    public boolean recvAudio = false;
    public boolean recvVideo = false;

    /**
     * Stays null until an answer is parsed; optString gives an empty string when call_uuid is
     * missing, and disconnect skips the server request for both null and empty.
     */
    public String callUUID = null;

    public String remoteSdp = "";
    public String localSdp = "";

    /**
     * Handed to the peer connection at init; only the ICE gathering callback is overridden, and it
     * drives the offer that is actually posted.
     */
    public PCListener pcListener = new PCListenerImpl() {

        @Override
        public void onICEGatheringState(String iceGatheringState) {
            String log = "gathering state:" + iceGatheringState;

            // Offers created earlier while ACTIVE only set the local description; switching to
            // CONNECTING first is what lets the offer created here reach the server.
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
     * only when a token exists and the answer supplied a call UUID. The stream and peer connection
     * are released on every call, even when already DISCONNECTED.
     */
    public void disconnect() {

        // A repeated disconnect skips the server request but still runs the release calls below.
        if (!state.equals(SELBEMEX.State.DISCONNECTED)) {
            state = SELBEMEX.State.DISCONNECTED;
            if (selbemex.token != null) {
                if (!TextUtils.isEmpty(callUUID)) {
                    // The reply callback is empty, so the server's answer to the disconnect is
                    // ignored.
                    selbemex.sendCallRequest("calls/" + callUUID + "/disconnect", "POST", null, null, (Object... response) -> {
                    });
                }
            }
        }

        // close the peer connection
        RTCManager.getInstance().mediaStreamRelease(localStream);
        RTCManager.getInstance().peerConnectionClose(pcID);
    }

    public void connect() {
        Map<String, Object> pcConfig = new HashMap<String, Object>();
        // Without STUN servers the config passed on is empty.
        if (selbemex.stuns != null) {
            pcConfig.put("iceServers", selbemex.stuns);
        }

        if (selbemex.useSoftwareEncoderSendPresentation) {
            RTCManager.getInstance().peerConnectionInitSoftware(pcConfig, pcID, pcListener);
        } else {
            RTCManager.getInstance().peerConnectionInit(pcConfig, pcID, pcListener);
        }
        // start the stream
        getMedia();
    }

    private void getMedia() {
        Map<String, Object> constraints = new HashMap<>();

        // set up audio and video constraints for the call
        constraints.put("audio", audioSource);
        constraints.put("video", videoSource);

        Map<String, Object> bitmapConstraints = new HashMap<String, Object>();

        Map<String, Object> mandatory = new HashMap<String, Object>();
        // Capture size and frame rate come from the presentation preferences.
        mandatory.put("width", selbemex.prefs.getVideoPresentationWidthCapture());
        mandatory.put("height", selbemex.prefs.getVideoPresentationHeightCapture());
        mandatory.put("fps", selbemex.prefs.getFpsPresentationCapture());
        mandatory.put("mediaSource", "image");
        // The first frame comes from selbemex.firstSendBitmap; later frames arrive through
        // sendPresentationBitmap.
        mandatory.put("bitmap", selbemex.firstSendBitmap);
        bitmapConstraints.put("mandatory", mandatory);
        // Replaces the boolean video entry put above, so videoSource does not decide what is
        // captured here.
        constraints.put("video", bitmapConstraints);

        RTCManager.getInstance().getUserMedia(constraints, args -> {
            // hold local stream label
            localStream = args[0].toString();
            track = args[1].toString();
            // The stream is added before the offer is created so the offer covers its track.
            RTCManager.getInstance().peerConnectionAddStream(localStream, pcID);
            // start creating the offer sequence
            pcCreateOffer();

        }, error -> {
            // On failure no stream or track is stored, and the share is reported failed through
            // the listener with this message.
            String log = "Bitmap getUserMedia error" + error.toString();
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
            // A result that is not a HashMap is dropped without notice, so no offer reaches
            // pcOfferCreated and no failure is reported.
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
        // description and the SDP posted to the server.
        sdp = mutateOfferSDP(SDPTransform.modifySdpScreenSendSsrcLines(sdp));
        log = "mutateOfferSDP:" + sdp;

        // set local description
        HashMap<String, Object> pcSDP = new HashMap<String, Object>();
        pcSDP.put("type", "offer");
        pcSDP.put("sdp", sdp);

        // The success flag is only formatted into a string; the server request below neither waits
        // for it nor depends on it.
        RTCManager.getInstance().peerConnectionSetLocalDescription(pcSDP, pcID, args -> {
            String desc = "set Local Description " + (boolean) args[0];
        });

        // Offers made while ACTIVE stop here. Any offer made while CONNECTING is posted, including
        // one from the getUserMedia path if gathering had already completed.
        if (state.equals(SELBEMEX.State.CONNECTING)) {
            // send the offer to the server
            localSdp = sdp;
            JSONObject obj = new JSONObject();
            try {
                obj.put("call_type", "WEBRTC");
                // The slides content attribute is appended as the last SDP line; it forms a line
                // of its own only when the SDP already ends with CRLF.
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

    private void processAnswer(int code, String response) {
        // Any non-200 code reports failure with the raw body and leaves callUUID unset.
        if (code != 200) {
            String logMsg = "bitmap presentation calls failed," + "code:" + code + " response:" + response;
            selbemex.listener.onPresentationShareState(false, response);
            return;
        }

        try {
            String logMsg = "processAnswer:" + response;

            JSONObject jObj = new JSONObject(response);
            // The answer is nested: optString returns the text of result whether it is a string or
            // an object, and that text is parsed again. A missing result yields an empty string,
            // whose parse throws and lands in the catch with nothing reported.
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
                // Only an accepted remote description leads to the ack; on rejection nothing is
                // reported and the state stays CONNECTING.
                if ((Boolean) args[0]) {
                    selbemex.sendCallRequest("calls/" + callUUID + "/ack", "POST", null, null, (Object... response1) -> {
                        // A disconnect during the pending ack wins: no success is reported and no
                        // sender limits are set.
                        if (state.equals(SELBEMEX.State.DISCONNECTED)) {
                            return;
                        }
                        state = SELBEMEX.State.CONNECTED;
                        selbemex.listener.onPresentationShareState(true, "success");
                        // Sender limits from the presentation bandwidth and maximum fps
                        // preferences are applied only once connected.
                        RTCManager.getInstance().setRtpSenderParameters(pcID, 10000L, selbemex.prefs.getBandwidthPresentation(), selbemex.prefs.getFpsPresentationMax());
                    });
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void sendPresentationBitmap(Bitmap bitmap) {
        if (track != null) {
            RTCManager.getInstance().mediaStreamTrackUpdateImage(track, bitmap, true);
        }
    }
}
