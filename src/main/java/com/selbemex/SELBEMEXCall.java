/*
 * Runs one WebRTC peer connection for a call through the RTCManager singleton. makeCall picks what
 * to send and receive, and connect opens the peer connection. connect then either creates an offer
 * at once, waits for a captured local stream, or captures camera and microphone first. The first
 * offer only starts ICE gathering. When gathering completes, the state becomes CONNECTING and a
 * second offer is built, rewritten and posted to the "calls" endpoint. The answer becomes the
 * remote description, is acknowledged, and marks the call CONNECTED. Stream ids, the tracks map
 * and callUUID are fields shared by these callbacks, and disconnect clears most of them.
 */
package com.selbemex;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.selbemex.entities.ErrorCode;
import com.selbemex.listeners.PCListener;
import com.selbemex.listeners.PCListenerImpl;
import com.selbemex.listeners.SELBEMEXCallListener;
import com.selbemex.webrtc.RTCManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SELBEMEXCall {

    public final static String TAG = SELBEMEX.TAG;
    /**
     * Identifies this call's peer connection in every RTCManager peer-connection call; it stays 0
     * unless a caller assigns it.
     */
    public int pcID = 0;
    public SELBEMEX selbemex;
    public SELBEMEXCallListener listener;

    //State
    public SELBEMEX.State state = SELBEMEX.State.IDLE;

    /**
     * Id of the captured stream, taken from element 0 of the getUserMedia result; null until then
     * and after disconnect, which is what tryAddStream polls on.
     */
    public String localStream = null;
    /**
     * Set only when the getUserMedia result has exactly five elements; switchCapture needs it, and
     * addStream prefers it over smallStream for the "cameraSmall" label.
     */
    public String localStream2 = null;

    /**
     * Elements 2 and 3 of the getUserMedia result when it has more than two; bigStream is the one
     * added to the peer connection.
     */
    public String bigStream = null;
    public String smallStream = null;

    /**
     * First remote stream reported by onAddStream; later streams do not replace it, so
     * setRemoteAudioEnable only ever toggles this one.
     */
    public String audioStream = null;

    /**
     * Set by makeCall: the two source flags become the getUserMedia constraints, and the two recv
     * flags become OfferToReceiveAudio and OfferToReceiveVideo.
     */
    public boolean audioSource = true;
    public boolean videoSource = true;
    public boolean recvAudio = true;
    public boolean recvVideo = true;
    /**
     * Chooses the "imageCamera" media source instead of "camera", but only when video is captured.
     */
    public boolean imageCamera = false;

    /**
     * Copied from selbemex in connect and overwritten from each successful answer. It builds every
     * per-call URL, and while it is null or empty, overrideClayout and updateClayout send nothing.
     */
    public String callUUID = null;

    public String remoteSdp = "";
    public String localSdp = "";
    /**
     * Maps a track kind ("audio" or "video") to its track id, from element 1 of the getUserMedia
     * result; while null, every track control below does nothing.
     */
    public Map<String, String> tracks;
    public String iceConnectionState = "";

    public SELBEMEXCall(SELBEMEX selbemex) {
        this.selbemex = selbemex;
    }

    /**
     * Re-posts itself on selbemex.mHandler every 1000 ms until localStream is set, then adds the
     * streams. The video call type relies on it because connect does not capture media for that
     * type, so localStream has to come from an earlier getMedia(false).
     */
    public Runnable tryAddStream = new Runnable() {
        @Override
        public void run() {
            if(localStream != null) {
                addStream();
            }else {
                selbemex.mHandler.postDelayed(tryAddStream, 1000);
            }
        }
    };

    public PCListener pcListener = new PCListenerImpl() {
        @Override
        public void onAddStream(String pcID, String streamID) {
            // With simulcast on, each added remote stream is forwarded with its peer-connection
            // id; otherwise it is reported as the single remote stream.
            if (selbemex.prefs.isSimulcast()) {
                listener.onAddStream(pcID, streamID);
            } else {
                listener.onRemoteStream(streamID);
            }

            // Only the first remote stream is kept for remote audio control.
            if (audioStream == null) {
                audioStream = streamID;
            }
        }
        @Override
        public void onRemoveStream(String pcID, String streamID) {
            // Removals reach the listener only in simulcast mode; audioStream is not cleared here.
            if (selbemex.prefs.isSimulcast()) {
                listener.onRemoveStream(pcID, streamID);
            }
        }

        @Override
        public void onICEGatheringState(String state) {
            // The parameter shadows the field, hence SELBEMEXCall.this.state. Setting CONNECTING
            // before pcCreateOffer is what lets pcOfferCreated post this second offer to the
            // server.
            if (state.equals("COMPLETE")) {
                //达到真正连接状态
                SELBEMEXCall.this.state = SELBEMEX.State.CONNECTING;
                pcCreateOffer();
            }
        }
        @Override
        public void onIceGatheringChange(String state){
            if (state.equals("FAILED")) {
                // A FAILED change counts as a media disconnect only after the call reached
                // CONNECTED; earlier failures are only recorded below.
                if(SELBEMEXCall.this.state.equals(SELBEMEX.State.CONNECTED)) {
                    selbemex.listener.onMediaDisconnect();
                }
            }
            iceConnectionState = state;
        }
    };

    public void setSELBEMEXCallListener(SELBEMEXCallListener listener) {
        this.listener = listener;
    }

    public void setRemoteAudioEnable(boolean enable) {
        // Does nothing until a remote stream has arrived.
        if (audioStream != null) {
            RTCManager.getInstance().remoteMediaStreamTrackSetEnabled(audioStream, enable);
        }
    }

    public void setAudioEnable(boolean enable) {
        if (tracks != null) {
            for (String type : tracks.keySet()) {
                // Only the "audio" entry of tracks is touched, with false as the third argument.
                if ("audio".equals(type)) {
                    RTCManager.getInstance().mediaStreamTrackSetEnabled(tracks.get(type), enable, false);
                }
            }
        }
    }

    /**
     * enable[0] is required whenever a video track exists; the optional second value defaults to
     * false, so setVideoEnable(true) passes (track, true, false).
     */
    public void setVideoEnable(boolean... enable) {
        if (tracks != null) {
            for (String type : tracks.keySet()) {
                if ("video".equals(type)) {
                    RTCManager.getInstance().mediaStreamTrackSetEnabled(tracks.get(type), enable[0],enable.length>1?enable[1]:false);
                }
            }
        }
    }

    /**
     * Like the other track controls, this does nothing before getUserMedia has filled tracks or
     * after disconnect has cleared it.
     */
    public void switchCamera() {
        if (tracks != null) {
            for (String type : tracks.keySet()) {
                if ("video".equals(type)) {
                    RTCManager.getInstance().mediaStreamTrackSwitchCamera(tracks.get(type));
                }
            }
        }
    }

    public void reloadVirtualBackGround() {
        if (tracks != null) {
            for (String type : tracks.keySet()) {
                if ("video".equals(type)) {
                    RTCManager.getInstance().reloadVirtualBackGround(tracks.get(type));
                }
            }
        }
    }

    public void setVirtualBackGroundEnable(boolean enable) {
        if (tracks != null) {
            for (String type : tracks.keySet()) {
                if ("video".equals(type)) {
                    RTCManager.getInstance().setVirtualBackGroundEnable(tracks.get(type),enable);
                }
            }
        }
    }

    public void updateVideoImage(Bitmap bitmap) {
        if (tracks != null) {
            for (String type : tracks.keySet()) {
                if ("video".equals(type)) {
                    // Passes false as the third argument, as setAudioEnable does.
                    RTCManager.getInstance().mediaStreamTrackUpdateImage(tracks.get(type), bitmap, false);
                }
            }
        }
    }

    public void switchCamera(String id) {
        if (tracks != null) {
            for (String type : tracks.keySet()) {
                if ("video".equals(type)) {
                    RTCManager.getInstance().mediaStreamTrackSwitchCamera(tracks.get(type), id);
                }
            }
        }
    }

    public void switchCapture(boolean recvAndSend) {
        // Only a five-element getUserMedia result provides localStream2, so otherwise this call
        // does nothing.
        if (localStream2 != null) {
            RTCManager.getInstance().mediaStreamTrackSwitchCapture(localStream2,recvAndSend);
        }
    }

    /**
     * Builds constraints from the source flags and checks for cameras. It then lists sources to
     * pick the facing mode and calls getUserMedia. On success it stores the stream ids and tracks
     * and reports the camera stream; with autoAdd it also adds the streams and creates an offer.
     */
    public void getMedia(final boolean autoAdd) {
        Map<String, Object> constraints = new HashMap<>();
        constraints.put("audio", this.audioSource);
        constraints.put("video", this.videoSource);

        //查看设备情况，如没有摄像头给error回调
        String[] cameraDevices = RTCManager.getInstance().getCameraDevices();
        // A missing camera is reported as an error, but capture still goes ahead with the same
        // constraints.
        if (cameraDevices == null || cameraDevices.length == 0)  {
            selbemex.listener.onError(ErrorCode.noCameraFound, "no camera device found.");
        }

        String deviceString = "";
        if (cameraDevices != null) {
            for (String device : cameraDevices) {
                deviceString += device + ";";
            }
        }

        RTCManager.getInstance().mediaStreamTrackGetSources(args -> {
            boolean isFrontCamera = false;

            // Each callback argument is a list of device-info maps; break leaves only the inner
            // loop, and once set the flag stays true.
            for (int i = 0; i < args.length; i++) {
                List<Map<String, String>> infos = (List<Map<String, String>>) args[i];
                for (int j = 0; j < infos.size(); j++) {
                    Map<String, String> info = infos.get(j);
                    if (info.get("kind").equals("video") && info.get("facing").equals("front")) {
                        isFrontCamera = true;
                        break;
                    }
                }
            }

            // The Boolean put above is replaced with a nested map of capture size, fps, media
            // source, image path and facing mode.
            if ((boolean) constraints.get("video")) {//设置视频，容错处理
                Map<String, Object> video = new HashMap<>();
                Map<String, Object> mandatory = new HashMap<>();
                mandatory.put("width", selbemex.prefs.getVideoWidthCapture());
                mandatory.put("height", selbemex.prefs.getVideoHeightCapture());
                mandatory.put("fps", selbemex.prefs.getFpsCapture());
                if (this.imageCamera) {
                    mandatory.put("mediaSource", "imageCamera");
                } else {
                    mandatory.put("mediaSource", "camera");
                }
                mandatory.put("filePath", selbemex.prefs.getImageFilePath());
                video.put("mandatory", mandatory);
                // "user" is chosen only when a front video source exists and
                // selbemex.frontCameraEnable is set; every other case asks for "environment".
                video.put("facingMode", isFrontCamera && selbemex.frontCameraEnable ? "user" : "environment");
                constraints.put("video", video);
            }

            RTCManager.getInstance().getUserMedia(constraints, args1 -> {
                this.localStream = args1[0].toString();
                this.tracks = (Map<String, String>) args1[1];
                // Result layout by length: 2 gives stream and tracks, 4 adds big and small
                // streams, and 5 also adds localStream2; for example, a four-element result leaves
                // localStream2 null.
                if(args1.length > 2) {
                    this.bigStream = args1[2].toString();
                    this.smallStream = args1[3].toString();
                }
                if(args1.length == 5) {
                    this.localStream2 = args1[4].toString();
                }
                listener.onCameraStream(localStream);
                if (autoAdd) {
                    this.addStream();
                }
            }, args12 -> {
                // Reports the last error argument when there is one, otherwise a fixed message.
                selbemex.listener.onError(ErrorCode.joinConferenceFailed,
                        args12 != null && args12.length > 0 ? String.valueOf(args12[args12.length - 1]) : "getUserMedia failed");
            });
        });
    }

    /**
     * Reports each local stream to the listener with its label and adds bigStream to the peer
     * connection. smallStream is added only when it is non-empty and sending it is enabled. The
     * offer created at the end starts ICE gathering.
     */
    private void addStream() {
        if (this.localStream != null) {
            listener.onLocalStream(localStream, "camera");
        }
        if (this.bigStream != null) {
            listener.onLocalStream(bigStream, "cameraBig");
        }

        if (this.localStream2 != null) {
            listener.onLocalStream(localStream2, "cameraSmall");
        }else if (this.smallStream != null) {
            listener.onLocalStream(smallStream, "cameraSmall");
        }

        RTCManager.getInstance().peerConnectionAddStream(this.bigStream, this.pcID);
        if(!TextUtils.isEmpty(smallStream) && selbemex.prefs.isSendSmallStream()) {
            RTCManager.getInstance().peerConnectionAddStream(this.smallStream, this.pcID);
        }
        pcCreateOffer();
    }

    //SDP
    private String mutateAnswerSDP(String sdp) {
        // Codec priority order handed to SDPTransform; mutateOfferSDP uses the same four-entry
        // order.
        List<String> codecs = new ArrayList<>();
        codecs.add("H264_BASE");
        codecs.add("VP8");
        codecs.add("VP9");
        codecs.add("H264_PROFILE");
        sdp = SDPTransform.rearrangeAnswerPayloadOrder(sdp, codecs);
        return sdp;
    }

    private String mutateOfferSDP(String sdp) {
        List<String> codecs = new ArrayList<>();
        codecs.add("H264_BASE");
        codecs.add("VP8");
        codecs.add("VP9");
        codecs.add("H264_PROFILE");
        sdp = SDPTransform.uniformOfferSDPCodecsPayload(sdp, codecs);
        return sdp;
    }

    //PC
    private void connect(SELBEMEX.CallType callType) {
        // Keeps a UUID already held by selbemex, so an offer in the RECONNECTING state can target the
        // existing call.
        if(selbemex.callUUID != null) {
            this.callUUID = selbemex.callUUID;
        }
        Map<String, Object> config = new HashMap<>();
        // Without stuns the config map stays empty.
        if (selbemex.stuns != null)
            config.put("iceServers", selbemex.stuns);
        RTCManager.getInstance().peerConnectionInit(config, this.pcID, pcListener);

        // Receive-only types need no local media and offer at once; video waits for a stream
        // through tryAddStream; every other type captures media and adds it automatically.
        if (callType.equals(SELBEMEX.CallType.recvOnly) || callType.equals(SELBEMEX.CallType.recvOnlyVideo)) {
            pcCreateOffer();
        } else if (callType.equals(SELBEMEX.CallType.video)) {
            selbemex.mHandler.post(tryAddStream);
        } else {
            getMedia(true);
        }
    }

    private void pcCreateOffer() {
        Map<String, String> mandatory = new HashMap<>();
        mandatory.put("OfferToReceiveAudio", this.recvAudio ? "true" : "false");
        mandatory.put("OfferToReceiveVideo", this.recvVideo ? "true" : "false");

        // A result whose first element is not a Map is ignored, so no offer follows.
        RTCManager.getInstance().peerConnectionCreateOffer(this.pcID, mandatory, args -> {
            if (args[0] instanceof Map) {
                Map map = (Map) args[0];
                pcOfferCreated((String) map.get("sdp"));
            }
        });
    }

    private void pcOfferCreated(final String sdp) {
        // Order of rewriting: SSRC lines, then uniform codec payloads, then the total bandwidth
        // cap from bandwidthOut, then audio RTX; the result is kept as localSdp.
        String bandwidthSdp = mutateOfferSDP(SDPTransform.modifySdpVideoSsrcLines(sdp));
        bandwidthSdp = SDPTransform.changeDownTotalBandwidth(bandwidthSdp, selbemex.bandwidthOut);
        this.localSdp = SDPTransform.insertAudioRTX(bandwidthSdp);

        Map<String, String> sdpMap = new HashMap<>();
        sdpMap.put("type", "offer");
        sdpMap.put("sdp", this.localSdp);

        // The local description is set for every offer, whatever the state; the success callback
        // is ignored.
        RTCManager.getInstance().peerConnectionSetLocalDescription(sdpMap, this.pcID,
                args -> { });
        // Only the offer built after ICE gathering completes is posted; the copy sent also gets an
        // audio SSRC group that the local description lacks.
        if (state.equals(SELBEMEX.State.CONNECTING)) {
            String copy = this.localSdp;
            String offerSdp = SDPTransform.insertOfferAudioSsreGroup(copy);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("call_type", "WEBRTC");
                jsonObject.put("sdp", offerSdp);
                if (selbemex.prefs.isSimulcast()) {
                    jsonObject.put("multistream", true);
                    jsonObject.put("clayout", selbemex.clayout);

                }
                if (selbemex.prefs.isMultistream()) {
                    jsonObject.put("simulcast", true); // enable multiple bitrate stream
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String url = "calls";
            // Only on that platform, and only while selbemex is RECONNECTING, does the offer update
            // the existing call instead of creating a new one.
            if (selbemex.state.equals(SELBEMEX.State.RECONNECTING) && RTCManager.isIsShitongPlatform()) {
                // For example, callUUID "abc" gives "calls/abc/update"; otherwise the offer goes
                // to "calls".
                url += "/" + callUUID + "/update";
            }
            selbemex.sendCallRequest(url, "POST", null,
                    jsonObject.toString(), args -> processAnswer((int) args[0], args[1].toString()));
        }
    }

    private void processAnswer(int responseCode, String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Success needs code 200 and a status other than "failed"; the "result" field holds
            // another JSON string, which is parsed again.
            if (responseCode == 200 && !jsonObject.optString("status").equals("failed")) {
                // success
                String payload = jsonObject.optString("result");

                JSONObject jsonObjectResult = new JSONObject(payload);
                this.callUUID = jsonObjectResult.optString("call_uuid");
                // Stored on selbemex too, so connect hands it back to a later call on the same
                // selbemex.
                selbemex.callUUID = callUUID;
                String remoteSdp = jsonObjectResult.optString("sdp");
                // On that platform the answer SDP is used unchanged; otherwise its payloads are
                // reordered by the codec list.
                if(RTCManager.isIsShitongPlatform()){
                    this.remoteSdp = remoteSdp;
                }else {
                    this.remoteSdp = mutateAnswerSDP(remoteSdp);
                }
                Map<String, String> sdpMap = new HashMap<>();
                sdpMap.put("type", "answer");
                sdpMap.put("sdp", this.remoteSdp);

                RTCManager.getInstance().peerConnectionSetRemoteDescription(sdpMap, this.pcID,
                        args -> {
                            // Only a successful remote description sends the ack and sets
                            // CONNECTED; on failure nothing is reported and the state stays
                            // CONNECTING.
                            if ((boolean) args[0]) {
                                selbemex.sendCallRequest("calls" + "/" + callUUID + "/ack", "POST", null,
                                        null, args1 -> {
                                        });
                                state = SELBEMEX.State.CONNECTED;
                                listener.onConnected();
                                // The camera encoder bitrate is set from bandwidthOut once the
                                // call is connected.
                                RTCManager.getInstance().changeCameraEncoderBitrate(selbemex.bandwidthOut);

                                //设置发送编码参数
                                RTCManager.getInstance().setRtpSenderParameters(pcID, 1000l, selbemex.bandwidthOut, selbemex.prefs.getFpsMax());
                                // Sender 1000 gets bandwidthOut and the maximum fps; sender 1001
                                // gets the small-stream bandwidth and fps, but only in multistream
                                // mode.
                                if (selbemex.prefs.isMultistream()) {//设置后屏流编码参数
                                    RTCManager.getInstance().setRtpSenderParameters(pcID, 1001l, selbemex.prefs.getBandwidthSmall(), selbemex.prefs.getFpsSmall());
                                }
                            }
                        });
            } else if (responseCode != 200 || jsonObject.optString("status").equals("failed")) {
                String errorMessage;
                if (jsonObject.has("result")) {
                    errorMessage = jsonObject.optString("result");
                } else {
                    errorMessage = result;
                }
                selbemex.listener.onError(ErrorCode.joinConferenceFailed, errorMessage);
            }
        } catch (JSONException e) {
            // A body that is not JSON ends here and is reported to the listener as a join failure.
            e.printStackTrace();
            selbemex.listener.onError(ErrorCode.joinConferenceFailed, result);
        }
    }

    public void makeCall(SELBEMEX.CallType callType) {
        // Each known type sets all four media flags; a type matching no branch keeps the previous
        // flags. imageCamera is only ever set true here and returns to false only in disconnect.
        this.state = SELBEMEX.State.ACTIVE;
        if (callType.equals(SELBEMEX.CallType.video)) {
            // make video
            this.audioSource = true;
            this.videoSource = true;

            this.recvAudio = true;
            this.recvVideo = true;
        } else if (callType.equals(SELBEMEX.CallType.audio)) {
            // make audio
            this.audioSource = true;
            this.videoSource = false;

            this.recvAudio = true;
            this.recvVideo = false;
        } else if (callType.equals(SELBEMEX.CallType.recvOnly)) {
            // recv only
            this.audioSource = false;
            this.videoSource = false;

            this.recvAudio = true;
            this.recvVideo = true;
        } else if (callType.equals(SELBEMEX.CallType.recvOnlyVideo)) {
            // recv only video
            this.audioSource = false;
            this.videoSource = false;

            this.recvAudio = false;
            this.recvVideo = true;
        } else if(callType.equals(SELBEMEX.CallType.recvAndSendAudio)) {
            // send audio and recv audio and video
            this.audioSource = true;
            this.videoSource = false;

            this.recvAudio = true;
            this.recvVideo = true;
            this.imageCamera = true;
        } else if(callType.equals(SELBEMEX.CallType.recvAndSendVideo)) {
            // send video and recv audio and video
            this.audioSource = false;
            this.videoSource = true;

            this.recvAudio = true;
            this.recvVideo = true;
        } else if(callType.equals(SELBEMEX.CallType.recvAndSendAudioBitmap)) {
            // send audio and image and recv audio and video
            this.audioSource = true;
            this.videoSource = true;

            this.recvAudio = true;
            this.recvVideo = true;
            this.imageCamera = true;
        } else if(callType.equals(SELBEMEX.CallType.recvAndSendBitmap)) {
            // send image and recv audio and video
            this.audioSource = false;
            this.videoSource = true;

            this.recvAudio = true;
            this.recvVideo = true;
            this.imageCamera = true;
        }
        this.connect(callType);
    }

    public void overrideClayout(boolean ec, String layout, List<String> speakers, boolean vadBackfill, boolean focus) {
        // Nothing is sent before an answer or a reconnect has supplied callUUID.
        if(TextUtils.isEmpty(callUUID)) return;
        String url = "calls" + "/" + callUUID + "/override_clayout";

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ec", ec);
            // With ec false the body is just {"ec":false}; with ec true speakers must be non-null,
            // and its entries become the "uuids" array in order.
            if (ec) {
                jsonObject.put("layout", layout);
                jsonObject.put("vad_backfill", vadBackfill);
                jsonObject.put("focus", focus);
                JSONArray array = new JSONArray();
                for (int index = 0; index < speakers.size(); index++) {
                    array.put(speakers.get(index));
                }
                jsonObject.put("uuids", array);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The response is ignored, so a failed override is not reported.
        selbemex.sendCallRequest(url, "POST", null, jsonObject.toString(), args -> {
        });
    }
    public void updateClayout(String layout) {
        // Like overrideClayout, this needs callUUID and ignores the response; the body is
        // {"clayout": layout}.
        if(TextUtils.isEmpty(callUUID)) return;
        String url = "calls" + "/" + callUUID + "/clayout";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("clayout", layout);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        selbemex.sendCallRequest(url, "POST", null, jsonObject.toString(), args -> { });
    }


    public void disconnect(boolean reconnect) {
        // A second non-reconnect call finds DISCONNECTED and does nothing, so the server is told
        // and the peer connection closed only once. callUUID and audioStream survive the reset.
        if (!reconnect && (!SELBEMEX.State.DISCONNECTED.equals(this.state))) {
            this.state = SELBEMEX.State.DISCONNECTED;
            // The server is only told when a token exists and a call UUID was obtained.
            if (selbemex.token != null && !TextUtils.isEmpty(this.callUUID)) {
                selbemex.sendCallRequest("calls" + "/" + callUUID + "/disconnect", "POST",
                        null, null, args -> {
                        });
            }
            RTCManager.getInstance().peerConnectionClose(pcID);
            this.localStream = null;
            this.bigStream = null;
            this.smallStream = null;
            this.localStream2 = null;
            this.tracks = null;
            this.localSdp = "";
            this.remoteSdp = "";
            this.imageCamera = false;
        }
        // A reconnect only changes the state; the peer connection and all fields stay as they are.
        if (reconnect) {
            this.state = SELBEMEX.State.RECONNECTING;
        }
    }

}
