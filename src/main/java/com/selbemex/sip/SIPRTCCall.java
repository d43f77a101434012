package com.selbemex.sip;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.selbemex.ISIPAidlCallback;
import com.selbemex.ISIPAidlInterface;
import com.selbemex.SDPTransform;
import com.selbemex.SELBEMEX;
import com.selbemex.SELBEMEXPreferences;
import com.selbemex.SELBEMEXStatistics;
import com.selbemex.callbacks.VCCallback;
import com.selbemex.entities.ErrorCode;
import com.selbemex.listeners.PCListener;
import com.selbemex.listeners.PCListenerImpl;
import com.selbemex.listeners.SELBEMEXListener;
import com.selbemex.utils.LogcatUtil;
import com.selbemex.utils.VCUtil;
import com.selbemex.webrtc.RTCManager;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.webrtc.BFCPCallback;
import org.webrtc.BFCPConnection;
import org.webrtc.BFCPServerCallback;
import org.webrtc.DtmfSender;
import org.webrtc.Logging;

/**
 * Implements both BFCP callback interfaces so the same object can be passed twice to each
 * BFCPConnection and receive its events whether that connection runs as floor-control client or
 * server.
 */
public class SIPRTCCall implements BFCPCallback, BFCPServerCallback {
    public static final String TAG = "SIPRTCCALL";
    /**
     * Transport codes for createBFCPConnection; the code in this class always passes
     * BFCP_OVER_UDP.
     */
    public static final int BFCP_OVER_TCP = 0;
    public static final int BFCP_OVER_UDP = 2;
    /**
     * Codec labels handed to SDPTransform in adjustLocalVideoCodecs; the BASE pair matches the
     * labels that getLocalCapabilities and negotiateCapabilites derive from profile-level-id
     * lines.
     */
    public static final String CODEC_H264_PROFILE = "H264_PROFILE";
    public static final String CODEC_H264_BASE = "H264_BASE"; // H264_BASE
    public static final String CODEC_H264_BASE0 = "H264_BASE0"; // H264_BASE not packetize-mode

    public SELBEMEXListener rtclistener;
    public TimerTask updateStatsTask;
    public ISIPAidlInterface sipAidlInterface;
    public SELBEMEXPreferences prefs;
    public Context context;
    public SELBEMEXStatistics statistics;
    /**
     * Id of the peer connection inside RTCManager; every engine call made for this call passes it.
     */
    public int pcID = 0;
    // Connection State
    public SELBEMEX.State state = SELBEMEX.State.IDLE;
    /**
     * Chooses between answering remote_offer and sending our own offer in pcOfferCreated, and
     * changes how onReInvite and checkAndInitialBFCPConnection respond.
     */
    public boolean is_incoming;
    // stream id
    public String localStream = null;
    public String presentationStream = null;
    public String presentationPreviewStream = null;
    public String localStream2 = null;
    public String bigStream = null;
    public String remoteMainVideo = null;
    public String audioStream = null;
    /**
     * audioSource and videoSource become the getUserMedia constraints; recvAudio and recvVideo
     * become the offer options in pcCreateOffer.
     */
    public boolean audioSource = true;
    public boolean videoSource = true;
    public boolean recvAudio = true;
    public boolean recvVideo = true;
    /**
     * When true, getMedia requests the "imageCamera" source with the image path from prefs instead
     * of the camera; internal_disconnect resets it.
     */
    public boolean imageCamera = false;
    // tracks
    public Map<String, String> tracks;
    public String remoteSdp = "";
    public String localSdp = "";
    // Ice State
    public String iceConnectionState = "";
    /**
     * local_sdp_rtc and remote_sdp_rtc hold the descriptions last accepted by the engine;
     * changePresentationStatus edits and re-applies these copies, not localSdp and remoteSdp.
     */
    public String local_sdp_rtc;
    public String remote_sdp_rtc;
    public String remote_offer;
    /**
     * SIP-facing version of localSdp without a BFCP section; answerCall, makeCall and most
     * re-INVITE answers send this.
     */
    public String localsdp_forremote;
    public String remote_sipurl;
    public String transport;
    /**
     * Starts false in the constructor; getPeerUri appends the SIP server to a bare destination
     * only while it is true.
     */
    public boolean registered;
    // bfcp states
    public String bfcp_localsdp = null;
    public String localIp = "";
    /**
     * Local address written into the c= lines of SIP SDP and BFCP sections, read from the engine's
     * SDP by getDefaultRemoteIP.
     */
    public String bfcp_ip;
    /**
     * Replaced in the constructor by getBFCPPort with the first port that could be bound.
     */
    public int bfcp_port = 10040;
    /**
     * 1 means BFCP not negotiated yet, 2 ready for floor requests, 3 presentation disabled for
     * this call, 4 bound as server but not yet confirmed by a BFCP message or by the six-second
     * rule in startPresentation.
     */
    public int bfcp_state = 0;
    /**
     * changePresentationStatus ignores every request while this is 0.
     */
    public int floor_status = 1; // 0, not expecting presentation 1, ready, 2, sending presentation 3, receiving presentation
    /**
     * Kbps. bandwidthIn is advertised as b=AS in our SIP SDP; bandwidthOut caps what we send, is
     * split between main and presentation video in changePresentationStatus, and is lowered by
     * modifySIPSDP4RTC to the peer's largest b=AS or b=CT value.
     */
    public int bandwidthIn = 1024; // default 1024K
    public int bandwidthOut = 1024;
    /**
     * Set once pcOfferCreated applies the local offer; processAnswer re-applies the local offer
     * first when it is false and clears it afterwards.
     */
    public boolean localsdp_set = false;
    // lock for presentation
    public Object presentationLock = new Object();
    public Object setSdpLock = new Object();
    public Object disconnectLock = new Object();
    public String mOutboundProxy = "203.0.113.10:5060";
    /**
     * When true, a=crypto lines are removed from every SDP this class rewrites, in both
     * directions.
     */
    public boolean disable_encryption = true;
    /**
     * Local codec tables rebuilt by getLocalCapabilities: payload id to upper-cased codec name per
     * media kind, with the Vectors keeping payload order so negotiateCapabilites answers in our
     * own preference order.
     */
    public HashMap<String, String> local_audio_codecs = new HashMap<String, String>();
    public HashMap<String, String> local_video_codecs = new HashMap<String, String>();
    public HashMap<String, String> local_presentation_codecs = new HashMap<String, String>();
    public Vector local_audio_seq = new Vector();
    public Vector local_video_seq = new Vector();
    public Vector local_presentation_seq = new Vector();
    /**
     * The remote labels are replaced by a=label values found in the peer's SDP and become the
     * stream_id of key-frame requests.
     */
    public String remote_main_label = "1";
    public String remote_presentation_label = "3";
    public String local_main_label = "1";
    public String local_presentation_label = "3";
    /**
     * Read from prefs in the constructor; when false, a=rtcp-fb lines are removed from SIP SDP in
     * both directions, and the value is also handed to SDPTransform.
     */
    public boolean enable_rtx = false;
    /**
     * Looked up by sendDtmf on first use and cleared in internal_disconnect.
     */
    public DtmfSender current_dtmpsender = null;
    public boolean bfcp_server_mode = false;
    /**
     * Shared by every stats task; stopping stats cancels only the task, so the timer stays usable
     * for the next call.
     */
    public final Timer timer = new Timer();
    /**
     * After a call connects, the last remote SDP without its o= line and the last local SDP are
     * kept so an SDP received again unchanged skips renegotiation.
     */
    public boolean may_reinvite_heartbeat = false;
    public String reinvite_lastremotesdp = null;
    public String reinvite_lastlocalsdp = null;
    /**
     * The BFCP m-section last built by checkAndInitialBFCPConnection, reused by
     * negotiateCapabilites while BFCP is up; latest_bfcp_time records when a server connection was
     * bound in state 4.
     */
    public String latest_bfcp_line = null;
    public long latest_bfcp_time = System.currentTimeMillis();
    /**
     * Video bitrates computed in changePresentationStatus and pushed to the senders with SSRC 1000
     * and 10000; presentiontion_force_state marks a forced update still in flight.
     */
    public int main_video_bandwidth;
    public int presentation_video_bandwidth;
    public boolean presentiontion_force_state;
    // main thread handler
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler(Looper.getMainLooper());

