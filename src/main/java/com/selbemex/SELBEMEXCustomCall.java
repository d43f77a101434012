/*
 * Runs one outgoing WebRTC call on a shared SELBEMEX session: makeCall opens a peer connection
 * through RTCManager, captures local media, adds it, then builds an SDP offer. The first offer
 * only sets the local description, which starts ICE gathering. When the listener sees gathering
 * COMPLETE, it sets state to CONNECTING and makes a second offer, which is posted to the server.
 * The server's answer becomes the remote description, and the call is acknowledged and marked
 * CONNECTED. disconnect posts a disconnect request and tears the connection down, and the setters
 * toggle local and remote tracks through RTCManager.
 */
package com.selbemex;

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

import org.json.JSONException;
import org.json.JSONObject;

public class SELBEMEXCustomCall {
	public static final String TAG = SELBEMEX.TAG;

	public SELBEMEX.State state;
	public SELBEMEXCallListener listener;

	/**
	 * Identifies this call's peer connection in every RTCManager call; it stays 0 unless a caller
	 * sets it before makeCall.
	 */
	public int pcID = 0;
	public String localStream = null;
	public String smallStream = null;
	/**
	 * Maps a track kind ("audio" or "video") to its track id, as returned by getUserMedia; stays
	 * null until media is captured and is reset by disconnect.
	 */
	public Map<String, String> tracks;

	/**
	 * Holds the first remote stream id reported by onAddStream; later streams do not replace it.
	 */
	public String audioStream = null;
	public boolean audioSource = true;
	public boolean videoSource = true;
	public boolean recvAudio = true;
	public boolean recvVideo = true;
	public SELBEMEX selbemex;
	public String callUUID = null;
	public String remoteSdp = "";
	public String localSdp = "";
	public String iceConnectionState = "";

	/**
	 * The SELBEMEX object must be set before connect, because connect and getMedia read its stuns
	 * and prefs.
	 */
	public void makeCall(SELBEMEX selbemex) {
		this.state = SELBEMEX.State.ACTIVE;
		this.selbemex = selbemex;
		connect();
	}

	/**
	 * Only acts when isError is false and the call is not already DISCONNECTED, so a repeated call
	 * does nothing. The server is told only when a token and callUUID exist, that is after an
	 * answer has been processed.
	 */
	public void disconnect(boolean isError){
		if (!isError && !SELBEMEX.State.DISCONNECTED.equals(this.state)) {
			this.state = SELBEMEX.State.DISCONNECTED;
			if (selbemex.token != null && !TextUtils.isEmpty(callUUID)) {
				selbemex.sendCallRequest("calls/" + callUUID + "/disconnect", "POST", null, null, values -> { });
			}
			RTCManager.getInstance().peerConnectionClose(this.pcID);
			this.localStream = null;
			this.tracks = null;
			this.localSdp = "";
			this.remoteSdp = "";
		}
	}

	public void setSELBEMEXCallListener(SELBEMEXCallListener listener) {
		this.listener = listener;
	}

	/**
	 * At least one flag is required, since enable[0] is read whenever video tracks exist; the
	 * second flag is passed as true only if given and true.
	 */
	public void setVideoEnable(boolean... enable) {
		if (tracks != null) {
			for (String type : tracks.keySet()) {
				if ("video".equals(type)) {
					RTCManager.getInstance().mediaStreamTrackSetEnabled(tracks.get(type), enable[0], enable.length > 1 && enable[1]);
				}
			}
		}
	}

	public void setAudioEnable(boolean enable) {
		if (tracks != null) {
			for (String type : tracks.keySet()) {
				if ("audio".equals(type)) {
					RTCManager.getInstance().mediaStreamTrackSetEnabled(tracks.get(type), enable, false);
				}
			}
		}
	}

	public void setRemoteAudioEnable(boolean enable) {
		if (audioStream != null) {
			RTCManager.getInstance().remoteMediaStreamTrackSetEnabled(audioStream, enable);
		}
	}