    // ================ Service Connection ====================
    public ServiceConnection sipClientConn = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Registering the callback here is what routes answers, re-INVITEs and hang-ups from
            // the service into this object.
            sipAidlInterface = ISIPAidlInterface.Stub.asInterface(service);
            try {
                sipAidlInterface.registerCallback(callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        public void onServiceDisconnected(ComponentName name) {
        }

        public void onBindingDied(ComponentName name) {
            sipAidlInterface = null;
        }

        public void onNullBinding(ComponentName name) {
        }
    };

    /**
     * Entry points the SIP service calls into; rtclistener must be set, since onDecline and
     * onCallDisconnect use it directly.
     */
    public ISIPAidlCallback callback = new ISIPAidlCallback.Stub() {
        @Override
        public void onDecline(String reason) {
            String msg = "onDecline:" + reason;
            rtclistener.onDecline(reason);
        }

        @Override
        public void onCallDisconnect(String reason) {
            String msg = "onCallDisconnect:" + reason;
            rtclistener.onCallDisconnect(reason);
        }

        @Override
        public String onReInvite(String remoteOffer) {
            remote_offer = remoteOffer;
            String msg2 = "reinvite,remote_offer=" + remote_offer + " incoming=" + is_incoming + " bfcp_state=" + bfcp_state;
            try {
                if (is_incoming) {
                    if (bfcp_state == 1 || bfcp_state == 4) {
                        localsdp_forremote = negotiateCapabilites(remote_offer, localSdp);
                    } else if (may_reinvite_heartbeat) {
                        if (reinvite_lastremotesdp != null) {
                            // Removing o= first keeps a bare session-version bump from counting as
                            // a change.
                            String offer_trimed = filterOLine(remote_offer);
                            if (!reinvite_lastremotesdp.equalsIgnoreCase(offer_trimed)) {
                                localsdp_forremote = negotiateCapabilites(remote_offer, localSdp);
                            }
                        }
                    }
                    return localsdp_forremote;
                } else {
                    if (bfcp_state == 2) {
                        return bfcp_localsdp;
                    } else {
                        return localsdp_forremote;
                    }
                }
            } catch (Exception e) {
                return localsdp_forremote;
            }
        }

        @Override
        public void setRemoteSDP(String remoteSDP, boolean is_ack) {
            // is_ack is passed on unchanged and decides in processAnswer whether a BFCP re-INVITE
            // round is started first.
            processAnswer(remoteSDP, is_ack);
        }

        @Override
        public String getLocalSDP() {
            // Once a BFCP section has been appended to our SDP, the service is given that version.
            if (bfcp_localsdp != null) {
                return bfcp_localsdp;
            } else {
                return localSdp;
            }
        }

        @Override
        public void requestKeyFrame(boolean force) {
            RTCManager.getInstance().requestSipKeyFrame(force);
        }

    };


    // pc listener，handle reated event
    public PCListener pcListener = new PCListenerImpl() {
        @Override
        public void onAddStream(String streamId, String tracks) {

        }

        /**
         * add remote track, notify the listener
         */
        @Override
        public void onAddRemoteTrack(final String streamId, String tracks) {
            if (tracks.equals("video")) {
                if (remoteMainVideo == null) {
                    remoteMainVideo = streamId;
                } else {
                    tracks = "presentation";
                }
            }
            String msg = "Onremote streamid=" + streamId + " type=" + tracks;
            rtclistener.onRemoteStream(null, streamId, tracks);
            if (tracks.equals("audio")) {
                 audioStream = streamId;
            }
        }

        @Override
        public void onRemoveStream(final String streamId, String tracks) {
        }

        @Override
        public void onICEGatheringState(String state) {
            String msg = "onICEGatheringState: " + state;
            if (state.equals("COMPLETE")) {
                SIPRTCCall.this.state = SELBEMEX.State.CONNECTING;
                pcCreateOffer();
            }
        }

        @Override
        public void onIceGatheringChange(String state) {
            String msg = "onIceGatheringChange: " + state;
            if (state.equals("FAILED")) {
                if (SIPRTCCall.this.state.equals(SELBEMEX.State.CONNECTED)) {
                    rtclistener.onMediaDisconnect();
                }
            }
            iceConnectionState = state;
        }

        @Override
        public void onKeyFrameRequsting(final String steamId) {
            int loopcount = 1;
            String fur_stream = remote_main_label;
            if (floor_status == 3) {
                loopcount = 2;
            }
            for (int i = 0; i < loopcount; i++) {
                if (i == 1) {
                    fur_stream = remote_presentation_label;
                }
                String fur_rtcp = "<?xml version = \"1.0\" encoding=\"utf-8\" ?>"
                        + "<media_control><vc_primitive><to_encoder><picture_fast_update></picture_fast_update></to_encoder>"
                        + "<stream_id>" + fur_stream +
                        "</stream_id></vc_primitive></media_control>";
                try {
                    sipAidlInterface.sendFurRequest(fur_rtcp);
                } catch (Exception e) {
                    String msg1 = "got exception when send keyframe fur request" + e.getMessage();
                }
            }
        }
    };

    // ------------------------------ PUBLIC -------------------------------

    public SIPRTCCall(Context context, SELBEMEXListener listener) {
        // Order matters: prefs must exist before enable_rtx is read, and the BFCP port is picked
        // before binding so it is set before any SDP is built; the service binding itself
        // completes asynchronously.
        this.rtclistener = listener;
        this.context = context;
        prefs = new SELBEMEXPreferences(context);
        statistics = new SELBEMEXStatistics();
        enable_rtx = prefs.isSipRtxEnable();
        bfcp_state = 1;
        registered = false;
        RTCManager.getInstance().setActivityContext(context);
        getBFCPPort(); // get a local bfcp port
        bindService();
        if (prefs.isPrintLogs()) {
            LogcatUtil.getInstance().start();
        }
    }

    /**
     * answer incoming call
     *
     * @param remoteOffer offer sdp
     */
    public void answerCall(String remoteOffer) {
        is_incoming = true;
        remote_offer = remoteOffer;
        bandwidthIn = prefs.getSipBandwidth();
        String msg = "Incoming call offersdp=" + remote_offer.length();

        try {
            String[] celllines =  remoteOffer.split("\r\n");
            for (String li : celllines) {
                 // substring(5) drops the five characters of "b=AS:".
                 if (li.startsWith("b=AS") && li.length() > 5) {
                     String incoming_bandwidth = li.substring(5, li.length());
                     String msg2 = "incoming call, bandwidth:" + incoming_bandwidth;
                     int bw = Integer.parseInt(incoming_bandwidth);
                     if (bw <= prefs.getSipBandwidth()) {
                         bandwidthOut = bw;
                     } else {
                         bandwidthOut = prefs.getSipBandwidth();
                     }
                     break;
                 }
            }
        } catch (Exception e) {

        }
        connect(0);
    }

    /**
     * A local hang-up also tells the SIP service to end the call.
     */
    public void disconnect() {
        internal_disconnect(true);
    }

    /**
     * get audio stats
     * @param callback callback
     */
    public void getAudioStatistics(final VCCallback callback) {
        if (statistics != null) {
            statistics.getAudioStats(callback);
        } else {
            callback.invoke();
        }
    }

    /**
     * String local ip address
     * @return ip address
     */
    public String getLocalIp() {
        try {
            DatagramSocket s = new DatagramSocket();
            // Connecting a UDP socket sends no packet; it only makes the system pick the local
            // interface that routes toward the given address, which is then read back. On failure
            // the loopback address is returned.
            s.connect(InetAddress.getByName("192.168.1.1"),80);
            String ip = s.getLocalAddress().getHostAddress();
            return  ip;
        }catch (IOException e)
        {
            String msg = "getLocalIp(): "+e;
        }
        return "127.0.0.1";
    }

    /**
     * Get user media,include camera,presentation stream
     * @param isInit is init
     */
    public void getMedia(final boolean isInit) {
        final Map<String, Object> m = new HashMap<>();
        m.put("audio", audioSource);
        m.put("video", videoSource);
        String[] cameras = RTCManager.getInstance().getCameraDevices();
        if (cameras == null || cameras.length == 0) {
            rtclistener.onError(ErrorCode.noCameraFound, "no camera device found.");
            cameras = new String[0];
        }
        String camera_list = "";
        String first_cam = "";
        for (String ac : cameras) {
            camera_list = camera_list + ac + ";";
            // The presentation source stays an empty string when no name contains "Camera 0".
            if (ac.contains("Camera 0")) {
                first_cam = ac;
            }
        }
        String msg = "cameras:" + camera_list;
        final String presentation_source = first_cam;
        // Facing mode becomes "user" when any video source reports facing "front", otherwise
        // "environment".
        RTCManager.getInstance().mediaStreamTrackGetSources(objects -> {
            boolean hasFront = false;
            for (int j = 0; j < objects.length; j++) {
                List<Map<String, Object>> sources = (List<Map<String, Object>>) objects[j];
                for (int i = 0; i < sources.size(); i++) {
                    Map<String, Object> source = sources.get(i);
                    String device_kind = (String) source.get("kind");
                    if (device_kind.equals("video") && source.get("facing").equals("front")) {
                      hasFront = true;
                      break;
                    }
                }
            }
            // The boolean is replaced by a constraint map only when video is enabled; a false
            // entry is passed through unchanged.
            if ((boolean)m.get("video")) {
                Map<String, Object> video = new HashMap<>();
                Map<String, Object> mandatory = new HashMap<>();
                mandatory.put("width", prefs.getVideoWidthCapture());
                mandatory.put("height", prefs.getVideoHeightCapture());
                mandatory.put("fps", prefs.getFpsCapture());
                if (imageCamera) {
                    mandatory.put("mediaSource", "imageCamera");
                } else {
                    mandatory.put("mediaSource", "camera");
                }
                mandatory.put("filePath", prefs.getImageFilePath());
                video.put("mandatory", mandatory);
                video.put("facingMode", hasFront ? "user" : "environment");
                m.put("video",video);
            }

            RTCManager.getInstance().getUserMedia(m, objects1 -> {
                // Result layout: index 0 the local stream id, 1 the kind-to-track map, 2 the
                // stream later added to the peer connection, and 4 a second stream used by
                // switchCapture, present only when exactly five entries come back.
                localStream = objects1[0].toString();
                tracks = (Map<String, String>) objects1[1];
                if (objects1.length > 2) {
                    bigStream = objects1[2].toString();
                }
                if (objects1.length == 5) {
                    localStream2 = objects1[4].toString();
                }
                rtclistener.onLocalStream(null, localStream, "camera");
                getPresentationMedia(presentation_source);
            }, error -> {
                String msg1 = "getUserMedia error" + error.toString();
            });
        });
    }

    public Map<String, SELBEMEXStatistics.VCStreamStats> getMediaStatistics() {
        return statistics.getStats();
    }

    /**
     * True only in state 2; a server connection still in state 4 counts as not ready.
     */
    public boolean isPrensetationEnabled() {
        return bfcp_state == 2 ? true : false;
    }

    /**
     * make a call
     * @param destination_uri dest sip address
     * @param bandwidth bandwidht (kbps)
     */
    public void makeCall(String destination_uri, int bandwidth) {
        if (prefs.isSipRegisterEnable()) {
            if (!VCUtil.isIPAddress(destination_uri) && !destination_uri.contains("@")) {
                destination_uri = destination_uri + "@" + prefs.getSipDomain();
            }
        }
        String msg = "makeCall destination_uri:" + destination_uri + " bandwidth:" + bandwidth;
        is_incoming = false;
        may_reinvite_heartbeat = false;
        remote_sipurl = destination_uri;
        connect(bandwidth);
    }

    /**
     * Sends tones of 40 ms separated by 30 ms gaps.
     */
    public boolean sendDtmf(String tones) {
        return sendDtmf(tones, 40, 30);
    }

    /**
     * send dtmf
     * @param tones Dtmf value
     * @param duration presssed duration
     * @param interval ntervals
     * @return press success ?
     */
    public boolean sendDtmf(String tones, int duration, int interval) {
        String msg = "sendDtmf:" + tones;
        try {
            if (current_dtmpsender == null) {
                 current_dtmpsender = RTCManager.getInstance().getCurrentDTMFSender(pcID);
            }
            if (current_dtmpsender == null) {
                rtclistener.onError(ErrorCode.siperror, "no DTMF sender");
                return false;
            }

            if (!current_dtmpsender.canInsertDtmf()) {
                rtclistener.onError(ErrorCode.siperror, "DTMF sender is not ready?");
                return false;
            }
            current_dtmpsender.insertDtmf(tones,duration, interval);
        } catch (Exception e) {
           e.printStackTrace();
        }
        return true;
    }

    /**
     * Every presentation source follows the same rule: capture starts only after startPresentation
     * has sent a floor request.
     */
    public void sendPresentationCamera() {
        if (startPresentation()) {
            RTCManager.getInstance().startSipPresentationCapture("cameraPresentation");
        }
    }

    public void sendPresentationCast() {
        if (startPresentation()) {
            RTCManager.getInstance().startSipPresentationCapture("cast");
        }
    }

    public void sendPresentationHDMIIN() {
        if (prefs.getVideoEncoder() == 5 || prefs.getVideoEncoder() == 6 || prefs.getVideoEncoder() == 7) {
            // video encoders 5, 6 and 7 skip the hdmi-in presentation
        } else {
            if (startPresentation()) {
                RTCManager.getInstance().startSipPresentationCapture("hdmiin");
            }
        }
    }

    public void sendPresentationImage(Bitmap image) {
        if (startPresentation()) {
            RTCManager.getInstance().startSipPresentationCapture("image", image);
        }
    }

    public void sendPresentationSrceen() {
        if (startPresentation()) {
            RTCManager.getInstance().startSipPresentationCapture("screen");
        }
    }

    public void setAudioEnable(boolean enable) {
        if (tracks != null) {
            for (String key : tracks.keySet()) {
                if ("audio".equals(key)) {
                    RTCManager.getInstance().mediaStreamTrackSetEnabled(tracks.get(key), enable, false);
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
     * param[0] is the enable flag and must be given; an optional true param[1] is passed through
     * as the third argument of mediaStreamTrackSetEnabled.
     */
    public void setVideoEnable(boolean... param) {
        if (tracks != null) {
            for (String key : tracks.keySet()) {
                if ("video".equals(key)) {
                    if (param.length > 1 && param[1]) {
                        RTCManager.getInstance().mediaStreamTrackSetEnabled(tracks.get(key), param[0], true);
                    } else {
                        RTCManager.getInstance().mediaStreamTrackSetEnabled(tracks.get(key), param[0], false);
                    }
                }
            }
        }
    }

    /**
     * start presentaion.
     * @return return
     */
    public boolean startPresentation() {
        if (bfcp_state == 4) {
            if (System.currentTimeMillis() - latest_bfcp_time >= 6000) {
                 bfcp_state = 2;
            }
        }
        if (bfcp_conn != null && bfcp_state == 2) {
            boolean gran = bfcp_conn.requestFloor();
            String msg = "bfcp requestFloor:" + gran;
            return true;
        } else {
            String msg = "bfcp not initilized, bfcp_state=" + bfcp_state;
            rtclistener.onError(ErrorCode.siperror, "bfcp not initilized!");
        }
        return false;
    }

    /**
     * stop preentation
     * @return return
     */
    public boolean stopPresentation() {
        if (bfcp_conn != null && bfcp_state == 2) {
            boolean floorRelease = bfcp_conn.releaseFloor();
            String msg = "bfcp releaseFloor:" + floorRelease;
            RTCManager.getInstance().stopSipPresentationCapture();
            return true;
        } else {
            return false;
        }
    }

    public void switchCamera() {
        if (tracks != null) {
            for (String key : tracks.keySet()) {
                if ("video".equals(key)) {
                    RTCManager.getInstance().mediaStreamTrackSwitchCamera(tracks.get(key));
                }
            }
        }
    }

    public void switchCamera(String name) {
        if (tracks != null) {
            for (String key : tracks.keySet()) {
                if ("video".equals(key)) {
                    RTCManager.getInstance().mediaStreamTrackSwitchCamera(tracks.get(key), name);
                }
            }
        }
    }

    /**
     * Acts only when getUserMedia returned the optional fifth stream.
     */
    public void switchCapture(boolean reset) {
        if (localStream2 != null) {
            RTCManager.getInstance().mediaStreamTrackSwitchCapture(localStream2, reset);
        }
    }

    public void updateVideoImage(Bitmap bitmap) {
        if (tracks != null) {
            for (String key : tracks.keySet()) {
                if ("video".equals(key)) {
                    RTCManager.getInstance().mediaStreamTrackUpdateImage(tracks.get(key), bitmap, false);
                }
            }
        }
    }

    // -------- internal function for current sip rtc calll -----------------------------------

    // get the presentation stream from the given source
    private void getPresentationMedia(String sourceId) {
        Map<String, Object> m = new HashMap<>();
        m.put("audio", false);
        m.put("video", true);
        Map<String, Object> video = new HashMap<>();
        Map<String, Object> mandatory = new HashMap<>();
        mandatory.put("width", prefs.getVideoPresentationWidthCapture());
        mandatory.put("height", prefs.getVideoPresentationHeightCapture());
        mandatory.put("fps", prefs.getFpsPresentationCapture());
        mandatory.put("mediaSource", "sipPresentation");
        video.put("mandatory", mandatory);
        video.put("sourceId", sourceId);
        m.put("video", video);
        RTCManager.getInstance().getUserMedia(m, objects -> {
            presentationStream = objects[0].toString();
            rtclistener.onLocalStream(null, presentationStream, "presentation");
            if (objects.length > 1 && objects[1] != null) {
                presentationPreviewStream = objects[1].toString();
                rtclistener.onLocalStream(null, presentationPreviewStream, "HDMI_IN");
            }
            addStream();
        }, error -> {
            String msg = "Bitmap getUserMedia error" + error.toString();
        });
    }

    // add the local streams to the peer connection and create the offer
    private void addStream() {
        RTCManager.getInstance().peerConnectionAddStream(bigStream, pcID);
        RTCManager.getInstance().peerConnectionAddStream(presentationStream, pcID);
        pcCreateOffer();
    }

    // check the remote bfcp offer, and initialize bfcp client or server when needed.
    private String checkAndInitialBFCPConnection(String reoffer, boolean hasPresentationMline) {
        bfcp_state = 3;
        String bfcpip = getDefaultRemoteIP(reoffer);
        int bfcpport = 0;
        boolean has_bfcp = false;
        String latest_floorctrl = null;
        String media_stream = " m-stream";
        int mstrm = 3; // default slide
        int bfcp_conf_id = -1;
        int bfcp_user_id = -1;
        int bfcp_floor_id = -1;
        bfcp_server_mode = false;
        if (reoffer != null) {
            int pos = reoffer.indexOf(" UDP/BFCP ");
            if (pos >= 0) {
                String lines[] = reoffer.split("\r\n");
                try {
                    for (int i = 0; i < lines.length; i++) {
                        if (lines[i].startsWith("m=application")) {
                            // substring(14) skips "m=application ", so for "m=application 5070
                            // UDP/BFCP *" the text before " UDP/BFCP " is the port 5070; a port of
                            // 0 means the peer rejected BFCP.
                            String appstr = lines[i].substring(14);
                            pos = appstr.indexOf(" UDP/BFCP ");
                            if (pos > 0) {
                                bfcpport = Integer.parseInt(appstr.substring(0, pos));
                                if (bfcpport == 0) {
                                    return null;
                                } else {
                                    String msg1 = "foundbfcp, bfcp port=" + bfcpport;
                                    has_bfcp = true;
                                }
                            }
                        }
                        // Every line after the BFCP m-line is read as a BFCP attribute, so its c=
                        // line replaces the address taken by getDefaultRemoteIP.
                        if (has_bfcp) {
                            if (lines[i].startsWith("c=IN IP4 ")) {
                                bfcpip = lines[i].substring(9);
                            }
                            if (lines[i].startsWith("a=floorctrl:")) {
                                latest_floorctrl = lines[i].substring(12);
                                // force change to server mode
                                if (latest_floorctrl.equals("c-only") || latest_floorctrl.equals("")) {
                                    bfcp_server_mode = true;
                                    String msg1 = "floorctl=" + latest_floorctrl + "try to use BFCP s-only!";
                                }
                            }

                            // "a=floorid:2 mstrm:3" yields floor id 2 and stream 3, and the
                            // "mstrm" spelling is then echoed in our floorid lines, while "
                            // m-stream" is used otherwise; an unparsable stream number keeps the
                            // default 3.
                            if (lines[i].startsWith("a=floorid:")) {
                                String msg1 = "foundbfcp,floorid=" + lines[i];
                                String body = lines[i].substring(10);
                                pos = body.indexOf(' ');
                                if (pos > 0) {
                                    body = body.substring(0,pos);
                                }
                                bfcp_floor_id = Integer.parseInt(body);
                                if (lines[i].indexOf("mstrm:") > 0) {
                                    media_stream = " mstrm";
                                    try {
                                        mstrm = Integer.parseInt(lines[i].substring(lines[i].indexOf("mstrm:")+6));
                                    } catch (Exception e) {
                                        // keep the previous stream value
                                    }
                                } else if (lines[i].indexOf("m-stream:") > 0) {
                                    try {
                                        mstrm = Integer.parseInt(lines[i].substring(lines[i].indexOf("m-stream:")+9));
                                    } catch (Exception e) {
                                        // keep the previous stream value
                                    }
                                }
                            }

                            if (lines[i].startsWith("a=confid:")) {
                                String msg1 = "foundbfcp,confid=" + lines[i];
                                String body = lines[i].substring(9);
                                pos = body.indexOf(' ');
                                if (pos > 0) {
                                    body = body.substring(0,pos);
                                }
                                bfcp_conf_id = Integer.parseInt(body);
                            }

                            if (lines[i].startsWith("a=userid:")) {
                                String body = lines[i].substring(9);
                                String msg1 = "foundbfcp,userid=" + body;
                                pos = body.indexOf(' ');
                                if (pos > 0) {
                                    body = body.substring(0, pos);
                                }
                                bfcp_user_id = Integer.parseInt(body);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                return null;
            }
        } else {
            return null;
        }

        if (!has_bfcp){
            return null;
        }

        // In server mode missing ids default to 1 and the returned section announces s-only with
        // setup:passive and stream 3; a failed bind releases the connection and returns null,
        // leaving state 3.
        if (bfcp_server_mode) {
            // bfcp server mode
            if (bfcp_floor_id < 0) {
                bfcp_floor_id = 1;
            }
            if (bfcp_user_id < 0) {
                bfcp_user_id = 1;
            }
            if (bfcp_conf_id < 0) {
                bfcp_conf_id = 1;
            }
            bfcp_conn = new BFCPConnection(bfcp_user_id, bfcp_conf_id, bfcp_floor_id, 3, true, this, this);
            boolean binded = bfcp_conn.createBFCPConnection(bfcp_ip, bfcp_port, bfcpip, bfcpport, BFCP_OVER_UDP);
            if (binded) {
                bfcp_state = 2; // bfcp is ready for use
                floor_status = 1;
                presentiontion_force_state = false;
                latest_bfcp_line = "m=application " + bfcp_port + " UDP/BFCP *\r\nc=IN IP4 " + bfcp_ip + "\r\n";
                latest_bfcp_line += "a=sendrecv\r\na=floorctrl:s-only\r\na=floorid:" + bfcp_floor_id + media_stream + ":3\r\n";
                latest_bfcp_line += "a=setup:passive\r\na=confid:" + bfcp_conf_id + "\r\na=userid:" + bfcp_user_id + "\r\n";
                return latest_bfcp_line;
            } else {
                bfcp_conn.Release();
                bfcp_conn = null;
                return null;
            }
        } else {
            // bfcp client mode
            if ("s-only".equals(latest_floorctrl) && is_incoming && !hasPresentationMline) {
                bfcp_state = 1;
                String bfcpoffer = "m=application " + bfcp_port + " UDP/BFCP *\r\nc=IN IP4 " + bfcp_ip + "\r\n";
                bfcpoffer += "a=sendrecv\r\na=setup:active\r\na=connection:new\r\na=floorctrl:c-only\r\n";
                return bfcpoffer;
            }

            // The peer offered both roles on an incoming call: with a presentation section we bind
            // as server and wait in state 4, recording the bind time for the rule in
            // startPresentation; a failed bind continues to the client branches.
            if ("c-s".equals(latest_floorctrl) && is_incoming) {
                bfcp_state = 1;
                if (bfcp_floor_id < 0) {
                    bfcp_floor_id = 1;
                }
                if (bfcp_user_id < 0) {
                    bfcp_user_id = 1;
                }
                if (bfcp_conf_id < 0) {
                    bfcp_conf_id = 1;
                }

                if (hasPresentationMline) {
                    bfcp_conn = new BFCPConnection(bfcp_user_id, bfcp_conf_id, bfcp_floor_id, 3, true, this, this);
                    boolean binded = bfcp_conn.createBFCPConnection(bfcp_ip, bfcp_port, bfcpip, bfcpport, BFCP_OVER_UDP);
                    if (binded) {
                        bfcp_state = 4;
                        latest_bfcp_time = System.currentTimeMillis();
                        latest_bfcp_line = "m=application " + bfcp_port + " UDP/BFCP *\r\nc=IN IP4 " + bfcp_ip + "\r\n";
                        latest_bfcp_line += "a=sendrecv\r\na=floorctrl:s-only\r\na=floorid:" + bfcp_floor_id + media_stream + ":3\r\n";
                        latest_bfcp_line += "a=setup:passive\r\na=confid:" + bfcp_conf_id + "\r\na=userid:" + bfcp_user_id + "\r\n";
                        presentiontion_force_state = false;
                        floor_status = 1;
                        bfcp_server_mode = true;
                        return latest_bfcp_line;
                    } else {
                        bfcp_conn.Release();
                        bfcp_conn = null;
                        // fallback to create client mode.
                    }
                }
            }

            // When the peer sent no ids at all, a plain c-only section is returned without binding
            // and BFCP stays pending.
            if (latest_floorctrl != null && (latest_floorctrl.contains("c-s") || latest_floorctrl.contains("s-only"))) {
                if (bfcp_user_id < 0 && bfcp_conf_id < 0 && bfcp_floor_id < 0) {
                    // no ids offered, answer with a plain c-only bfcp line
                    bfcp_state = 1;
                    String bfcpoffer = "m=application " + bfcp_port + " UDP/BFCP *\r\nc=IN IP4 " + bfcp_ip + "\r\n";
                    bfcpoffer += "a=sendrecv\r\na=setup:active\r\na=connection:new\r\na=floorctrl:c-only\r\n";
                    return bfcpoffer;
                }
            }

            // Client defaults are user 2 and conference 1, and only ids invented here are
            // announced back; a missing floor id ends with null and state 3.
            boolean usrid_created = false;
            boolean confid_created = false;
            if (bfcp_user_id < 0) {
                bfcp_user_id = 2;
                usrid_created = true;
            }
            if (bfcp_conf_id < 0) {
                bfcp_conf_id = 1;
                confid_created = true;
            }
            if (bfcp_floor_id < 0) {
                return null;
            }
            // Unlike the server branches, the client connection gets the peer's stream number and
            // false as its fifth argument.
            bfcp_conn = new BFCPConnection(bfcp_user_id, bfcp_conf_id, bfcp_floor_id, mstrm, false, this, this);
            boolean created = bfcp_conn.createBFCPConnection(bfcp_ip, bfcp_port, bfcpip, bfcpport, BFCP_OVER_UDP);
            if (created) {
                String log = "avery bfcp use client mode,floorid=" + bfcp_floor_id + " confid=" + bfcp_conf_id + " userid=" + bfcp_user_id;
                String msg1 = log;
                bfcp_server_mode = false;
                bfcp_state = 2; // bfcp is ready for use if used client side only
                floor_status = 1;
                presentiontion_force_state = false;
                String bfcpoffer = "m=application " + bfcp_port + " UDP/BFCP *\r\nc=IN IP4 " + bfcp_ip + "\r\n";
                bfcpoffer += "a=sendrecv\r\na=setup:active\r\na=connection:new\r\na=floorctrl:c-only\r\na=floorid:" + bfcp_floor_id + media_stream + ":3\r\n";
                if (confid_created) {
                    bfcpoffer += "a=confid:" + bfcp_conf_id + "\r\n";
                }
                if (usrid_created) {
                    bfcpoffer += "a=usrid:" + bfcp_user_id + "\r\n";
                }
                latest_bfcp_line = bfcpoffer;
                return bfcpoffer;
            }
            bfcp_conn.Release();
            bfcp_conn = null;
        }
        return null;
    }

    /**
     * Shorthand used by processAnswer, treating the peer as if it offered a presentation section.
     */
    private String checkAndInitialBFCPConnection(String reoffer) {
        return checkAndInitialBFCPConnection(reoffer, true);
    }

    /**
     * Peer Connection Create Offer
     */
    private void pcCreateOffer() {
        Map<String, Object> m = new HashMap<>();
        m.put("OfferToReceiveAudio", recvAudio ? "true" : "false");
        m.put("OfferToReceiveVideo", recvVideo ? "true" : "false");
        RTCManager.getInstance().peerConnectionCreateOffer(pcID, m, objects -> {
            if (objects[0] instanceof Map) {
                pcOfferCreated((String) ((HashMap) (objects[0])).get("sdp"));
            }
        });
    }

    // create local offer finished(local sdp created)
    private void pcOfferCreated(String sdp) {
        String msg = "pcOfferCreated:" + sdp;
        sdp = mutateOfferSDP(sdp);
        String msg1 = "mutateOfferSDP:" + sdp;
        localSdp = sdp;
        final Map m = new HashMap<>();
        m.put("type", "offer");
        m.put("sdp", sdp);
        localsdp_set = true;
        RTCManager.getInstance().peerConnectionSetLocalDescription(m, pcID, objects -> {
            String msg2 = "set Local Description " + (boolean) objects[0];
            if ((boolean) objects[0]) {
                local_sdp_rtc = localSdp;
            }
            getLocalCapabilities(localSdp);
        });

        if (state.equals(SELBEMEX.State.CONNECTING)) {
            // outgoing call use defalt bfcp.
            try {
                // Every call starts SIP signalling with BFCP pending.
                bfcp_state = 1;
                if (is_incoming) {
                    // incoming sip call
                    localsdp_forremote = negotiateCapabilites(remote_offer, localSdp);
                    may_reinvite_heartbeat = false;
                    reinvite_lastremotesdp = null;
                    reinvite_lastlocalsdp = null;
                    sipAidlInterface.answerCall(localsdp_forremote);
                } else {
                    localsdp_forremote = alternateLocal4SIP(localSdp);
                    String msg2 = "sendOfferSDP:" + localsdp_forremote;
                    may_reinvite_heartbeat = false;
                    reinvite_lastremotesdp = null;
                    reinvite_lastlocalsdp = null;
                    sipAidlInterface.makeCall(getPeerUri(), appendInitialBFCP(localsdp_forremote));
                }
            } catch (Exception e) {
                rtclistener.onCallDisconnect("call failed: IO Error sending request");
            }
        }
    }

    // process the remote sdp
    private void processAnswer(String remoteSDP, boolean is_ack) {

        String msg = " bfcp_state=" + bfcp_state + " isack=" + is_ack + " Got RemoteSdp:" + remoteSDP;
        if (is_ack == false && bfcp_state == 1) {
            // send bfcp as an single update.
            String bfcpoffer = checkAndInitialBFCPConnection(remoteSDP);
            try {
                if (bfcp_state == 1) {
                    bfcp_state = 3;
                    localsdp_forremote = removeSecondVideo4SIP(localsdp_forremote);
                    sipAidlInterface.sendReinvite(localsdp_forremote);
                    return;
                } else if (bfcp_state == 2) {
                    bfcp_localsdp = localsdp_forremote + bfcpoffer;
                    sipAidlInterface.sendReinvite(bfcp_localsdp);
                    return;
                } else if (bfcp_state == 3) {
                    bfcp_state = 3;
                    localsdp_forremote = removeSecondVideo4SIP(localsdp_forremote);
                    sipAidlInterface.sendReinvite(localsdp_forremote);
                    return;
                }
            } catch (Exception e) {
                String msg2 = "Something is wrong with %s!" + e;
            }
        }

        // Under setSdpLock the peer SDP is converted for the engine; one equal to the last applied
        // SDP apart from o=, with an unchanged local SDP, is dropped as a repeat.
        synchronized (setSdpLock) {
            remoteSdp = modifySIPSDP4RTC(remoteSDP);
            if (remoteSdp == null) {
                rtclistener.onError(ErrorCode.siperror, "Illegal remote sdp!");
                return;
            }
            String msg3 = "remote mutated sdp (4RTC):" + remoteSdp;
            if (may_reinvite_heartbeat) {
                if (reinvite_lastremotesdp != null) {
                    String offer_trimed = filterOLine(remoteSdp);
                    if (reinvite_lastremotesdp.equalsIgnoreCase(offer_trimed)) {
                        // the remote sdp is the same? no need to process now
                        if (reinvite_lastlocalsdp != null) {
                            if (reinvite_lastlocalsdp.equalsIgnoreCase(localSdp)) {
                                return;
                            }
                        }
                    }
                }
            }
            final Map m = new HashMap<>();
            // The engine accepts an answer only while our offer is the local description, so when
            // localsdp_set is false the local offer is applied again and the answer only in its
            // success callback.
            if (!localsdp_set) {
                // set local first
                m.put("type", "offer");
                m.put("sdp", localSdp);

                String msg1 = "setlocal first :" + localSdp;
                RTCManager.getInstance().peerConnectionSetLocalDescription(m, pcID, objects -> {
                    String msg4 = "set Local Description " + (boolean) objects[0];
                    if ((boolean) objects[0]) {
                        local_sdp_rtc = localSdp;
                        Map m1 = new HashMap<>();
                        m1.put("type", "answer");
                        m1.put("sdp", remoteSdp);
                        remote_sdp_rtc = remoteSdp;
                        RTCManager.getInstance().peerConnectionSetRemoteDescription(m1, pcID, objects1 -> {
                            String msg5 = "set remote Description " + (boolean) objects1[0];
                            if ((boolean) objects1[0]) {
                                // On success the call is CONNECTED, the SDP pair is remembered for
                                // repeat detection, and 500 ms later the current floor_status is
                                // forced back into the descriptions.
                                state = SELBEMEX.State.CONNECTED;
                                may_reinvite_heartbeat = true;
                                reinvite_lastlocalsdp = localSdp;
                                reinvite_lastremotesdp = filterOLine(remoteSdp);
                                rtclistener.onCallConnected();
                                mHandler.postDelayed(() -> changePresentationStatus(floor_status, true), 500);
                            } else {
                                String msg6 = "set remote Description Failure:" + objects1[1].toString();
                            }
                        });
                    }
                });
            } else {
                m.clear();
                m.put("type", "answer");
                m.put("sdp", remoteSdp);
                remote_sdp_rtc = remoteSdp;
                RTCManager.getInstance().peerConnectionSetRemoteDescription(m, pcID, objects -> {
                    String msg4 = "set remote Description " + (boolean) objects[0];
                    if ((boolean) objects[0]) {
                        state = SELBEMEX.State.CONNECTED;
                        may_reinvite_heartbeat = true;
                        reinvite_lastlocalsdp = localSdp;
                        reinvite_lastremotesdp = filterOLine(remoteSdp);
                        rtclistener.onCallConnected();
                        mHandler.postDelayed(() -> changePresentationStatus(floor_status, true), 500);
                    }
                });
            }
            // Cleared so the next answer re-applies the local offer first.
            localsdp_set = false;
        }
    }

    /**
     * The destination is used as given when not registered or when it already has a user part
     * before "@"; otherwise the configured SIP server is appended when one is set.
     */
    private String getPeerUri() {
        if (!registered || remote_sipurl.indexOf('@') > 0) {
           return remote_sipurl;
        }
        if (prefs.getSipServer() != null) {
            return remote_sipurl +"@" + prefs.getSipServer();
        }
        return remote_sipurl;
    }

    // append the initial bfcp m-line to the offer
    private String appendInitialBFCP(String reoffer) {
        String bfcp_appline = "m=application " + bfcp_port + " UDP/BFCP *\r\nc=IN IP4 " + bfcp_ip + "\r\n";
        bfcp_appline += "a=sendrecv\r\na=setup:active\r\na=connection:new\r\na=floorctrl:c-s\r\na=floorid:1\r\n";
        bfcp_localsdp = reoffer + bfcp_appline;
        return bfcp_localsdp;
    }


    // negotiate the remote sip offer against the local sdp, and build the answer for the sip side
    private String negotiateCapabilites(String remoteOffer, String local_sdp) {

        String[] localArray = local_sdp.split("\r\n");
        String[] remoteArray = remoteOffer.split("\r\n");
        List<String> remote_audio = new ArrayList<>();
        List<String> remote_video = new ArrayList<>();
        List<String> remote_presentation = new ArrayList<>();
        List<String> common_audio = new ArrayList<>();
        List<String> common_video = new ArrayList<>();
        List<String> common_presentation = new ArrayList<>();
        List<String> ignore_audio = new ArrayList<>();
        List<String> ignore_video = new ArrayList<>();
        List<String> ignore_presentation = new ArrayList<>();
        List<String> answerArray = new ArrayList<>();
        String payload_id;
        int currentType = 0; // 0 session, 1 audio, 2 video, 3 presentation
        HashMap<String, String> remote_g7221 = new HashMap<String, String>();
        HashMap<String, String> remote_g719 = new HashMap<String, String>();
        String msg2 = "nego incoming call remote_offfer=" + remoteOffer.length();
        String bfcpip = getDefaultRemoteIP(local_sdp);
        bfcp_ip = bfcpip;
        // parse sdp lines, create mline sequence, and save the other m-lines into extmap
        List<String> mline_sequence = new ArrayList<>();
        HashMap<String, String> extmap = new HashMap<String, String>();
        int extcount = 1;
        boolean is_firstmline = true;
        boolean has_presentation = false;
        // Only the first video section is main video and any later one is presentation; BFCP
        // sections are recorded by position, and any other section is kept only as a rejected
        // copy.
        for (int i = 0; i < remoteArray.length; i++) {
            if (remoteArray[i].startsWith("m=audio")) {
                mline_sequence.add("audio");
                currentType = 1;
            } else if (remoteArray[i].startsWith("m=video")) {
                if (is_firstmline) {
                    mline_sequence.add("video");
                    currentType = 2;
                } else {
                    mline_sequence.add("presentation");
                    currentType = 3;
                    has_presentation = true;
                }
                is_firstmline = false;
            } else if (remoteArray[i].startsWith("m=") && remoteArray[i].indexOf("UDP/BFCP") < 0) {
                // The port becomes 0, and for application sections the format too, so "m=text 5000
                // RTP/AVP 98" is answered as "m=text 0 RTP/AVP 98".
                String ext_mline[] = remoteArray[i].split("\\s+");
                if (ext_mline.length >= 2) {
                    ext_mline[1] = "0";
                }
                if (ext_mline[0].startsWith("m=application") && ext_mline.length > 3) {
                    ext_mline[3] = "0";
                }
                extmap.put("i" + extcount, join(ext_mline, " ") + "\r\n");
                mline_sequence.add("i" + extcount);
                extcount++;
            } else {
                if (remoteArray[i].startsWith("m=") && remoteArray[i].indexOf("UDP/BFCP") > 0) {
                    // bfcp remote side,
                    mline_sequence.add("bfcp");
                }
            }

            if (remoteArray[i].startsWith("a=rtpmap:")) {
                String codecEntry[] = remoteArray[i].substring(9).split("\\s+");
                if (codecEntry.length == 2) {
                    if (currentType == 1) {
                        String msg1 = "nego audio codec=" + codecEntry[0] + " " + codecEntry[1];
                        // G.722.1 and G.719 names are held back until their fmtp line shows the
                        // bitrate.
                        if (remoteArray[i].contains("G7221")) {
                            // remote some g7221 codec..
                            remote_g7221.put(codecEntry[0], codecEntry[1].toUpperCase());
                        } else if (remoteArray[i].contains("G719")) {
                            remote_g719.put(codecEntry[0], codecEntry[1].toUpperCase());
                        } else {
                            remote_audio.add(codecEntry[1].toUpperCase());
                        }

                    } else if (currentType == 2) {
                        remote_video.add(codecEntry[1].toUpperCase());
                    } else if (currentType == 3) {
                        remote_presentation.add(codecEntry[1].toUpperCase());
                    }
                }
            }

            // The bitrate picks the variant name: "G7221/32000" with bitrate=24000 becomes
            // "G7221C/32000" and with bitrate=32000 "G7221B/32000", matching the upper-cased local
            // variant names; G719 uses =48000 and =32000 the same way.
            if (currentType == 1 && remoteArray[i].startsWith("a=fmtp:") && (remoteArray[i].contains("bitrate=") || remoteArray[i].contains("CBR="))) {
                String fmtpValue[] = remoteArray[i].split("\\s+")[0].split(":");
                if (fmtpValue.length == 2 && remote_g7221.containsKey(fmtpValue[1])) {
                    String g7221c = remote_g7221.get(fmtpValue[1]);
                    String g7221str = "G7221";
                    if (remoteArray[i].contains("bitrate=32000")) {
                        g7221str = "G7221B";
                    }
                    if (remoteArray[i].contains("bitrate=24000")) {
                        g7221str = "G7221C";
                    }
                    g7221c = g7221c.replace("G7221", g7221str);
                    remote_audio.add(g7221c);
                    continue;
                } else if (fmtpValue.length == 2 && remote_g719.containsKey(fmtpValue[1])) {
                    String g719c = remote_g719.get(fmtpValue[1]);
                    String g719str = "G719";
                    if (remoteArray[i].contains("=48000")) {
                        g719str = "G719B";
                    }
                    if (remoteArray[i].contains("=32000")) {
                        g719str = "G719C";
                    }
                    g719c = g719c.replace("G719", g719str);
                    remote_audio.add(g719c);
                    continue;
                }
            }

            // The two characters after "profile-level-id=" add an H.264 label next to the rtpmap
            // name: 42 gives H264_BASE and 64 H264_HIGH, with a trailing 0 when
            // packetization-mode=1 is absent, so "profile-level-id=42e01f;packetization-mode=1"
            // adds H264_BASE.
            int profile_id_pos = remoteArray[i].indexOf("profile-level-id=");
            if (profile_id_pos > 0 && remoteArray[i].length() >= profile_id_pos + 19) {
                String profile_id = remoteArray[i].substring(profile_id_pos + 17, profile_id_pos + 19);
                if (profile_id.equals("42")) {
                    String profilename = "H264_BASE";
                    if (remoteArray[i].contains("packetization-mode=1") == false) {
                        profilename = "H264_BASE0";
                    }
                    if (currentType == 2) {
                        remote_video.add(profilename);
                    }
                    if (currentType == 3) {
                        remote_presentation.add(profilename);
                    }
                }
                if (profile_id.equals("64")) {
                    String profilename = "H264_HIGH";
                    if (remoteArray[i].contains("packetization-mode=1") == false) {
                        profilename = "H264_HIGH0";
                    }
                    if (currentType == 2) {
                        remote_video.add(profilename);
                    }
                    if (currentType == 3) {
                        remote_presentation.add(profilename);
                    }
                }
            }
        }

        // check the common codecs
        for (int i = 0; i < local_audio_seq.size(); i++) {
            payload_id = (String) local_audio_seq.get(i);
            String localCodecName = local_audio_codecs.get(payload_id);
            String msg3 = "nego local audio codec=" + localCodecName;
            // if the audio codec has no channel count, also try the default one
            String channelCodecName = !localCodecName.endsWith("/1") && !localCodecName.endsWith("/2") ? localCodecName + "/1" : localCodecName;

            if (remote_audio.contains(localCodecName) || remote_audio.contains(channelCodecName)) {
                String msg1 = "nego got the common audio codecname=" + localCodecName;
                common_audio.add(payload_id);
            } else if (localCodecName.startsWith("OPUS/48000") && (remote_audio.contains("OPUS/48000") || remote_audio.contains("OPUS/48000/1"))) {
                String msg1 = "nego got the common audio codecname(2)=" + localCodecName;
                common_audio.add(payload_id);
            } else {
                ignore_audio.add(payload_id);
            }
        }

        // Local H.264 payloads carry profile labels from getLocalCapabilities, so they only match
        // a remote payload with the same label.
        for (int i = 0; i < local_video_seq.size(); i++) {
            payload_id = (String) local_video_seq.get(i);
            String localCodecName = local_video_codecs.get(payload_id);
            if (remote_video.contains(localCodecName)) {
                String msg1 = "nego the common video codecname=" + localCodecName;
                common_video.add(payload_id);
            } else {
                ignore_video.add(payload_id);
            }
        }

        for (int i = 0; i < local_presentation_seq.size(); i++) {
            payload_id = (String) local_presentation_seq.get(i);
            String localCodecName = local_presentation_codecs.get(payload_id);
            String msg = "local presentation codec=" + localCodecName;
            if (remote_presentation.contains(localCodecName)) {
                String msg1 = "nego got the common presentation codecname=" + localCodecName;
                common_presentation.add(payload_id);
            } else {
                ignore_presentation.add(payload_id);
            }
        }

        boolean nouse_audio = false;
        boolean nouse_video = false;
        boolean nouse_presentation = false;
        if (common_audio.size() == 0) {
            nouse_audio = true;
        }
        if (common_video.size() == 0) {
            nouse_video = true;
        }
        if (common_presentation.size() == 0) {
            nouse_presentation = true;
        }

        // A BFCP section already up (state 2 or 4) is reused from latest_bfcp_line and counted as
        // state 2; otherwise one is negotiated now. When the offer has no BFCP, an existing
        // connection is released.
        boolean has_mbfcp = remoteOffer.contains("UDP/BFCP ");
        String msg4 = "nego has_mbfcp=" + has_mbfcp;
        String bfcpoffer = null;
        if (has_mbfcp) {
            if (bfcp_state == 4 || bfcp_state == 2) {
                bfcpoffer = latest_bfcp_line;
                bfcp_state = 2;
            } else {
                bfcpoffer = checkAndInitialBFCPConnection(remoteOffer, has_presentation);
            }
        } else {
            if (bfcp_state == 2 || bfcp_state == 4) {
                if (bfcp_conn != null) {
                    bfcp_conn.Release();
                    bfcp_conn = null;
                }
            }
        }

        // drop the payloads whose rtx apt target is not negotiated
        is_firstmline = true;
        List<String> list = null;
        List<String> ignore_list = null;
        for (int i = 0; i < localArray.length; i++) {
            if (localArray[i].startsWith("m=audio")) {
                list = common_audio;
                ignore_list = ignore_audio;
            } else if (localArray[i].startsWith("m=video")) {
                if (is_firstmline) {
                    list = common_video;
                    ignore_list = ignore_video;
                    is_firstmline = false;
                } else {
                    list = common_presentation;
                    ignore_list = ignore_presentation;
                }
            } else if (ignore_list != null && localArray[i].startsWith("a=fmtp:")) {
                int apt_pos = localArray[i].indexOf(" apt=");
                if (apt_pos > 0) {
                    String apt_has = localArray[i].substring(apt_pos + 1);
                    String aptarray[] = apt_has.split("=");
                    if (aptarray.length == 2 && !list.contains(aptarray[1])) {
                        String linearray[] = localArray[i].split("\\s+");
                        String mapitem[] = linearray[0].split(":");
                        if (mapitem.length == 2 && list.contains(mapitem[1])) {
                            ignore_list.add(mapitem[1]);
                            list.remove(mapitem[1]);
                        }
                    }
                }
            }
        }

        // nego here
        List<String> lastRemovedList = null;
        currentType = 0;
        is_firstmline = true;
        // Kept sections keep the transport up to "RTP/AVPF " and list only common payloads, so
        // "m=audio 9 RTP/AVPF 111 0 8" with 0 and 8 common becomes "m=audio 9 RTP/AVP 0 8"; audio
        // or main video with nothing common becomes an inactive port-0 section.
        for (int i = 0; i < localArray.length; i++) {
            if (localArray[i].startsWith("m=audio")) {
                if (common_audio.size() > 0) {
                    int pos = localArray[i].indexOf("RTP/AVPF");
                    String tmp = localArray[i].substring(0, pos + 9);
                    answerArray.add(tmp.replace("AVPF", "AVP") + join(common_audio.toArray(), " "));
                    lastRemovedList = ignore_audio;
                } else {
                    answerArray.add("m=audio 0 RTP/AVPF 0 8");
                    answerArray.add("c=IN IP4 " + bfcpip);
                    answerArray.add("a=inactive");
                    answerArray.add("a=rtpmap:0 PCMU/8000");
                    answerArray.add("a=rtpmap:8 PCMA/8000");
                    lastRemovedList = ignore_audio;
                    nouse_audio = true;
                }
                currentType = 1;
            } else if (localArray[i].startsWith("m=video")) {
                if (is_firstmline) {
                    if (common_video.size() > 0) {
                        int pos = localArray[i].indexOf("RTP/AVPF");
                        String tmp = localArray[i].substring(0, pos + 9);
                        answerArray.add(tmp.replace("AVPF", "AVP") + join(common_video.toArray(), " "));
                        lastRemovedList = ignore_video;
                    } else {
                        answerArray.add("m=video 0 RTP/AVPF 100");
                        answerArray.add("c=IN IP4 " + bfcpip);
                        answerArray.add("a=inactive");
                        answerArray.add("a=rtpmap:100 H264/90000");
                        lastRemovedList = ignore_video;
                        nouse_video = true;
                    }
                    is_firstmline = false;
                    currentType = 2;
                } else {
                    // The presentation section is answered only while BFCP is not off and both
                    // sides share a codec; with BFCP off but offered, it is rejected with port 0.
                    if (bfcp_state != 3) {
                        if (has_presentation && nouse_presentation == false) {
                            int pos = localArray[i].indexOf("RTP/AVPF");
                            String tmp = localArray[i].substring(0, pos + 9);
                            answerArray.add(tmp.replace("AVPF", "AVP") + join(common_presentation.toArray(), " "));
                        }
                    } else if (has_mbfcp) {
                        answerArray.add("m=video 0 RTP/AVPF 100");
                        nouse_presentation = true;
                    }
                    lastRemovedList = ignore_presentation;
                    currentType = 3;
                }
            } else {
                // Attribute lines are skipped for sections that were replaced or not answered;
                // presentation attributes also need the peer's BFCP section.
                if (currentType == 1 && nouse_audio) {
                    continue;
                }
                if (currentType == 2 && nouse_video) {
                    continue;
                }

                if (currentType == 3 && (nouse_presentation || !has_mbfcp || bfcp_state == 3)) {
                    continue;
                }

                // Session lines: BUNDLE is dropped, our address and bandwidth go before t=, and a
                // tool line goes after it.
                if (currentType == 0) {
                    if (localArray[i].startsWith("a=group:BUNDLE")) {
                        continue;
                    }
                    if (localArray[i].startsWith("t=")) {
                        answerArray.add("c=IN IP4 " + bfcpip);
                        answerArray.add("b=AS:" + bandwidthIn);
                    }
                    answerArray.add(localArray[i]);
                    if (localArray[i].startsWith("t=")) {
                        answerArray.add("a=tools:webrtcsip 1.0");
                    }
                } else if (localArray[i].startsWith("a=mid:")) {
                    if (currentType == 2) {
                        answerArray.add("a=content:main");
                        answerArray.add("a=label:1");
                    }
                    if (currentType == 3) {
                        answerArray.add("a=content:slides");
                        answerArray.add("a=label:3");
                    }
                } else {
                    // Lines for dropped payloads go, as do ICE, candidates, header extensions,
                    // SSRCs, rtcp-mux, and feedback while RTX is off, so the answer carries only
                    // plain RTP attributes for the kept payloads.
                    if (localArray[i].startsWith("a=rtcp-fb:") || localArray[i].startsWith("a=rtpmap:") || localArray[i].startsWith("a=fmtp:")) {
                        String arraycontent[] = localArray[i].split("\\s+");
                        String subarray[] = arraycontent[0].split(":");
                        if (subarray.length == 2 && lastRemovedList.indexOf(subarray[1]) >= 0) {
                            continue;
                        }
                    }
                    int apt_pos = localArray[i].indexOf(" apt=");
                    if (apt_pos > 0) {
                        String apt_has = localArray[i].substring(apt_pos + 1);
                        String aptarray[] = apt_has.split("=");
                        if (aptarray.length == 2 && lastRemovedList.indexOf(aptarray[1]) >= 0) {
                            continue;
                        }
                    }
                    if (localArray[i].startsWith("a=candidate:") || localArray[i].startsWith("a=extmap:")) {
                        continue;
                    }
                    if (localArray[i].startsWith("a=ice-") || localArray[i].startsWith("a=rtcp-mux")) {
                        continue;
                    }
                    if (localArray[i].startsWith("a=ssrc-group:") || localArray[i].startsWith("a=ssrc:")) {
                        continue;
                    }
                    if (localArray[i].startsWith("a=rtcp-fb:") && !enable_rtx) {
                        continue;
                    }

                    if (currentType == 1) {
                        // map the G.722.1 / G.719 variant names back to the plain names
                        if (localArray[i].contains("G7221c")) {
                            answerArray.add(localArray[i].replace("G7221c", "G7221"));
                        } else if (localArray[i].contains("G7221b")) {
                            answerArray.add(localArray[i].replace("G7221b", "G7221"));
                        } else if (localArray[i].contains("G719c")) {
                            answerArray.add(localArray[i].replace("G719c", "G719"));
                        } else if (localArray[i].contains("G719b")) {
                            answerArray.add(localArray[i].replace("G719b", "G719"));
                        } else {
                            answerArray.add(localArray[i]);
                        }
                    } else {
                        answerArray.add(localArray[i]);
                    }
                }
            }
        }
        // Joined with CRLF after every line, including the last, so each slice in
        // adjustMlineSequence ends with a line break.
        String joined = join(answerArray.toArray(), "\r\n") + "\r\n";
        return adjustMlineSequence(joined, mline_sequence, bfcpoffer, extmap);
    }

    /**
     * Splits our answer into session prefix, audio, main video and remaining presentation text,
     * then emits them in the offer's order, since an answer lists sections in the order of the
     * offer: a remote order of video, audio, bfcp yields prefix, video, audio, then the BFCP
     * section. Expects an m=audio before the first m=video; sections the offer lacks are left out.
     */
    private String adjustMlineSequence(String local_sdp, List<String> mline_sequence, String bfcpoffer, HashMap<String, String> extmap) {
        // pos 0: prefix, pos 1: audio, pos 2: video, pos 3: presentation
        String splits[] = new String[4];
        int start = local_sdp.indexOf("m=audio");
        splits[0] = local_sdp.substring(0, start);
        int pos2 = local_sdp.indexOf("m=video");
        splits[1] = local_sdp.substring(start, pos2);
        int pos3 = local_sdp.indexOf("m=video", pos2 + 7);
        if (pos3 > 0) {
            splits[2] = local_sdp.substring(pos2, pos3);
            splits[3] = local_sdp.substring(pos3);
        } else {
            splits[2] = local_sdp.substring(pos2);
            splits[3] = "";
        }

        String newsdp = splits[0];
        Object[] vobj = mline_sequence.toArray();
        String msg = " nego bfcp_state=" + bfcp_state + " mlines=" + vobj.length + " result len=" + local_sdp.length();
        for (int i = 0; i < vobj.length; i++) {
            String line = (String) vobj[i];
            if (line.equals("audio")) {
                newsdp += splits[1];
            }
            if (line.equals("video")) {
                newsdp += splits[2];
            }
            if (line.equals("presentation")) {
                newsdp += splits[3];
            }
            // The BFCP slot gets our section, or a rejected port-0 application line when there is
            // none or BFCP is off.
            if (line.equals("bfcp")) {
                if (bfcpoffer != null && bfcp_state != 3) {
                    newsdp += bfcpoffer;
                } else {
                    newsdp += "m=application 0 UDP/BFCP *\r\nc=IN IP4 " + bfcp_ip + "\r\n";
                }
            }

            if (line.startsWith("i")) {
                // process extmap
                if (extmap.get(line) != null) {
                    newsdp += extmap.get(line);
                }
            }
        }

        String msg2 = "nego After negotiate:" + newsdp + " bfcp_state=" + bfcp_state;
        return newsdp;
    }

    /**
     * Rebuilds the local codec tables from our own SDP: rtpmap names are upper-cased per section,
     * and for H.264 the fmtp line replaces that name with a profile label, so "a=fmtp:102
     * ...profile-level-id=42e01f" maps payload 102 to H264_BASE or H264_BASE0. High profile is
     * always labelled H264_HIGH here, so it only matches remote payloads that had
     * packetization-mode=1.
     */
    private void getLocalCapabilities(String localSDP) {
        String[] lines = localSDP.split("\r\n");
        int currentType = 0;
        local_audio_codecs.clear();
        local_audio_seq.clear();
        local_video_codecs.clear();
        local_video_seq.clear();
        local_presentation_codecs.clear();
        local_presentation_seq.clear();
        boolean is_firstmline = true;
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].startsWith("m=audio")) {
                currentType = 1;
            }
            if (lines[i].startsWith("m=video")) {
                if (is_firstmline) {
                    currentType = 2;
                    is_firstmline = false;
                } else {
                    currentType = 3;
                }
            }

            if (lines[i].startsWith("a=rtpmap:")) {
                String codecEntry[] = lines[i].substring(9).split("\\s+");
                if (codecEntry.length == 2) {
                    if (currentType == 1) {
                        local_audio_codecs.put(codecEntry[0], codecEntry[1].toUpperCase());
                        local_audio_seq.add(codecEntry[0]);
                    } else if (currentType == 2) {
                        local_video_codecs.put(codecEntry[0], codecEntry[1].toUpperCase());
                        local_video_seq.add(codecEntry[0]);
                    } else if (currentType == 3) {
                        local_presentation_codecs.put(codecEntry[0], codecEntry[1].toUpperCase());
                        local_presentation_seq.add(codecEntry[0]);
                    }
                }
            }
            int profile_id_pos = lines[i].indexOf("profile-level-id=");
            if (profile_id_pos > 0 && lines[i].length() >= profile_id_pos + 19) {
                String profile_id = lines[i].substring(profile_id_pos + 17, profile_id_pos + 19);
                String payload = null;
                // The payload is the text between "a=fmtp:" and the first space.
                int apt_pos = lines[i].indexOf("a=fmtp:");
                if (apt_pos >= 0) {
                    int pos2 = lines[i].indexOf(' ');
                    if (pos2 > apt_pos) {
                        payload = lines[i].substring(apt_pos + 7, pos2);
                    }
                }
                if (profile_id.equals("42") && payload != null) {
                    String profilename = "H264_BASE";
                    if (lines[i].contains("packetization-mode=1") == false) {
                        profilename = "H264_BASE0";
                    }
                    if (currentType == 2) {
                        local_video_codecs.put(payload, profilename);
                    }
                    if (currentType == 3) {
                        local_presentation_codecs.put(payload, profilename);
                    }
                }
                if (profile_id.equals("64") && payload != null) {

                    if (currentType == 2) {
                        local_video_codecs.put(payload, "H264_HIGH");
                    }
                    if (currentType == 3) {
                        local_presentation_codecs.put(payload, "H264_HIGH");
                    }
                }
            }
        }
    }

    /**
     * Outgoing calls use the given bandwidth in both directions, or prefs when it is 0; incoming
     * calls keep what answerCall set. Stats start now, and the peer connection is created with an
     * empty configuration before media is requested.
     */
    private void connect(int bandwidth_out) {
        may_reinvite_heartbeat = false;
        String msg = "User-Agent:" + VCUtil.getUserAgent();
        state = SELBEMEX.State.ACTIVE;
        startUpdateStats();
        if (!is_incoming) {
            if (bandwidth_out != 0) {
                bandwidthOut = bandwidth_out;
                bandwidthIn = bandwidth_out;
            } else {
                bandwidthOut = prefs.getSipBandwidth();
                bandwidthIn = prefs.getSipBandwidth();
            }
        }
        final Map<String, Object> m = new HashMap<>();
        RTCManager.getInstance().peerConnectionInit(m, pcID, pcListener);
        getMedia(true);
    }

    /**
     * Marks the call DISCONNECTED first, closes the peer connection and media, ends the SIP call
     * only for a local hang-up, then releases BFCP, unbinds the service and resets per-call
     * fields, with BFCP back to pending and the floor ready.
     */
    public void internal_disconnect(boolean local) {
        String msg = "internal_disconnect islocal:" + local + " state:" + state;
        state = SELBEMEX.State.DISCONNECTED;
        RTCManager.getInstance().peerConnectionClose(pcID);
        RTCManager.getInstance().mediaStreamReleaseAll();
        if (local) {
            try {
                sipAidlInterface.endCall();
            } catch (Exception e) {

            }
        }

        if (bfcp_conn != null) {
            bfcp_conn.Release();
        }
        unbindService();

        stopUpdateStats();
        bfcp_conn = null;
        bfcp_state = 1;
        floor_status = 1;
        presentiontion_force_state = false;
        localsdp_forremote = null;
        bfcp_localsdp = null;
        localStream = null;
        bigStream = null;
        remoteMainVideo = null;
        localStream2 = null;
        tracks = null;
        localSdp = "";
        remoteSdp = "";
        imageCamera = false;
        current_dtmpsender = null;
        if (prefs.isPrintLogs()) {
            LogcatUtil.getInstance().stop();
        }
    }

    // ================ Pre-Operation For SDP ====================
    private String alternateLocal4SIP(String local_sdp) {
        String[] lines = local_sdp.split("\r\n");
        List<String> localArray = new ArrayList<>();
        int currentVideo = 0;
        boolean is_firstmline = true;
        bfcp_ip = getDefaultRemoteIP(local_sdp);
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].startsWith("m=audio")) {
                localArray.add(lines[i].replace("AVPF", "AVP"));
                currentVideo = 1;
            } else if (lines[i].startsWith("m=video")) {
                if (is_firstmline) {
                    is_firstmline = false;
                    currentVideo = 2;
                } else {
                    currentVideo = 3;
                }
                localArray.add(lines[i].replace("AVPF", "AVP"));
            } else {
                if (currentVideo == 0) {
                    if (lines[i].startsWith("a=group:BUNDLE")) {
                        continue;
                    }
                    if (lines[i].startsWith("t=")) {
                        localArray.add("c=IN IP4 " + bfcp_ip);
                        localArray.add("b=AS:" + bandwidthIn);
                    }
                    localArray.add(lines[i]);
                } else {

                    if (lines[i].startsWith("a=mid:")) {
                        if (currentVideo == 2) {
                            localArray.add("a=content:main");
                            localArray.add("a=label:1");
                        }
                        if (currentVideo == 3) {
                            localArray.add("a=content:slides");
                            localArray.add("a=label:3");
                        }
                        continue;
                    } else {
                        if (lines[i].startsWith("a=candidate:") || lines[i].startsWith("a=extmap:")) {
                            continue;
                        }
                        if (lines[i].startsWith("a=ice-")) {
                            continue;
                        }

                        if (lines[i].startsWith("a=ssrc-group:") || lines[i].startsWith("a=ssrc:")) {
                            continue;
                        }
                        if (lines[i].startsWith("a=rtcp-fb:") && !enable_rtx) {
                            continue;
                        }
                        if (disable_encryption && lines[i].startsWith("a=crypto:")) {
                            continue;
                        }
                    }
                    if (currentVideo == 1) {

                        // map the G.722.1 / G.719 variant names back to the plain names
                        if (lines[i].contains("G7221c")) {
                            localArray.add(lines[i].replace("G7221c", "G7221"));
                        } else if (lines[i].contains("G7221b")) {
                            localArray.add(lines[i].replace("G7221b", "G7221"));
                        } else if (lines[i].contains("G719b")) {
                            localArray.add(lines[i].replace("G719b", "G719"));
                        } else if (lines[i].contains("G719c")) {
                            localArray.add(lines[i].replace("G719c", "G719"));
                        } else {
                            localArray.add(lines[i]);
                        }
                    } else {
                        localArray.add(lines[i]);
                    }
                }
            }
        }
        String joined = join(localArray.toArray(), "\r\n") + "\r\n";
        return joined;
    }

    /**
     * The o= line carries a session version that changes with each new SDP, so dropping it lets
     * otherwise identical SDPs compare equal; the result always ends with CRLF.
     */
    private String filterOLine(String offer) {
        String[] lines = offer.split("\r\n");
        List<String> localArray = new ArrayList<>();
        for (int i = 0; i < lines.length; i++) {
            if (!lines[i].startsWith("o=") ) {
                localArray.add(lines[i]);
            }
        }

        String joined = join(localArray.toArray(), "\r\n") + "\r\n";
        return joined;
    }

    /**
     * Puts the separator only between items; an empty array gives "".
     */
    private <T> String join(T[] items, T separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            builder.append(items[i]);
            if (i != items.length - 1) {
                builder.append(separator);
            }
        }
        return builder.toString();
    }

    /**
     * Applied to every engine offer before it is stored or set.
     */
    private String mutateOfferSDP(String mutableStr) {
        String sdp = modifySdpVideoSsrcLines(mutableStr);
        sdp = adjustLocalVideoCodecs(sdp);
        return sdp;
    }

    // convert the sip sdp into one the rtc engine accepts
    private String modifySIPSDP4RTC(String offer_sdp) {
        String[] lines = offer_sdp.split("\r\n");
        int currentVideo = 0; // 1 audio, 2 video, 3 presentation
        List<String> localArray = new ArrayList<>();
        int video_ports = 0;
        int mid_id = -1;
        boolean findTypeLine = false;
        boolean findAudio = false;
        boolean miss = false;
        String defaultIP = getDefaultRemoteIP(offer_sdp);
        int bandwidthAs = 0;
        int[] cports = new int[]{0, 0, 0};
        String[] mline_ports = new String[]{"0", "0", "0"};
        HashMap<String, String> audio_g7221 = new HashMap<String, String>();
        HashMap<String, String> audio_g719 = new HashMap<String, String>();
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].startsWith("m=audio")) {
                currentVideo = 1;
                mid_id = 0;
                findAudio = true;
                miss = false;
                findTypeLine = true;
            } else if (lines[i].startsWith("m=video")) {
                // Video sections count from 1, so currentVideo is 2 for main and 3 for
                // presentation; a third video section, the second while BFCP is off, and any other
                // non-audio section are skipped with all their lines.
                video_ports++;
                currentVideo = video_ports + 1;
                miss = video_ports == 2 && bfcp_state == 3;
                if (video_ports > 2) {
                    miss = true;
                }
                findTypeLine = true;
                mid_id = video_ports;
            } else if (lines[i].startsWith("m=")) {
                miss = true;
            }

            if (miss) {
                continue;
            }

            if (lines[i].startsWith("a=extmap:")
                    || lines[i].startsWith("a=ice-") || lines[i].startsWith("a=mid:")
                    || lines[i].startsWith("a=fingerprint") || lines[i].startsWith("a=rtcp-mux")
                    || lines[i].startsWith("a=ssrc-group:") || lines[i].startsWith("a=ssrc:")
                    || (lines[i].startsWith("a=rtcp-fb:") && !enable_rtx)
                    || (disable_encryption && lines[i].startsWith("a=crypto:"))
            ) {
                continue;
            } else {

                // m=line, change the defaut port
                if (!lines[i].startsWith("m=")) {
                    // The peer's own c= line is kept and followed by a=mid; if another line comes
                    // first after the m-line, the default address and a=mid are inserted before
                    // it.
                    if (lines[i].startsWith("c=IN IP4 ")) {
                        localArray.add(lines[i]);
                        if (findTypeLine && mid_id >= 0) {
                            localArray.add("a=mid:" + mid_id);
                        }
                        findTypeLine = false;
                    } else {
                        if (findTypeLine) {
                            localArray.add("c=IN IP4 " + defaultIP);
                            localArray.add("a=mid:" + mid_id);
                            findTypeLine = false;
                        }
                        // a=rtcp ports are kept per section for the RTCP candidates built below.
                        if (lines[i].startsWith("a=rtcp:") && currentVideo >= 1 && currentVideo <= 3) {
                            String line_sections[] = lines[i].split("\\s+");
                            String tmp_sections[] = line_sections[0].split(":");
                            if (tmp_sections.length == 2) {
                                try {
                                    cports[currentVideo - 1] = Integer.parseInt(tmp_sections[1]);
                                } catch (Exception e) {
                                    cports[currentVideo - 1] = 0;
                                }
                            }
                        }

                        if (lines[i].startsWith("a=label:") && (currentVideo == 2 || currentVideo == 3)) {
                            String label_sections[] = lines[i].split("\\s+");
                            String label_section[] = label_sections[0].split(":");
                            if (label_section.length == 2) {
                                if (currentVideo == 2) {
                                    remote_main_label = label_section[1];
                                } else {
                                    remote_presentation_label = label_section[1];
                                }
                            }
                        }

                        // The largest b=AS or b=CT value lowers bandwidthOut after the loop when
                        // it is smaller.
                        if (lines[i].startsWith("b=AS:") || lines[i].startsWith("b=CT:")) {
                            String tmp[] = lines[i].split("\\s+");
                            String bufferstr[] = tmp[0].split(":");
                            try {
                                int bd = Integer.parseInt(bufferstr[1]);
                                if (bd > bandwidthAs) {
                                    bandwidthAs = bd;
                                }
                            } catch (Exception e) {
                                String msg3 = "nego exception:" + e.getMessage();
                            }
                            localArray.add(lines[i]);
                        } else {
                            if (lines[i].startsWith("a=rtpmap:") && lines[i].contains("G7221")) {
                                String[] items = lines[i].split("\\s+")[0].split(":");
                                String msg = "G7221(G719):" + items.length + " " + (items.length > 1 ? items[1] : "") + " lines[i]=" + lines[i];
                                if (items.length == 2) {
                                    audio_g7221.put(items[1], lines[i]);
                                } else {
                                    localArray.add(lines[i]);
                                }
                            } else if (lines[i].startsWith("a=rtpmap:") && lines[i].contains("G719")) {
                                String[] items = lines[i].split("\\s+")[0].split(":");
                                String msg = "G719:" + items.length + " " + (items.length > 1 ? items[1] : "") + " lines[i]=" + lines[i];
                                if (items.length == 2) {
                                    audio_g719.put(items[1], lines[i]);
                                } else {
                                    localArray.add(lines[i]);
                                }
                            } else if (lines[i].startsWith("a=fmtp:") && (lines[i].contains("bitrate=") || lines[i].contains("CBR="))) {
                                String[] items = lines[i].split("\\s+")[0].split(":");
                                String msg = "(may) G719:" + items.length + " " + (items.length > 1 ? items[1] : "") + " line=" + lines[i];
                                if (items.length == 2 && audio_g7221.containsKey(items[1])) {
                                    String oldline = audio_g7221.get(items[1]);
                                    String g7221str = "G7221";
                                    if (lines[i].contains("bitrate=32000")) {
                                        g7221str = "G7221b";
                                    }
                                    if (lines[i].contains("bitrate=24000")) {
                                        g7221str = "G7221c";
                                    }
                                    oldline = oldline.replace("G7221", g7221str);
                                    localArray.add(oldline);
                                    localArray.add(lines[i]);
                                } else if (items.length == 2 && audio_g719.containsKey(items[1])) {
                                    String oldline = audio_g719.get(items[1]);
                                    String g719str = "G719";
                                    if (lines[i].contains("=48000")) {
                                        g719str = "G719b";
                                    }
                                    if (lines[i].contains("=32000")) {
                                        g719str = "G719c";
                                    }
                                    oldline = oldline.replace("G719", g719str);
                                    localArray.add(oldline);
                                    localArray.add(lines[i]);
                                } else {
                                    localArray.add(lines[i]);
                                }
                            } else {
                                localArray.add(lines[i]);
                            }
                        }
                    }
                } else {
                    // "/TLS" is stripped from the transport and the port is saved for candidates.
                    localArray.add(lines[i].replace("/TLS", ""));
                    if (currentVideo >= 1 && currentVideo <= 3) {
                        String tmp2[] = lines[i].split("\\s+");
                        if (tmp2.length > 2) {
                            mline_ports[currentVideo - 1] = tmp2[1];
                        }
                    }
                }
            }
        }