	/**
	 * Does nothing before the server has assigned callUUID in processAnswer.
	 */
	public void updateClayout(String clayout) {
		if (TextUtils.isEmpty(callUUID)) return;
		String endpoint = "calls/" + callUUID + "/clayout";
		JSONObject jsonBody = new JSONObject();
		try {
			jsonBody.put("clayout", clayout);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		selbemex.sendCallRequest(endpoint, "POST", null, jsonBody.toString(), values -> {
		});
	}

	/**
	 * pcListener is registered here, so ICE events that later drive the offer exchange reach this
	 * call.
	 */
	public void connect() {
		Map<String, Object> config = new HashMap<>();
		if (selbemex.stuns != null) {
			config.put("iceServers", selbemex.stuns);
		}
		RTCManager.getInstance().peerConnectionInit(config, this.pcID, this.pcListener);
		getMedia();
	}

	public void getMedia() {
		Map<String, Object> config = new HashMap<>();
		config.put("audio", this.audioSource);
		config.put("video", this.videoSource);

		// When video is on, the boolean is replaced by a constraints map built from the capture
		// prefs, with mediaSource set to "custom".
		if ((boolean) config.get("video")) {
			Map<String, Object> video = new HashMap<>();
			Map<String, Object> mandatory = new HashMap<>();
			mandatory.put("width", selbemex.prefs.getVideoWidthCapture());
			mandatory.put("height", selbemex.prefs.getVideoHeightCapture());
			mandatory.put("fps", selbemex.prefs.getFpsCapture());
			mandatory.put("mediaSource", "custom");
			video.put("mandatory", mandatory);
			config.put("video", video);
		}

		// The success callback yields the stream id, the track map and, optionally, a third
		// small-stream id. Each stream is reported to the listener and added to the peer
		// connection before the offer is made.
		RTCManager.getInstance().getUserMedia(config, values -> {
			SELBEMEXCustomCall.this.localStream = values[0].toString();
			SELBEMEXCustomCall.this.tracks = (Map<String, String>)values[1];
			SELBEMEXCustomCall.this.listener.onLocalStream(SELBEMEXCustomCall.this.localStream, "localStream");
			RTCManager.getInstance().peerConnectionAddStream(SELBEMEXCustomCall.this.localStream, SELBEMEXCustomCall.this.pcID);

			if (values.length > 2) {
				SELBEMEXCustomCall.this.smallStream = values[2].toString();
				SELBEMEXCustomCall.this.listener.onLocalStream(SELBEMEXCustomCall.this.smallStream, "smallStream");
				RTCManager.getInstance().peerConnectionAddStream(SELBEMEXCustomCall.this.smallStream, SELBEMEXCustomCall.this.pcID);
			}

			pcCreateOffer();

		}, error -> {
			// On failure the call is torn down and the last element of the error array is sent as
			// the error message.
			disconnect(false);
			SELBEMEXCustomCall.this.selbemex.listener.onError(ErrorCode.joinConferenceFailed, String.valueOf(error[error.length - 1]));
		});
	}

	/**
	 * Called twice: once after media is added and again after ICE gathering completes; only the
	 * second run finds state CONNECTING.
	 */
	private void pcCreateOffer() {
		Map<String, Object> config = new HashMap<>();
		config.put("OfferToReceiveAudio", this.recvAudio ? "true" : "false");
		config.put("OfferToReceiveVideo", this.recvVideo ? "true" : "false");

		RTCManager.getInstance().peerConnectionCreateOffer(this.pcID, config, values -> {
			if (values[0] instanceof Map) {
				String sdp = (String)((Map<String, Object>)values[0]).get("sdp");
				pcOfferCreated(sdp);
			}
		});
	}

	private void pcOfferCreated(String sdp) {
		// The SDP passes through four transforms in a fixed order; the result is stored as
		// localSdp and used as the local description.
		String newSdp = SDPTransform.modifySdpVideoSsrcLines(sdp);
		newSdp = mutateOfferSDP(newSdp);
		newSdp = SDPTransform.changeDownTotalBandwidth(newSdp, selbemex.bandwidthOut);
		newSdp = SDPTransform.insertAudioRTX(newSdp);
		localSdp = newSdp;

		Map<String, String> map = new HashMap<>();
		map.put("type", "offer");
		map.put("sdp", newSdp);
		RTCManager.getInstance().peerConnectionSetLocalDescription(map, this.pcID, values -> {
		});

		// Before gathering completes, state is ACTIVE, so the offer is only applied locally and
		// nothing is sent.
		if (this.state.equals(SELBEMEX.State.CONNECTING)) {
			final String sendSdp = SDPTransform.insertOfferAudioSsreGroup(newSdp);
			JSONObject jsonobject = new JSONObject();
			try {
				jsonobject.put("call_type", "WEBRTC");
				jsonobject.put("sdp", sendSdp);
				if (selbemex.prefs.isSimulcast()) {
					jsonobject.put("multistream", true);
					jsonobject.put("clayout", selbemex.clayout);
				}
				if (selbemex.prefs.isMultistream()) {
					jsonobject.put("simulcast", true);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The update endpoint is used only when the SELBEMEX object, not this call, is
			// RECONNECTING on that platform. Otherwise a new call is created.
			String endpoint = selbemex.state.equals(SELBEMEX.State.RECONNECTING) && RTCManager.isIsShitongPlatform() ? "calls/" + callUUID + "/update" : "calls";
			selbemex.sendCallRequest(endpoint, "POST", null, jsonobject.toString(), values -> {
				processAnswer((int) values[0], values[1].toString());
			});
		}
	}

	/**
	 * On a non-200 code the raw body is reported, unless it parses as JSON with status "failed".
	 * For example, {"status":"failed","result":"busy"} reports "busy".
	 */
	private void processAnswer(int code, String data) {
		if (code != 200) {
			try {
				JSONObject obj = new JSONObject(data);
				if (obj.optString("status").equals("failed")) {
					data = obj.optString("result");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			this.selbemex.listener.onError(ErrorCode.joinConferenceFailed, data);
			return;
		}

		try {
			JSONObject obj = new JSONObject(data);
			// The result field holds JSON text, so it is parsed a second time to read call_uuid
			// and sdp.
			String result = obj.optString("result");
			JSONObject resultJson = new JSONObject(result);
			callUUID = resultJson.optString("call_uuid");
			String sdp = resultJson.optString("sdp");
			// When the platform check is true, the answer SDP is used as received; otherwise its
			// payload order is rearranged by the same codec list as the offer.
			if (RTCManager.isIsShitongPlatform()) {
				remoteSdp = sdp;
			}else{
				this.remoteSdp = mutateAnswerSDP(sdp);
			}
			Map<String, String> map = new HashMap<>();
			map.put("type", "answer");
			map.put("sdp", this.remoteSdp);

			RTCManager.getInstance().peerConnectionSetRemoteDescription(map, this.pcID, values -> {
				// Ack, CONNECTED and the sender parameters follow only when setting the remote
				// description succeeds; on failure the call stays CONNECTING with no callback.
				if ((boolean) values[0]) {
					this.selbemex.sendCallRequest("calls/" + callUUID + "/ack", "POST", null, null, values2 -> { });

					this.state = SELBEMEX.State.CONNECTED;
					this.listener.onConnected();
					RTCManager.getInstance().setRtpSenderParameters(this.pcID, 1000L, this.selbemex.bandwidthOut, this.selbemex.prefs.getFpsMax());
					// The second sender, id 1001, gets the small-stream bandwidth and fps prefs
					// only when multistream is on.
					if (this.selbemex.prefs.isMultistream()) {
						RTCManager.getInstance().setRtpSenderParameters(this.pcID, 1001L, this.selbemex.prefs.getBandwidthSmall(), this.selbemex.prefs.getFpsSmall());
					}
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Gives the codec order H264_BASE, VP8, VP9, H264_PROFILE used to make the offer's payloads
	 * uniform.
	 */
	private String mutateOfferSDP(String sdp) {
		List<String> codecs = new ArrayList<>();
		codecs.add("H264_BASE");
		codecs.add("VP8");
		codecs.add("VP9");
		codecs.add("H264_PROFILE");
		return SDPTransform.uniformOfferSDPCodecsPayload(sdp, codecs);
	}

	private String mutateAnswerSDP(String sdp) {
		List<String> codecs = new ArrayList<>();
		codecs.add("H264_BASE");
		codecs.add("VP8");
		codecs.add("VP9");
		codecs.add("H264_PROFILE");
		return SDPTransform.rearrangeAnswerPayloadOrder(sdp, codecs);
	}

	public PCListener pcListener = new PCListenerImpl() {
		@Override
		public void onIceGatheringChange(String iceGatheringState) {
			// A FAILED state also stores "FAILED" in iceConnectionState after the media-disconnect
			// callback.
			if (iceGatheringState.equals("FAILED")) {
				SELBEMEXCustomCall.this.selbemex.listener.onMediaDisconnect();
			}
			SELBEMEXCustomCall.this.iceConnectionState = iceGatheringState;
		}

		@Override
		public void onICEGatheringState(String iceGatheringState) {
			// This is the step that moves the call from ACTIVE to CONNECTING and sends the real
			// offer.
			if (iceGatheringState.equals("COMPLETE")) {
				SELBEMEXCustomCall.this.state = SELBEMEX.State.CONNECTING;
				pcCreateOffer();
			}
		}


		@Override
		public void onAddStream(String peerConnectionId, String streamId) {
			// With simulcast the listener gets the connection and stream ids through onAddStream;
			// otherwise only the stream id goes through onRemoteStream.
			if (SELBEMEXCustomCall.this.selbemex.prefs.isSimulcast()) {
				SELBEMEXCustomCall.this.listener.onAddStream(peerConnectionId, streamId);
			}else{
				SELBEMEXCustomCall.this.listener.onRemoteStream(streamId);
			}

			if (SELBEMEXCustomCall.this.audioStream == null) {
				SELBEMEXCustomCall.this.audioStream = streamId;
			}
		}

		@Override
		public void onRemoveStream(String peerConnectionId, String streamId) {
			// Removal is reported only with simulcast on; otherwise the event is dropped.
			if (SELBEMEXCustomCall.this.selbemex.prefs.isSimulcast()) {
				SELBEMEXCustomCall.this.listener.onRemoveStream(peerConnectionId, streamId);
			}
		}
	};
}