        if (bandwidthAs != 0) {
            if (bandwidthAs < bandwidthOut) {
                bandwidthOut = bandwidthAs;
            }
        }

        // A peer that offered neither audio nor video leaves nothing to apply.
        if (!findAudio) {
            // no audio file it must be an bfcp negotiate offer.
            if (video_ports == 0) {
                return null;
            }
        }

        String msg1 = "Adjust mline findAudio = " + findAudio + " videos=" + video_ports + " rtcp_ports" + cports[0] + " label=" + remote_main_label + " plabel=" + remote_presentation_label;

        // no video m-line here, so add two fake line
        if (video_ports == 0) {
            int startid = 1;
            for (int i = startid; i <= 2; i++) {
                localArray.add("m=video 10000 RTP/AVPF 100");
                localArray.add("c=IN IP4 " + defaultIP);
                localArray.add("a=inactive");
                localArray.add("a=rtpmap:100 H264/90000");
                localArray.add("a=mid:" + i);
                localArray.add("a=" + "fmtp:100 profile-level-id=42c014;max-br=3732;max-mbps=245760;max-fs=8192;max-smbps=245760;max-fps=3000;packetization-mode=1;level-asymmetry-allowed=1");
            }
        } else {
            if (video_ports < 2 || bfcp_state == 3) {
                // no presentation
                localArray.add("m=video 10000 RTP/AVPF 100");
                localArray.add("c=IN IP4 " + defaultIP);
                localArray.add("a=inactive");
                localArray.add("a=mid:2");
                localArray.add("a=rtpmap:100 H264/90000");
                localArray.add("a=" + "fmtp:100 profile-level-id=42c014;max-br=3732;max-mbps=245760;max-fs=8192;max-smbps=245760;max-fps=3000;packetization-mode=1;level-asymmetry-allowed=1");
            }
        }
        int candi_id = 0;
        String j_local_sdp = null;

        // no audio file it must be an bfcp negotiate offer.
        if (!findAudio) {
            j_local_sdp = join(localArray.toArray(), "\r\n") + "\r\n";
            int start = j_local_sdp.indexOf("m=video ");
            if (start >= 0) {
                // the remote did not offer audio, so add audio fake line!
                j_local_sdp = j_local_sdp.substring(0, start) + "m=audio 0 RTP/AVPF 0 8\r\nc=IN IP4 " + defaultIP +
                        "\r\na=inactive\r\na=mid:0\r\na=rtpmap:0 PCMU/8000\r\na=rtpmap:8 PCMA/8000\r\n" + j_local_sdp.substring(start);
                if (j_local_sdp.contains("a=candidate:")) {
                    return j_local_sdp;
                } else {
                    String[] j_local_array = j_local_sdp.split("\r\n");
                }
            }
            return null;
        } else {
            j_local_sdp = join(localArray.toArray(), "\r\n") + "\r\n";
            if (j_local_sdp.contains("a=candidate:")) {
                return j_local_sdp;
            }

            // Host candidates follow each a=mid line for sections with a nonzero port: component 1
            // on the media port and component 2 on the a=rtcp port, or the media port plus 1, so
            // audio on port 49170 without a=rtcp gets 49170 and 49171 with foundation 1.
            // Placeholder sections keep port "0" in mline_ports and get none.
            String[] j_local_array = j_local_sdp.split("\r\n");
            localArray.clear();

            // add host candidates built from the m-line and rtcp ports
            String c_candidate = "a=candidate:";
            String candi_part_one = " 1 UDP 678678 ";
            String candi_part_two = " 2 UDP 678678 ";
            String candi_part_sec = " typ host generation 9876";

            currentVideo = 0;
            int video_count = 0;
            for (int i = 0; i < j_local_array.length; i++) {
                candi_id = 0;
                if (j_local_array[i].startsWith("m=audio")) {
                    currentVideo = 1;
                }
                if (j_local_array[i].startsWith("m=video")) {
                    video_count++;
                    currentVideo = video_count + 1;
                }
                localArray.add(j_local_array[i]);
                if (j_local_array[i].startsWith("a=mid:")) {
                    if (currentVideo >= 1 && currentVideo <= 3) {
                        if (!mline_ports[currentVideo - 1].equals("0")) {
                            candi_id = currentVideo;
                            localArray.add(c_candidate + candi_id + candi_part_one + defaultIP + " " + mline_ports[currentVideo - 1] + candi_part_sec);
                            int rtcpport = cports[currentVideo - 1];
                            if (rtcpport == 0) {
                                try {
                                    rtcpport = Integer.parseInt(mline_ports[currentVideo - 1]) + 1;
                                } catch (Exception e) {

                                }
                            }
                            localArray.add(c_candidate + candi_id + candi_part_two + defaultIP + " " + rtcpport + candi_part_sec);
                        }
                    }
                }
            }
            return join(localArray.toArray(), "\r\n") + "\r\n";
        }
    }

    /**
     * Returns the first address after "IN IP4 " that is not loopback, scanning o= and c= lines
     * alike; loopback is returned only when nothing else is found, and null when no such line
     * exists.
     */
    private String getDefaultRemoteIP(String sdp) {
        int offset = 0;
        String defaultIP = null;
        String cline = "IN IP4 ";
        int pos = 0;
        while ((pos = sdp.indexOf(cline, offset)) > 0) {
            int realstartpos = pos + cline.length();
            int endpos = sdp.indexOf("\r\n", realstartpos);
            if (endpos >= 0) {
                defaultIP = sdp.substring(realstartpos, endpos);
                if (!defaultIP.equals("127.0.0.1")) {
                    break;
                }
            } else {
                break;
            }
            offset = endpos + 2;
        }
        return defaultIP;
    }

    /**
     * Rewrites one fixed profile-level-id value and every high-profile id to fixed values, then
     * passes the main video section and, separately, the presentation section to
     * SDPTransform.uniformOfferSDPCodecsPayload with the H.264 labels; text before the first
     * m=video passes through. Searching from offset 7 skips the section's own m=video line.
     */
    private String adjustLocalVideoCodecs(String sdp) {
        String adjust = sdp.replaceAll("profile-level-id=42e01f", "profile-level-id=42e028");
        adjust = adjust.replaceAll("profile-level-id=64[0-9,a-f]+", "profile-level-id=640029");
        List<String> codecName = new ArrayList<>();
        SDPTransform.setRTXStatus(enable_rtx);
        codecName.add(CODEC_H264_PROFILE);
        codecName.add(CODEC_H264_BASE);
        codecName.add(CODEC_H264_BASE0);
        int vpos = adjust.indexOf("\r\nm=video");
        if (vpos > 0) {
            int vpos2 = vpos + 2;
            String mline1 = adjust.substring(0, vpos2);
            String mline2video = adjust.substring(vpos2);
            int vpos5 = mline2video.indexOf("\r\nm=video", 7);
            String mline3video = "";
            if (vpos5 > 0) {
                int vpos3 = vpos5 + 2;
                mline3video = mline2video.substring(vpos3);
                mline2video = mline2video.substring(0, vpos3);
            }
            mline2video = SDPTransform.uniformOfferSDPCodecsPayload(mline2video, codecName);
            if (mline3video.length() > 0) {
                codecName.remove("H265");
                mline3video = SDPTransform.uniformOfferSDPCodecsPayload(mline3video, codecName);
            }
            adjust = mline1 + mline2video + mline3video;
        }
        return adjust;
    }

    /**
     * Pins video SSRCs: the first video section uses 1000 and later ones 10000, the values
     * changePresentationStatus gives setRtpSenderParameters for main and presentation bitrate.
     * Within a section the first ssrc-group line and the four lines after it are rewritten, so
     * "a=ssrc-group:FID 111 222" becomes "a=ssrc-group:FID 1000 222" and "a=ssrc:111 cname:x"
     * becomes "a=ssrc:1000 cname:x". SAVPF becomes AVPF on m-lines and crypto lines go when
     * disabled.
     */
    public String modifySdpVideoSsrcLines(String mutableStr) {
        String[] splits = mutableStr.split("\r\n");
        boolean isVideo = false;
        boolean is_firstmline = true;
        int ssrc_lines = 0;
        List<String> newlines = new ArrayList<String>();
        String ssrc_value = "1000";
        int groupCount = 0;
        for (int i = 0; i < splits.length; i++) {
            if (splits[i].contains("m=audio")) {
                splits[i] = splits[i].replace("SAVPF", "AVPF");
                isVideo = false;
                groupCount = 0;
            }
            if (splits[i].contains("m=video")) {
                if (!is_firstmline) {
                    ssrc_value = "10000";
                }
                splits[i] = splits[i].replace("SAVPF", "AVPF");
                isVideo = true;
                is_firstmline = false;
                groupCount = 0;
                ssrc_lines = 0;
            }
            if (disable_encryption && splits[i].startsWith("a=crypto:")) {
                continue;
            }
            if (isVideo) {
                if (splits[i].contains("a=ssrc-group:")) {
                    groupCount++;
                }
                if (groupCount == 1 && ssrc_lines == 0) {
                    int position = splits[i].indexOf(" ");
                    int lastspos = splits[i].lastIndexOf(" ");
                    String newstr = splits[i].substring(0, position + 1) + ssrc_value + splits[i].substring(lastspos);
                    newlines.add(newstr);
                } else if (groupCount == 1 && ssrc_lines <= 4) {
                    int position = splits[i].indexOf(" ");
                    String newstr = splits[i].substring(0, 7) + ssrc_value + splits[i].substring(position);
                    newlines.add(newstr);
                } else {
                    newlines.add(splits[i]);
                    continue;
                }
                ssrc_lines++;
            } else {
                newlines.add(splits[i]);
            }
        }
        String mutated = join(newlines.toArray(), "\r\n") + "\r\n";
        return mutated;
    }

    // ======================= BELOW IS BFCP ===========================
    public BFCPConnection bfcp_conn;

    // floor status:
    // 0, not expecting presentation
    // 1, ready for use
    // 2, local presentation is sent
    // 3, remote presentation is received
    private void changePresentationStatus(int new_status, boolean force) {
        synchronized (presentationLock) {
            if (floor_status == 0) {
                return;
            }
            main_video_bandwidth = bandwidthOut;
            presentation_video_bandwidth = bandwidthOut / 10;
            Logging.w(TAG, "change presentation status, new_status=" + new_status +" force_state=" + presentiontion_force_state);
            if (new_status == floor_status && (!force || presentiontion_force_state)) {
                return;
            }
            floor_status = new_status;
            if (force) {
                presentiontion_force_state = true;
            }
            if (local_sdp_rtc == null) {
                Logging.w(TAG, "change presentation status, local_sdp_rtc should not be null here!");
                return;
            }

            if (remote_sdp_rtc == null) {
                Logging.w(TAG, "change presentation status, remote_sdp_rtc should not be null here!");
                return;
            }

            switch (floor_status) {
                case 1:
                    local_sdp_rtc = changePresentationDirection(local_sdp_rtc, "inactive");
                    remote_sdp_rtc = changePresentationDirection(remote_sdp_rtc, "inactive");
                    break;
                case 2:
                    local_sdp_rtc = changePresentationDirection(local_sdp_rtc, "sendonly");
                    remote_sdp_rtc = changePresentationDirection(remote_sdp_rtc, "recvonly");
                    presentation_video_bandwidth = main_video_bandwidth * 6 / 10;
                    main_video_bandwidth = bandwidthOut - presentation_video_bandwidth;
                    break;
                case 3:
                    local_sdp_rtc = changePresentationDirection(local_sdp_rtc, "recvonly");
                    remote_sdp_rtc = changePresentationDirection(remote_sdp_rtc, "sendonly");
                    break;
            }

            if (local_sdp_rtc == null || remote_sdp_rtc == null) {
                Logging.e(TAG, "local/remote sdp should not be null here!!!!");
                return;
            }


            final Map<String, String> m = new HashMap<>();
            m.put("type", "offer");
            m.put("sdp", local_sdp_rtc);
            // The bitrate limits are set even when applying the local description failed; the
            // force flag clears only in the remote answer callback.
            RTCManager.getInstance().peerConnectionSetLocalDescription(m, pcID, objects -> {
                String msg2 = "set Local Description " + (boolean) objects[0] + " main bandwidth=" + main_video_bandwidth;
                RTCManager.getInstance().changeCameraEncoderBitrate(main_video_bandwidth);
                RTCManager.getInstance().setRtpSenderParameters(pcID, 1000L, main_video_bandwidth, prefs.getFpsMax());
                RTCManager.getInstance().setRtpSenderParameters(pcID, 10000L, presentation_video_bandwidth, prefs.getFpsPresentationMax());
                if ((boolean) objects[0]) {
                    m.clear();
                    m.put("type", "answer");
                    m.put("sdp", remote_sdp_rtc);
                    RTCManager.getInstance().peerConnectionSetRemoteDescription(m, pcID, objects1 -> {
                        String msg3 = "set remote Description " + (boolean) objects1[0];
                        presentiontion_force_state = false;
                    });
                }
            });
        }
    }

    /**
     * A new TimerTask is made each time because a TimerTask cannot be scheduled twice; stats
     * refresh every 2000 ms after a 2000 ms delay.
     */
    private void startUpdateStats() {
        updateStatsTask = new TimerTask() {
            @Override
            public void run() {
                statistics.updateStats();
            }
        };
        timer.schedule(updateStatsTask, 2000, 2000);
    }

    private void stopUpdateStats() {
        if (updateStatsTask != null) {
            updateStatsTask.cancel();
            updateStatsTask = null;
        }
        statistics.clearStreamStats();
    }

    /**
     * These "local" callbacks report the peer presenting, so we switch to receiving (status 3);
     * any floor event also confirms a server connection still in state 4.
     */
    @Override
    public void localFloorTaken() {
        if (bfcp_state == 4) {
            bfcp_state = 2;
        }
        rtclistener.onPresentation(true, "remote");
        changePresentationStatus(3, false);
    }

    @Override
    public void localFloorReleased() {
        rtclistener.onPresentation(false, "remote");
        if (floor_status == 3) {
            changePresentationStatus(1, false);
        }
    }

    @Override
    public void remoteFloorTaken() {
        rtclistener.onPresentationShareState(true, "");
        changePresentationStatus(2, false);
    }

    @Override
    public void remoteFloorReleased(boolean peer) {
        if (floor_status == 2) {
            rtclistener.onPresentation(false, "remote");
            changePresentationStatus(1, false);
        }
        String msg = peer ? "disconnect by peer" : "stop successfully!";
        rtclistener.onPresentationShareState(false, msg);
    }

    @Override
    public void remoteRefuseFloorRequest() {
        String msg = "onbfcp avery floor request was refused, current floor_status=" + floor_status;
        if (floor_status == 2) {
            changePresentationStatus(1, false);
        }
        rtclistener.onPresentationShareState(false, "refused by peer!");
    }

    @Override
    public void BFCPHelloAck() {
        if (bfcp_state == 4) {
            bfcp_state = 2;
        }
    }

    // bfcp callbacks when running as server
    @Override
    public void localFloorTakenServer() {
        if (bfcp_state == 4) {
            bfcp_state = 2;
        }
        rtclistener.onPresentation(true, "remote");
        changePresentationStatus(3, false);
    }

    @Override
    public void localFloorReleasedServer() {
        rtclistener.onPresentation(false, "remote");
        if (floor_status == 3) {
            changePresentationStatus(1, false);
        }
    }

    @Override
    public void remoteFloorTakenServer() {
        rtclistener.onPresentationShareState(true, "");
        changePresentationStatus(2, false);
    }


    @Override
    public void remoteFloorReleasedServer(boolean peer) {
        if (floor_status == 2) {
            changePresentationStatus(1, false);
            rtclistener.onPresentation(false, "remote");
        }
        String msg = peer ? "disconnect by peer" : "stop successfully!";
        rtclistener.onPresentationShareState(false, msg);
    }

    @Override
    public void localFloorRequestedServer(boolean remote) {
        if (bfcp_state == 4) {
            bfcp_state = 2;
        }
        if (bfcp_conn != null) {
            bfcp_conn.grantFloor();
        }
        if (floor_status != 3) {
            rtclistener.onPresentation(true, "remote");
            changePresentationStatus(3, false);
        }
    }

    @Override
    public void localFloorRequested(boolean remote) {
        if (bfcp_state == 4) {
            bfcp_state = 2;
        }
        if (floor_status != 3) {
            changePresentationStatus(3, false);
        }
        rtclistener.onPresentation(true, "remote");
    }

    @Override
    public void remoteRefuseFloorRequestServer() {
        String msg = "onbfcp avery floor request was refused, current floor_status=" + floor_status;
        if (floor_status == 2) {
            changePresentationStatus(1, false);
        }
        rtclistener.onPresentationShareState(false, "refused by peer!");
    }

    /**
     * Binding completes later in onServiceConnected; a failure to start it is ignored.
     */
    private void bindService() {
        try {
            Intent sipIntent = new Intent(context, SIPService.class);
            context.bindService(sipIntent, sipClientConn, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {

        }
    }

    /**
     * The callback is unregistered while the binder is still usable; unbinding a connection that
     * is not bound throws IllegalArgumentException, which the outer catch absorbs.
     */
    private void unbindService() {
        try {
            if (sipAidlInterface != null) {
                try {
                    sipAidlInterface.unregisterCallback(callback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            context.unbindService(sipClientConn);
        } catch (Exception e) {

        }
    }

    // find the first free local udp port for bfcp, starting at 10038
    private void getBFCPPort() {
        int startport = 10038;
        boolean found = false;
        while (!found) {
            java.net.DatagramSocket server = null;
            try {
                server = new java.net.DatagramSocket(startport);
                server.close();
                found = true;
                bfcp_port = startport;
            } catch (Exception e) {
                e.printStackTrace();
                String msg = "getBFCPPort Exception:" + e.getMessage();
            }
            startport++;
        }
    }

    /**
     * Keeps only lines before the second m=video; that section and every section after it are
     * dropped.
     */
    private String removeSecondVideo4SIP(String local_sdp) {
        String[] lines = local_sdp.split("\r\n");
        int currentVideo = 0;
        List<String> localArray = new ArrayList<>();
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].startsWith("m=video")) {
                currentVideo++;
            }

            if (currentVideo < 2) {
                localArray.add(lines[i]);
            } else {
                continue;
            }
        }
        return join(localArray.toArray(), "\r\n") + "\r\n";
    }

    // set the direction attribute of the presentation (second video) m-line
    public String changePresentationDirection(String local_sdp, String direction) {
        if (local_sdp == null) {
            Logging.e(TAG, "sdp should not be null");
            return null;
        }
        String[] lines = local_sdp.split("\r\n");
        boolean is_firstmline = true;
        boolean is_presentation = false;
        List<String> localArray = new ArrayList<>();
        boolean has_ext = false;
        for (int i = 0; i < lines.length; i++) {

            if (lines[i].contains("m=audio")) {
                is_presentation = false;
            }

            if (lines[i].contains("m=video")) {
                if (is_firstmline) {
                    is_firstmline = false;
                } else {
                    is_presentation = true;
                }
            }

            if (is_presentation) {
                if (lines[i].startsWith("a=sendrecv") || lines[i].startsWith("a=sendonly")
                        || lines[i].startsWith("a=recvonly") || lines[i].startsWith("a=inactive")) {
                    localArray.add("a=" + direction);
                    has_ext = true;
                } else {
                    localArray.add(lines[i]);
                }
            } else {
                localArray.add(lines[i]);
            }
        }
        if (!has_ext) {
            localArray.add("a=" + direction);
        }
        String joined = join(localArray.toArray(), "\r\n") + "\r\n";
        return joined;
    }
}
