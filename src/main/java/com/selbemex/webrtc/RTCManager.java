/*
 * Sets up and drives the native WebRTC stack as one shared instance. init creates it once, and the
 * constructor queues initAsync on the ThreadUtils executor. initAsync reads SELBEMEXPreferences,
 * builds the field-trial string, picks the camera encoder by preference value and Build.MODEL, and
 * creates the main, software and presentation PeerConnectionFactory objects. Peer connections are
 * created under caller-chosen int ids and held as PeerConnectionObserver entries, local streams
 * are kept by string id, and capture work goes to GetUserMediaImpl. Most public calls hand their
 * work to the executor and answer through VCCallback. Static flags and initCastFactory must be set
 * before init.
 */
package com.selbemex.webrtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.selbemex.SELBEMEXPreferences;
import com.selbemex.VCVideoCapturer;
import com.selbemex.callbacks.AudioSamplesCallback;
import com.selbemex.callbacks.VCCallback;
import com.selbemex.listeners.PCListener;
import com.selbemex.nsthdmi.HdmiInterface;
import com.selbemex.utils.LogcatUtil;
import com.selbemex.utils.VCUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.webrtc.AudioTrack;
import org.webrtc.CameraCapturer;
import org.webrtc.CastVideoDecoderFactory;
import org.webrtc.CastVideoEncoderFactory;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.DtmfSender;
import org.webrtc.EglBase;
import org.webrtc.HDZ3VideoEncoderFactory;
import org.webrtc.MT130HDMIVideoFactory;
import org.webrtc.MT130VideoDecoderFactory;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.NSTHDMIVideoEncoderFactory;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RTSPVideoEncoderFactory;
import org.webrtc.RawH264Provider;
import org.webrtc.RtpParameters;
import org.webrtc.RtpSender;
import org.webrtc.SIPVideoEncoderFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SoftwareVideoDecoderFactory;
import org.webrtc.SoftwareVideoEncoderFactory;
import org.webrtc.SwitchVideoEncoderFactory;
import org.webrtc.UT12VideoEncoderFactory;
import org.webrtc.UVCVideoEncoderFactory;
import org.webrtc.VHDVideoEncoderFactory;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;
import org.webrtc.VideoTrack;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.FakeAudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;
import org.webrtc.audio.NST680AudioDeviceModule;
import org.webrtc.audio.NSTAudioDeviceModule;

/**
 * Holds the factories, the per-id peer connection observers and the local streams that every call
 * shares. The factories and providers are public fields, so when initAsync or dispose reassigns
 * them, any other class reading those fields sees the new value or null.
 */
public class RTCManager {

    public static final String TAG = "com.selbemex.webrtc.RTCManager";

    public static String APPLICATION_ID;

    /**
     * When true, the main factory gets a FakeAudioDeviceModule instead of the chosen audio module,
     * and the MT130 presentation factory is built with the negated flag.
     */
    public static boolean MAIN_PROCESS;

    /**
     * getInstance returns null until init has run.
     */
    public static RTCManager instance;

    public static boolean AUDIO_MODE_NORMAL = true;

    /**
     * initAsync copies this flag from preferences when it starts; before that it keeps its
     * previous value, false on the first run. It changes the RTC configuration, the encoder
     * wrapping, the encryption options and how streams are released.
     */
    public static boolean use_sip;

    /**
     * When true, peerConnectionInit and peerConnectionInitSoftware default DTLS-SRTP to off, and
     * peerConnectionInitHDMI forces it off.
     */
    public static boolean IS_SHITONG_PLATFORM;

    /**
     * When true, initAsync copies the aec3B.json asset into the files directory and names that
     * copy in a field trial.
     */
    public static boolean USE_ACE3_JSON = true;

    /**
     * Receives each sample buffer from the Java audio module. The field is read at every callback,
     * so it can be set or cleared after the factory exists; it is never called when another audio
     * module is chosen.
     */
    public AudioSamplesCallback audioSamplesCallback;

    /**
     * Set by initCastFactory and read only in the constructor, so it has effect only if it is set
     * before init.
     */
    public static boolean INIT_CAST_FACTORY;

    /**
     * Gates the UVC encoder for video encoder setting 3; when false, that setting falls back to
     * the software encoder.
     */
    public static boolean INIT_UVC;

    public static boolean isIsShitongPlatform() {
        return IS_SHITONG_PLATFORM;
    }

    public static void setIsShitongPlatform(boolean isShitongPlatform) {
        IS_SHITONG_PLATFORM = isShitongPlatform;
    }

    /**
     * Cast encoder settings stored by initCastFactory and passed to the cast encoder factory when
     * the constructor's task runs.
     */
    public static int castWidth;
    public static int castHeight;
    public static int castFramerate;
    public static int castBitrate;

    /**
     * Records the cast encoder settings and turns on the cast factory. It must be called before
     * init, because only the constructor schedules createCastPeerConnectionFactory.
     */
    public static void initCastFactory(int width, int height, int fps, int bitrate) {
        INIT_CAST_FACTORY = true;
        castWidth = width;
        castHeight = height;
        castFramerate = fps;
        castBitrate = bitrate;
    }

    public static String OEM;

    public static String DEVICE_TYPE;

    public static String VERSION_NAME;

    public static String OTA_VERSION_NAME;

    /**
     * Device encoder factory chosen by the camera setting; it also exposes raw H.264 control. It
     * stays null for settings 1 and 2, for the UVC fallback and when there is no EGL context, and
     * the PTZ and encoder-change calls go through it.
     */
    public RawH264Provider provider;

    /**
     * Raw H.264 buffers handed in by putRawH264Data. It is null until initRawH264Queue is called,
     * and while it is null incoming data is dropped.
     */
    public ConcurrentLinkedQueue<byte[]> queue;

    public CameraCapturer.VideoFrameLisener videoFrameListener;

    public Context context;

    public VCVideoCapturer vcVideoCapturer;

    /**
     * Presentation factory on the w400 model, backed by providerNST; when the camera setting is 7
     * it is the main factory itself.
     */
    public PeerConnectionFactory nstHDMIFactory;

    /**
     * Presentation factory on the MT130 model, backed by providerMT130; when the camera setting is
     * 5 it is the main factory itself.
     */
    public PeerConnectionFactory mFactoryMT130HDMI;

    public RawH264Provider providerMT130;

    /**
     * Presentation factory on the COC-T10 model, backed by providerUT12; when the camera setting
     * is 6 it is the main factory itself.
     */
    public PeerConnectionFactory mFactoryUT12;

    public RawH264Provider providerUT12;

    public RawH264Provider providerNST;

    /**
     * Encoder factory handed to the main factory. It is either the preference-chosen factory
     * itself or, in SIP mode, that factory wrapped in SIPVideoEncoderFactory; requestSipKeyFrame
     * calls through it.
     */
    public VideoEncoderFactory sipFactory;

    /**
     * Built only by createCastPeerConnectionFactory and null otherwise. In SIP mode initAsync
     * passes it as the second argument of the switch factory either way.
     */
    public VideoEncoderFactory castEncoderFactory;

    public SwitchVideoEncoderFactory switchVideoEncoderFactory;

    /**
     * Set only when setting 1 or 2 takes the hardware path; forceSoftwareVideoEncode does nothing
     * while it is null.
     */
    public DefaultVideoEncoderFactory defaultVideoEncoderFactory;

    /**
     * Cast decoder, which is also handed to the cast encoder factory; requestCastKeyFrame goes
     * through it.
     */
    public CastVideoDecoderFactory castVideoDecoderFactory;

    /**
     * Does the capture and track bookkeeping behind the track methods. It is created at the end of
     * initAsync, or earlier by setActivityContext.
     */
    public GetUserMediaImpl getUserMediaImpl;

    /**
     * Factory with only software codecs and fake audio, used by peerConnectionInitSoftware.
     */
    public PeerConnectionFactory mFactorySoftware;

    /**
     * Main factory, holding the chosen encoder, decoder and audio module; peerConnectionInit,
     * getUserMedia and the AEC dump calls use it.
     */
    public PeerConnectionFactory mFactory;

    /**
     * Cast factory; it stays null unless initCastFactory was called before init, and
     * peerConnectionInitCast uses it.
     */
    public PeerConnectionFactory mFactoryCast;

    /**
     * Local streams keyed by stream id. A ConcurrentHashMap lets mediaStreamReleaseAll iterate
     * while entries are being removed.
     */
    public final Map<String, MediaStream> localStreams;

    /**
     * Observers keyed by the int id given to one of the peerConnectionInit methods; each one holds
     * its PeerConnection and its remote streams and tracks.
     */
    public final SparseArray<PeerConnectionObserver> mPeerConnectionObservers;

    /**
     * Drops the activity, the capturer and the frame listener, but leaves factories, streams and
     * peer connections alive. getUserMediaImpl must already exist, or this throws
     * NullPointerException.
     */
    public void release() {
        getUserMediaImpl.setActivity(null);
        vcVideoCapturer = null;
        videoFrameListener = null;
    }

    public static RTCManager getInstance() {
        return instance;
    }

    /**
     * Creates GetUserMediaImpl from the stored context if initAsync has not yet done so, then
     * gives it the activity. initAsync replaces getUserMediaImpl with a new instance at its end,
     * so call this after setup has finished for the activity to stick.
     */
    public void setActivityContext(Context activity) {
        if (getUserMediaImpl == null) {
            getUserMediaImpl = new GetUserMediaImpl(context);
        }
        getUserMediaImpl.setActivity(activity);
    }

    public Context getContext() {
        return context;
    }

    public void setVCVideoCapturer(VCVideoCapturer capturer) {
        vcVideoCapturer = capturer;
    }

    /**
     * Looks up a stream by id, first among local streams and then in each observer's remote
     * streams in index order. The first match wins, and null means the id was found nowhere.
     */
    public MediaStream getStreamForReactTag(String streamId) {
        MediaStream stream = localStreams.get(streamId);
        if (stream == null) {
            int size = mPeerConnectionObservers.size();
            for (int i = 0; i < size; i++) {
                PeerConnectionObserver pco = mPeerConnectionObservers.valueAt(i);
                if ((stream = pco.remoteStreams.get(streamId)) != null)
                    break;
            }
        }
        return stream;
    }

    /**
     * Searches only each observer's SIP tracks, not local or remote tracks, and returns the first
     * match or null.
     */
    public MediaStreamTrack getTrackForReactTag(String trackId) {
        MediaStreamTrack track = null;

        int size = mPeerConnectionObservers.size();
        for (int i = 0; i < size; i++) {
            PeerConnectionObserver pco = mPeerConnectionObservers.valueAt(i);
            if ((track = pco.SIPTracks.get(trackId)) != null)
                break;
        }
        return track;
    }


    /**
     * Copies each entry as a key/value pair. The raw maps arrive unchecked, so a non-String key or
     * value throws ClassCastException here.
     */
    private void parseConstraints(Map<String, String> src, List<MediaConstraints.KeyValuePair> dst) {
        for (Map.Entry<String, String> entry : src.entrySet()) {
            dst.add(new MediaConstraints.KeyValuePair(entry.getKey(), entry.getValue()));
        }
    }

    /**
     * Treats the whole map as mandatory constraints, so the offer and answer calls expect flat
     * key/value entries rather than the nested "mandatory" key that parseMediaConstraints reads. A
     * null map throws NullPointerException.
     */
    private MediaConstraints parseMandatory(Map mandatory) {
        MediaConstraints constraints = new MediaConstraints();
        parseConstraints(mandatory, constraints.mandatory);
        return constraints;
    }

    /**
     * Reads "mandatory" as one map and "optional" as a list of maps; other value types under those
     * keys, and list items that are not maps, are skipped. For example, {mandatory: {a: b},
     * optional: [{c: d}, 5]} gives one mandatory pair and one optional pair.
     */
    public MediaConstraints parseMediaConstraints(Map constraintsMap) {
        MediaConstraints constraints = new MediaConstraints();
        if (constraintsMap.get("mandatory") != null && constraintsMap.get("mandatory") instanceof Map) {
            parseConstraints((Map) constraintsMap.get("mandatory"), constraints.mandatory);
        }
        if (constraintsMap.get("optional") != null && constraintsMap.get("optional") instanceof ArrayList) {
            ArrayList optional = (ArrayList) constraintsMap.get("optional");
            int size = optional.size();
            for (int i = 0; i < size; i++) {
                if (optional.get(i) instanceof Map) {
                    parseConstraints((Map) optional.get(i), constraints.optional);
                }
            }
        }
        return constraints;
    }

    /**
     * Builds the configuration in three steps: ICE servers from the map, jitter-buffer defaults
     * from preferences, then each recognised map key overriding the default. Numeric keys are cast
     * with (int) and flag keys with (boolean), so they must hold Integer and Boolean objects or
     * the cast throws.
     */
    private PeerConnection.RTCConfiguration parseRTCConfiguration(Map rtcConfigMap) {
        ArrayList<Map> iceServersArray = null;

        if (rtcConfigMap != null) {
            iceServersArray = (ArrayList<Map>) rtcConfigMap.get("iceServers");
        }

        SELBEMEXPreferences preferences = new SELBEMEXPreferences(context);
        List<PeerConnection.IceServer> iceServers = createIceServers(iceServersArray);

        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(iceServers);

        // Preference values go in first so that positive values from the map further down can
        // replace them.
        rtcConfig.audioJitterBufferMaxPackets = preferences.getAudioJitterBufferMaxPackets();
        rtcConfig.audioJitterBufferFastAccelerate = preferences.isAudioJitterBufferFastAccelerate();


        // With a null map only the ICE list and the jitter-buffer preferences apply; the SIP
        // settings further down are never reached.
        if (rtcConfigMap == null) {
            return rtcConfig;
        }

        // Each string key is read only when present and matched against the names listed; an
        // unmatched name leaves the previous value in place.
        if (rtcConfigMap.get("iceTransportPolicy") != null) {
            String iceTransportPolicy = (String) rtcConfigMap.get("iceTransportPolicy");
            if (iceTransportPolicy != null) {
                switch (iceTransportPolicy) {
                    case "relay":
                        rtcConfig.iceTransportsType = PeerConnection.IceTransportsType.RELAY;
                        break;
                    case "nohost":
                        rtcConfig.iceTransportsType = PeerConnection.IceTransportsType.NOHOST;
                        break;
                    case "all":
                        rtcConfig.iceTransportsType = PeerConnection.IceTransportsType.ALL;
                        break;
                    case "none":
                        rtcConfig.iceTransportsType = PeerConnection.IceTransportsType.NONE;
                        break;
                    default:
                        break;
                }
            }
        }

        if (rtcConfigMap.get("bundlePolicy") != null) {
            String bundlePolicy = (String) rtcConfigMap.get("bundlePolicy");
            if (bundlePolicy != null) {
                switch (bundlePolicy) {
                    case "balanced":
                        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.BALANCED;
                        break;
                    case "max-compat":
                        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXCOMPAT;
                        break;
                    case "max-bundle":
                        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
                        break;
                    default:
                        break;
                }
            }
        }
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.BALANCED;

        if (rtcConfigMap.get("rtcpMuxPolicy") != null) {
            String rtcpMuxPolicy = (String) rtcConfigMap.get("rtcpMuxPolicy");

            if (rtcpMuxPolicy != null) {
                switch (rtcpMuxPolicy) {
                    case "negotiate":
                        rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.NEGOTIATE;
                        break;
                    case "require":
                        rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
                        break;
                    default:
                        break;
                }
            }
        }



        // The SIP block comes after rtcpMuxPolicy, so in SIP mode RTCP mux is always negotiated
        // whatever the map asked. tcpCandidatePolicy and presumeWritableWhenFullyRelayed are
        // parsed later, so the map can still change those two.
        if (use_sip) {
            rtcConfig.presumeWritableWhenFullyRelayed = true;
            rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
            rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
            rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.NEGOTIATE;
        }



        if (rtcConfigMap.get("iceCandidatePoolSize") != null) {
            int iceCandidatePoolSize = (int) rtcConfigMap.get("iceCandidatePoolSize");

            // A zero or negative pool size is ignored, leaving the library default.
            if (iceCandidatePoolSize > 0) {
                rtcConfig.iceCandidatePoolSize = iceCandidatePoolSize;
            }
        }

        if (rtcConfigMap.get("tcpCandidatePolicy") != null) {
            String tcpCandidatePolicy = (String) rtcConfigMap.get("tcpCandidatePolicy");

            if (tcpCandidatePolicy != null) {
                switch (tcpCandidatePolicy) {
                    case "enabled":
                        rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.ENABLED;
                        break;
                    case "disabled":
                        rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
                        break;
                    default:
                        break;
                }
            }
        }

        // Only the exact string "enabled" has an effect, and it sets a process-wide field trial
        // rather than a field of rtcConfig.
        if (rtcConfigMap.get("disableH264HWDecoder") != null) {
            String disableH264HWDecoder = (String) rtcConfigMap.get("disableH264HWDecoder");

            if (disableH264HWDecoder != null && disableH264HWDecoder.equals("enabled")) {
                PeerConnectionFactory.initializeFieldTrials("WebRTC-disableH264HWDecoder/Enabled/");
            }
        }

        if (rtcConfigMap.get("candidateNetworkPolicy") != null) {
            String candidateNetwork = (String) rtcConfigMap.get("candidateNetworkPolicy");
            if (candidateNetwork != null) {
                switch (candidateNetwork) {
                    case "all":
                        rtcConfig.candidateNetworkPolicy = PeerConnection.CandidateNetworkPolicy.ALL;
                        break;
                    case "low_cost":
                        rtcConfig.candidateNetworkPolicy = PeerConnection.CandidateNetworkPolicy.LOW_COST;
                        break;
                    default:
                        break;
                }
            }
        }

        if (rtcConfigMap.get("keyType") != null) {
            String keyType = (String) rtcConfigMap.get("keyType");
            if (keyType != null) {
                switch (keyType) {
                    case "RSA":
                        rtcConfig.keyType = PeerConnection.KeyType.RSA;
                        break;
                    case "ECDSA":
                        rtcConfig.keyType = PeerConnection.KeyType.ECDSA;
                        break;
                    default:
                        break;
                }
            }
        }

        if (rtcConfigMap.get("continualGatheringPolicy") != null) {
            String continualGatheringPolicy = (String) rtcConfigMap.get("continualGatheringPolicy");

            if (continualGatheringPolicy != null) {
                switch (continualGatheringPolicy) {
                    case "gather_continually":
                        rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
                        break;
                    case "gather_once":
                        rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_ONCE;
                        break;
                    default:
                        break;
                }
            }
        }

        if (rtcConfigMap.get("audioJitterBufferMaxPackets") != null) {
            int audioJitterBufferMaxPackets = (int) rtcConfigMap.get("audioJitterBufferMaxPackets");

            // Only a positive value replaces the max packet count taken from preferences.
            if (audioJitterBufferMaxPackets > 0) {
                rtcConfig.audioJitterBufferMaxPackets = audioJitterBufferMaxPackets;
            }
        }

        // Passed through unchecked, so zero or negative values are kept as given.
        if (rtcConfigMap.get("iceConnectionReceivingTimeout") != null) {
            rtcConfig.iceConnectionReceivingTimeout = (int) rtcConfigMap.get("iceConnectionReceivingTimeout");
        }

        if (rtcConfigMap.get("iceBackupCandidatePairPingInterval") != null) {
            rtcConfig.iceBackupCandidatePairPingInterval = (int) rtcConfigMap.get("iceBackupCandidatePairPingInterval");
        }

        // The value must be a Boolean object; a String such as "true" makes the cast throw.
        if (rtcConfigMap.get("audioJitterBufferFastAccelerate") != null) {
            rtcConfig.audioJitterBufferFastAccelerate = (boolean) rtcConfigMap.get("audioJitterBufferFastAccelerate");
        }

        if (rtcConfigMap.get("pruneTurnPorts") != null) {
            rtcConfig.pruneTurnPorts = (boolean) rtcConfigMap.get("pruneTurnPorts");
        }

        if (rtcConfigMap.get("presumeWritableWhenFullyRelayed") != null) {
            rtcConfig.presumeWritableWhenFullyRelayed = (boolean) rtcConfigMap.get("presumeWritableWhenFullyRelayed");
        }

        return rtcConfig;
    }

    /**
     * Creates the singleton only once; later calls with another context are ignored, and the first
     * context stays in use.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (RTCManager.class) {
                if (instance == null) {
                    instance = new RTCManager(context);
                }
            }
        }
    }

    /**
     * Sets the context and empty collections at once, then queues the factory setup. Until the
     * executor has run initAsync, every factory and getUserMediaImpl is null.
     */
    public RTCManager(Context context) {
        this.context = context;
        mPeerConnectionObservers = new SparseArray<>();
        localStreams = new ConcurrentHashMap<>();

        LogcatUtil.init(context);

        // This branch needs initCastFactory to have run before init. The cast task is queued ahead
        // of initAsync, which reads castEncoderFactory when it builds the SIP switch factory.
        if (INIT_CAST_FACTORY) {
            ThreadUtils.runOnExecutor(() ->
                    createCastPeerConnectionFactory(castWidth, castHeight, castFramerate, castBitrate)
            );
        }

        ThreadUtils.runOnExecutor(this::initAsync);
    }



    /**
     * Builds the cast factory from fake audio, the cast decoder and a cast encoder that also holds
     * that decoder. It calls initialize itself because it is queued before initAsync and cannot
     * count on initAsync's initialize call having happened.
     */
    private void createCastPeerConnectionFactory(int width, int height, int framerate, int bitrate) {

        EglBase.Context egl = EglUtils.getRootEglBaseContext();

        PeerConnectionFactory.initialize(
                PeerConnectionFactory.InitializationOptions.builder(context).setEnableInternalTracer(true).createInitializationOptions()
        );

        castVideoDecoderFactory = new CastVideoDecoderFactory(egl);
        castEncoderFactory = new CastVideoEncoderFactory(egl, castVideoDecoderFactory, width, height, framerate, bitrate);

        mFactoryCast = PeerConnectionFactory.builder()
                .setVideoEncoderFactory(castEncoderFactory)
                .setVideoDecoderFactory(castVideoDecoderFactory)
                .setAudioDeviceModule(new FakeAudioDeviceModule(context))
                .createPeerConnectionFactory();
    }



    /**
     * Reads only the "urls" entry of each server map, and that entry must be a single String; no
     * other entry of the map is read. A null array yields an empty list.
     */
    private List<PeerConnection.IceServer> createIceServers(ArrayList<Map> iceServersArray) {
        int iceServersArraySize = iceServersArray == null ? 0 : iceServersArray.size();
        List<PeerConnection.IceServer> iceServers = new ArrayList<>(iceServersArraySize);

        if (iceServersArray != null) {
            for (int i = 0; i < iceServersArray.size(); i++) {
                String urlStr = (String) iceServersArray.get(i).get("urls");
                iceServers.add(new PeerConnection.IceServer(urlStr));
            }
        }

        return iceServers;
    }

    /**
     * Drops the buffer when no queue is active; otherwise appends it for whichever reader takes
     * the queue through getQueue.
     */
    public void putRawH264Data(byte[] bytes) {
        if (queue != null)
            queue.add(bytes);
    }


    public void setVideoFrameListener(CameraCapturer.VideoFrameLisener videoFrameListener) {
        this.videoFrameListener = videoFrameListener;
    }

    /**
     * Checks local tracks through GetUserMediaImpl first, then each observer's remote tracks; the
     * first match wins.
     */
    private MediaStreamTrack getTrack(String trackId) {
        MediaStreamTrack track = getLocalTrack(trackId);

        if (track == null) {

            int size = mPeerConnectionObservers.size();
            for (int i = 0; i < size; i++) {
                PeerConnectionObserver pco = mPeerConnectionObservers.valueAt(i);
                track = pco.remoteTracks.get(trackId);

                if (track != null)
                    break;
            }
        }

        return track;
    }

    /**
     * Runs on the executor, from the constructor and again from reset. The order of steps matters:
     * field trials are collected before PeerConnectionFactory.initialize, encoder and decoder are
     * chosen before any factory is built, and presentation fields are aliased to the main factory
     * only after it exists.
     */
    private void initAsync() {

        SELBEMEXPreferences preferences = new SELBEMEXPreferences(context);

        // Copied into the static flag so that later calls such as parseRTCConfiguration and
        // mediaStreamReleaseAsync follow the current preference.
        use_sip = preferences.isSipEnable();


        // The copied asset supplies the default image path when preferences hold none yet.
        VCUtil.copyAssetsFileToFilesDir(context, "close_video.png");

        if (TextUtils.isEmpty(preferences.getImageFilePath())){
            preferences.setImageFilePath(context.getFilesDir() + "/close_video.png");
        }

        VideoEncoderFactory normalFactory = null;
        // Field trials are collected as consecutive Name/Value/ entries and passed to initialize
        // in one string.
        StringBuilder fieldTrialsBuilder = new StringBuilder();

        if(USE_ACE3_JSON) {
            VCUtil.copyAssetsFileToFilesDir(context, "aec3B.json");
            // The '/' character separates field-trial names and values, so the path is written
            // with '$' where its slashes would be.
            String jsonPath = "$data$data$" + context.getPackageName() + "$files$aec3B.json";
            fieldTrialsBuilder.append("WebRTC-ZJAec3Adjust/Enabled-" + jsonPath + "/");
        }

        // These three models get the same audio trials, except that MT130 takes the Agc2 trial and
        // the others the AgcAnalog trial. The forced-delay trial carries the preference value, so
        // 120 gives ZJ-AudioForceDelay/Enabled-120/.
        if(Build.MODEL.equals("MT130") || Build.MODEL.equals("COC-T10")|| Build.MODEL.equals("MRUT33")) {
            fieldTrialsBuilder.append("ZJ-Meeting-Audio/Enabled/");
            fieldTrialsBuilder.append("ZJ-Meeting-Audio-SlowAdjust/Enabled/");
            if(Build.MODEL.equals("MT130")) {
                fieldTrialsBuilder.append("ZJ-Meeting-Agc2/Enabled/");
            } else {
                fieldTrialsBuilder.append("ZJ-Meeting-AgcAnalog/Enabled/");
            }
            fieldTrialsBuilder.append("ZJ-UseAdaptiveEchoDecay/Enabled/");

            if(preferences.isAudioForceDelay()) {
                fieldTrialsBuilder.append("ZJ-AudioForceDelay/Enabled-" + preferences.getAudioForceDelayValue() + "/");
            }
        }

        if(preferences.isSipEnable()) {
            fieldTrialsBuilder.append("ZJ-SIP-AudioCodecs/Enabled/");
        }

        fieldTrialsBuilder.append("WebRTC-Audio-NewOpusPacketLossRateOptimization/Enabled-30-50-1.2/");

        if(preferences.isPrintDUMPAudio()){
            String audioDump = "$sdcard$" + context.getPackageName() + "DUMPAudio";
            fieldTrialsBuilder.append("WebRTC-ZJ-DUMPAudio/Enabled-" + audioDump + "/");
        }


        if(preferences.isDisableFrameDropper()){
            fieldTrialsBuilder.append("WebRTC-FrameDropper/Disabled/");
        }

        // Setting 4 is the same value that selects the RTSP encoder in the switch below.
        if(preferences.getVideoEncoder() == 4){
            fieldTrialsBuilder.append("ZJ-rtsp-forceudp/Enabled/");
        }

        if(preferences.isForceDupPackets()){
        }

        if(Build.MODEL.equals("w400")){
            fieldTrialsBuilder.append("WebRTC-FilterDS680InternalNetwork/Enabled/");
        }

        // Called once per initAsync run with the complete trial string.
        PeerConnectionFactory.initialize(
                PeerConnectionFactory.InitializationOptions.builder(context)
                    .setEnableInternalTracer(true)
                    .setFieldTrials(fieldTrialsBuilder.toString())
                    .createInitializationOptions()
        );

        // A null EGL context skips every hardware and device-specific factory, so software codecs
        // are used for both encoding and decoding.
        EglBase.Context egl = EglUtils.getRootEglBaseContext();
        VideoDecoderFactory decoderFactory;
        // encoder factory used for the HDMI presentation stream on the supported devices
        VideoEncoderFactory softFactoryMT130HDMI = null;

        // Cleared on every run, so the SIP branch below always builds a fresh wrapper, including
        // after reset.
        sipFactory = null;
        int videoEncoder = preferences.getVideoEncoder();
        if (egl != null) {
            // Maps the numeric encoder preference to a factory, and each device case also stores
            // that factory as provider for the PTZ and encoder-change calls. A value not listed
            // leaves normalFactory null, and that null is what reaches sipFactory.
            switch (videoEncoder){
                case 1:
                case 2:{

                    // The hardware path uses DefaultVideoEncoderFactory, passing true as its
                    // second argument only for setting 2, and keeps it for
                    // forceSoftwareVideoEncode.
                    if(preferences.isEnableH264HardwareEncoder()){
                        normalFactory = new DefaultVideoEncoderFactory(egl, videoEncoder == 2, true);
                        defaultVideoEncoderFactory = (DefaultVideoEncoderFactory) normalFactory;
                    } else {
                        normalFactory = new SoftwareVideoEncoderFactory();
                    }
                    break;
                }
                case 3:{

                    // Without INIT_UVC, setting 3 uses software encoding and provider keeps its
                    // previous value.
                    if(INIT_UVC) {

                        UVCVideoEncoderFactory uvcVideoEncoderFactory = new UVCVideoEncoderFactory(
                                egl,
                                null,
                                preferences.getVideoWidthCamera(),
                                preferences.getVideoHeightCamera(),
                                preferences.getFpsCamera(),
                                preferences.getBandwidthCamera(),
                                (byte) 0
                        );

                        normalFactory = uvcVideoEncoderFactory;
                        provider = uvcVideoEncoderFactory;
                    } else {
                        normalFactory = new SoftwareVideoEncoderFactory();
                    }

                    break;
                }
                case 4:{

                    RTSPVideoEncoderFactory encoderFactory = new RTSPVideoEncoderFactory(
                            egl,
                            preferences.getRtspURL(),
                            preferences.getVideoWidthCamera(),
                            preferences.getVideoHeightCamera(),
                            preferences.getFpsCamera()
                    );

                    normalFactory = encoderFactory;
                    provider = encoderFactory;

                    break;
                }
                case 5:{

                    MT130HDMIVideoFactory mt130HDMIVideoFactory = new MT130HDMIVideoFactory(
                            preferences.getVideoWidthCamera(),
                            preferences.getVideoHeightCamera(),
                            preferences.getFpsCamera(),
                            preferences.getBandwidthCamera()
                    );

                    normalFactory = mt130HDMIVideoFactory;
                    provider = mt130HDMIVideoFactory;

                    break;
                }
                case 6:
                case 10:{

                    boolean startHDMI;
                    // Setting 10 passes 1 as the first UT12 argument and setting 6 passes 0; every
                    // other argument comes from the camera preferences.
                    if(videoEncoder == 10) {
                        startHDMI = true;
                    } else {
                        startHDMI = false;
                    }

                    UT12VideoEncoderFactory ut12VideoFactory = new UT12VideoEncoderFactory(
                            startHDMI ? 1 : 0,
                            preferences.getVideoWidthCamera(),
                            preferences.getVideoHeightCamera(),
                            preferences.getFpsCamera(),
                            preferences.getBandwidthCamera()
                    );

                    normalFactory = ut12VideoFactory;
                    provider = ut12VideoFactory;

                    break;
                }
                case 7:{

                    HdmiInterface aVProcessor = new HdmiInterface(context);
                    
                    NSTHDMIVideoEncoderFactory nstHDMIVideoEncoderFactory = new NSTHDMIVideoEncoderFactory(
                            egl,
                            "rtsp://10.10.10.10/live.sdppcm",
                            aVProcessor,
                            preferences.getVideoWidthCamera(),
                            preferences.getVideoHeightCamera(),
                            preferences.getFpsCamera(),
                            preferences.getBandwidthCamera()
                    );

                    normalFactory = nstHDMIVideoEncoderFactory;
                    provider = nstHDMIVideoEncoderFactory;

                    break;
                }
                case 8:
                case 9:{
                    VHDVideoEncoderFactory factory = new VHDVideoEncoderFactory(egl, null, true,
                            preferences.getVideoWidthCamera(),
                            preferences.getVideoHeightCamera(),
                            preferences.getFpsCamera(),
                            preferences.getBandwidthCamera()
                    );

                    normalFactory = factory;
                    provider = factory;

                    break;
                }

                case 11:{

                    HDZ3VideoEncoderFactory  hdz3VideoEncoderFactory = new HDZ3VideoEncoderFactory(
                            egl,
                            true,
                            preferences.getVideoWidthCamera(),
                            preferences.getVideoHeightCamera(),
                            preferences.getFpsCamera(),
                            preferences.getBandwidthCamera()
                    );

                    normalFactory = hdz3VideoEncoderFactory;
                    provider = hdz3VideoEncoderFactory;

                    break;
                }

            }

            // MT130 uses its own decoder factory. Other models use the default decoder, and a
            // preference can tell it to avoid hardware H.264 decoding.
            if(Build.MODEL.equals("MT130")){
                decoderFactory = new MT130VideoDecoderFactory(egl, false);
            } else {
                decoderFactory = new DefaultVideoDecoderFactory(egl, preferences.isDisableH264HardwareDecoder());
            }

            // Each of these models gets a separate presentation factory, with fake audio and the
            // presentation-capture preferences. The exception is when the camera setting already
            // selected that same device (5, 6 or 7); that case is aliased after mFactory is built.
            if(Build.MODEL.equals("MT130")) {
                if (videoEncoder != 5) {

                    MT130HDMIVideoFactory mt130HDMIVideoFactory = new MT130HDMIVideoFactory(
                            preferences.getVideoPresentationWidthCapture(),
                            preferences.getVideoPresentationHeightCapture(),
                            preferences.getFpsPresentationCapture(),
                            preferences.getBandwidthPresentation(),
                            !MAIN_PROCESS
                    );

                    softFactoryMT130HDMI = mt130HDMIVideoFactory;
                    providerMT130 = mt130HDMIVideoFactory;

                    mFactoryMT130HDMI = PeerConnectionFactory.builder()
                            .setVideoEncoderFactory(softFactoryMT130HDMI)
                            .setVideoDecoderFactory(decoderFactory)
                            .setAudioDeviceModule(new FakeAudioDeviceModule(context))
                            .createPeerConnectionFactory();
                }
            } else if(Build.MODEL.equals("COC-T10")) {
                if (videoEncoder != 6) {
                    // The frame rate passed is one below the preference, so 30 becomes 29.
                    UT12VideoEncoderFactory ut12VideoFactory = new UT12VideoEncoderFactory(
                            0,
                            preferences.getVideoPresentationWidthCapture(),
                            preferences.getVideoPresentationHeightCapture(),
                            preferences.getFpsPresentationCapture() - 1,
                            preferences.getBandwidthPresentation()
                    );

                    softFactoryMT130HDMI = ut12VideoFactory;
                    providerUT12 = ut12VideoFactory;

                    mFactoryUT12 = PeerConnectionFactory.builder()
                            .setVideoEncoderFactory(softFactoryMT130HDMI)
                            .setVideoDecoderFactory(decoderFactory)
                            .setAudioDeviceModule(new FakeAudioDeviceModule(context))
                            .createPeerConnectionFactory();
                }
            }else if(Build.MODEL.equals("w400")){
                if(videoEncoder != 7) {

                    HdmiInterface aVProcessor = new HdmiInterface(context);

                    // The frame rate passed is two below the preference, so 30 becomes 28.
                    NSTHDMIVideoEncoderFactory nstHDMIVideoEncoderFactory = new NSTHDMIVideoEncoderFactory(
                            egl,
                            "rtsp://10.10.10.10/live.sdppcm",
                            aVProcessor,
                            preferences.getVideoPresentationWidthCapture(),
                            preferences.getVideoPresentationHeightCapture(),
                            preferences.getFpsPresentationCapture() - 2,
                            preferences.getBandwidthPresentation()
                    );

                    softFactoryMT130HDMI = nstHDMIVideoEncoderFactory;
                    providerNST = nstHDMIVideoEncoderFactory;

                    nstHDMIFactory = PeerConnectionFactory.builder()
                            .setVideoEncoderFactory(softFactoryMT130HDMI)
                            .setVideoDecoderFactory(decoderFactory)
                            .setAudioDeviceModule(new FakeAudioDeviceModule(context))
                            .createPeerConnectionFactory();
                }
            }

        } else {
            // With no EGL context there is no presentation factory, and softFactoryMT130HDMI stays
            // null.
            normalFactory = new SoftwareVideoEncoderFactory();
            decoderFactory = new SoftwareVideoDecoderFactory();
        }

        // In SIP mode the chosen encoder is wrapped together with a switch factory that pairs a
        // second encoder with the cast encoder. On the three presentation models the second
        // encoder is the presentation factory built above, which is null when the camera setting
        // already chose that device; on other models it is a new DefaultVideoEncoderFactory.
        if(use_sip) {
            if(sipFactory == null) {
                if (Build.MODEL.equals("COC-T10") || Build.MODEL.equals("MT130") || Build.MODEL.equals("w400")) {
                    switchVideoEncoderFactory = new SwitchVideoEncoderFactory(softFactoryMT130HDMI, castEncoderFactory);
                } else {
                    switchVideoEncoderFactory = new SwitchVideoEncoderFactory(new DefaultVideoEncoderFactory(egl, false, true), castEncoderFactory);
                }

                sipFactory = new SIPVideoEncoderFactory(normalFactory, switchVideoEncoderFactory);
            }
        } else {
            // Without SIP the chosen encoder is used directly, so sipFactory and normalFactory are
            // the same object.
            sipFactory = normalFactory;
        }

        PeerConnectionFactory.Builder builder = PeerConnectionFactory.builder()
                .setVideoEncoderFactory(sipFactory)
                .setVideoDecoderFactory(decoderFactory);

        // SIP mode turns off encryption for every connection made by the main factory.
        if (use_sip) {
            PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
            options.disableEncryption = true;
            builder.setOptions(options);
        }

        AudioDeviceModule deviceModule;

        // w400 gets NST680AudioDeviceModule, and otherwise the OpenSL ES preference picks
        // NSTAudioDeviceModule. In every other case the Java module forwards recorded samples to
        // audioSamplesCallback.
        if(Build.MODEL.equals("w400")){
            deviceModule = new NST680AudioDeviceModule(context);
        } else if(preferences.isUseOpenslES()) {
            deviceModule = new NSTAudioDeviceModule(context);
        } else {
            deviceModule = JavaAudioDeviceModule.builder(context)
                    .setSamplesReadyCallback(javaAudioDeviceSamplesReadyCallback -> {
                        if (audioSamplesCallback != null) {
                            audioSamplesCallback.onAudioSamples(javaAudioDeviceSamplesReadyCallback);
                        }
                    }).createAudioDeviceModule();
        }

        // In the main process the module chosen above is not attached, and the factory gets fake
        // audio instead.
        if(MAIN_PROCESS) {
            builder.setAudioDeviceModule(new FakeAudioDeviceModule(context));
        } else {
            builder.setAudioDeviceModule(deviceModule);
        }

        mFactory = builder.createPeerConnectionFactory();

        // When the camera setting already targets the presentation device, the presentation fields
        // point at the main factory and provider, so peerConnectionInitHDMI ends up using
        // mFactory.
        if(Build.MODEL.equals("MT130")){
            if(videoEncoder == 5){
                providerMT130 = provider;
                mFactoryMT130HDMI = mFactory;
            }
        }else if(Build.MODEL.equals("COC-T10")){
            if(videoEncoder == 6){
                providerUT12 = provider;
                mFactoryUT12 = mFactory;
            }
        }else if(Build.MODEL.equals("w400")){
            if(videoEncoder == 7){
                providerNST = provider;
                nstHDMIFactory = mFactory;
            }
        }

        // Software-only factory for peerConnectionInitSoftware, rebuilt on every run.
        mFactorySoftware = PeerConnectionFactory.builder()
                .setVideoEncoderFactory(new SoftwareVideoEncoderFactory())
                .setVideoDecoderFactory(new SoftwareVideoDecoderFactory())
                .setAudioDeviceModule(new FakeAudioDeviceModule(context))
                .createPeerConnectionFactory();

        // The new instance replaces any earlier one, so later getLocalTrack lookups only find
        // tracks the new instance knows about.
        getUserMediaImpl = new GetUserMediaImpl(context);

    }


    /**
     * Starts a fresh queue; buffers left in the previous queue can no longer be reached through
     * getQueue.
     */
    public void initRawH264Queue() {
        queue = new ConcurrentLinkedQueue<>();
    }

    /**
     * After this, putRawH264Data drops its data until initRawH264Queue is called again.
     */
    public void releaseRawH264Queue() {
        queue = null;
    }

    /**
     * Returns at once; the callbacks are called from the executor.
     */
    public void getUserMedia(Map constraints, VCCallback successCallback, VCCallback errorCallback) {
        ThreadUtils.runOnExecutor(() -> getUserMediaAsync(constraints, successCallback, errorCallback));
    }

    /**
     * Creates an empty local stream with a random UUID id on the main factory, so initAsync must
     * already have set mFactory. GetUserMediaImpl fills the stream and answers the callbacks; a
     * null stream reports an error and stops.
     */
    private void getUserMediaAsync(Map constraints, VCCallback successCallback, VCCallback errorCallback) {

        String streamId = UUID.randomUUID().toString();
        MediaStream mediaStream = mFactory.createLocalMediaStream(streamId);

        if (null == mediaStream) {
            errorCallback.invoke(null, "Failed to create new media stream");
            return;
        }

        getUserMediaImpl.getUserMedia(constraints, successCallback, errorCallback, mediaStream);
    }

    /**
     * Forwarded on the caller thread, with args passed through unchanged.
     */
    public void startSipPresentationCapture(String id, Object... args){
        getUserMediaImpl.startSipPresentationCapture(id, args);
    }

    public void stopSipPresentationCapture(){
        getUserMediaImpl.stopSipPresentationCapture();
    }


    public void mediaStreamTrackRelease(final String id) {
        ThreadUtils.runOnExecutor(() -> mediaStreamTrackReleaseAsync(id));
    }

    /**
     * Only local tracks are released. The track is disabled first and then disposed by
     * GetUserMediaImpl; an unknown id is ignored.
     */
    private void mediaStreamTrackReleaseAsync(String id) {

        MediaStreamTrack track = getLocalTrack(id);
        if (null == track) {
            return;
        }

        track.setEnabled(false);
        getUserMediaImpl.disposeTrack(id);
    }

    public void mediaStreamTrackSetEnabled(final String id, final boolean enabled, boolean keep) {
        ThreadUtils.runOnExecutor(() -> mediaStreamTrackSetEnabledAsync(id, enabled, keep));
    }

    /**
     * Looks in both local and remote tracks. With keep set, the track's own enabled state is left
     * alone, but GetUserMediaImpl still receives the request together with the keep flag. An
     * unknown id stops before that call.
     */
    private void mediaStreamTrackSetEnabledAsync(String id, boolean enabled, boolean keep) {

        MediaStreamTrack track = getTrack(id);
        if (null == track) {
            return;
        }

        if (track.enabled() != enabled) {
            if (!keep) {
                track.setEnabled(enabled);
            }
        }

        getUserMediaImpl.mediaStreamTrackSetEnabled(id, enabled, keep);
    }


    public void mediaStreamTrackUpdateImage(String id, Bitmap image, boolean enabled){
        ThreadUtils.runOnExecutor(() -> mediaStreamTrackUpdateImageAsync(id, image, enabled));
    }

    /**
     * The id is checked against local tracks before GetUserMediaImpl updates the image; if there
     * is no such track, nothing happens.
     */
    private void mediaStreamTrackUpdateImageAsync(String streamId, Bitmap image, boolean enabled){
        MediaStreamTrack track = getLocalTrack(streamId);

        if (null == track) {
            return;
        }

        getUserMediaImpl.mediaStreamTrackUpdateImage(streamId, image, enabled);

    }

    /**
     * Runs on the caller thread and switches only the first video track of a local stream. A
     * missing stream, or one without video tracks, does nothing.
     */
    public void mediaStreamTrackSwitchCapture(String streamId, boolean enabled){
        if (localStreams.get(streamId) != null && localStreams.get(streamId).videoTracks.size() > 0) {

            MediaStreamTrack videoTrack = localStreams.get(streamId).videoTracks.get(0);

            String videoTrackId = videoTrack.id();

            getUserMediaImpl.switchCapture(videoTrackId, enabled);
        }
    }

    /**
     * Local tracks are the ones GetUserMediaImpl holds, not a search through localStreams.
     */
    public MediaStreamTrack getLocalTrack(String trackId) {
        return getUserMediaImpl.getTrack(trackId);
    }



    /**
     * synchronized covers only the queuing of the task. The ConcurrentHashMap key iterator is
     * weakly consistent, so removals made by mediaStreamReleaseAsync during the loop do not throw
     * ConcurrentModificationException.
     */
    public synchronized void mediaStreamReleaseAll() {
        ThreadUtils.runOnExecutor(() -> {
            Set<String> set = localStreams.keySet();

            Iterator<String> it = set.iterator();

            try {
                while (it.hasNext()) {
                    String id = it.next();
                    mediaStreamReleaseAsync(id);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
    }

    public void mediaStreamRelease(final String id) {
        String log = "mediaStreamRelease: id " + id;
        ThreadUtils.runOnExecutor(() -> mediaStreamReleaseAsync(id));
    }

    /**
     * Releases one stream on the executor, returning early when there are no local streams or the
     * id is unknown.
     */
    private void mediaStreamReleaseAsync(String id) {
        String log = "mediaStreamReleaseAsync: id: " + id;
        try {

            if (localStreams.size() == 0) {
                return;
            }

            MediaStream mediaStream = localStreams.get(id);
            if (null == mediaStream) {
                return;
            }

            // The track lists are copied because removeTrack changes the list being walked. Each
            // track is disabled, detached from the stream and then disposed by GetUserMediaImpl.
            for (AudioTrack track : new ArrayList<>(mediaStream.audioTracks)) {
                track.setEnabled(false);
                mediaStream.removeTrack(track);
                getUserMediaImpl.disposeTrack(track.id());
            }

            for (VideoTrack track : new ArrayList<>(mediaStream.videoTracks)) {
                track.setEnabled(false);
                mediaStream.removeTrack(track);
                getUserMediaImpl.disposeTrack(track.id());
            }

            // The map entry is removed before the stream is disposed, so lookups by id stop
            // finding it.
            localStreams.remove(id);

            // Outside SIP mode each observer detaches the stream; in SIP mode the observers are
            // left untouched.
            if (!use_sip) {
                int size = mPeerConnectionObservers.size();
                for (int i = 0; i < size; i++) {
                    mPeerConnectionObservers.valueAt(i).removeStream(mediaStream);
                }
            }

            // An exception anywhere above is printed and swallowed, which can leave the stream
            // only partly released.
            mediaStream.dispose();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void remoteMediaStreamTrackSetEnabled(final String id, final boolean enabled) {
        ThreadUtils.runOnExecutor(() -> remoteMediaStreamTrackSetEnabledAsync(id, enabled));
    }

    /**
     * The id goes through getStreamForReactTag, so a local stream with that id wins over a remote
     * one. Only audio tracks are toggled, and only when their state differs from the one
     * requested.
     */
    private void remoteMediaStreamTrackSetEnabledAsync(String id, boolean enabled) {
        MediaStream stream = getStreamForReactTag(id);
        if (stream != null) {
            for (MediaStreamTrack track : stream.audioTracks) {

                if (track.enabled() != enabled) {
                    track.setEnabled(enabled);
                }
            }
        }
    }


    /**
     * The callback receives the source list from GetUserMediaImpl on the executor thread.
     */
    public void mediaStreamTrackGetSources(VCCallback callback) {
        ThreadUtils.runOnExecutor(() -> callback.invoke(getUserMediaImpl.mediaStreamTrackGetSources()));
    }

    public String[] getCameraDevices() {
        return getUserMediaImpl.getCameraDevices();
    }

    /**
     * Runs on the caller thread; an id that is not a local track is ignored.
     */
    public void mediaStreamTrackSwitchCamera(String id) {
        if (null != getLocalTrack(id)) {
            getUserMediaImpl.switchCamera(id);
        }
    }

    /**
     * Same check as above, here with a specific camera id.
     */
    public void mediaStreamTrackSwitchCamera(String id, String cameraId) {
        if (null != getLocalTrack(id)) {
            getUserMediaImpl.switchCamera(id, cameraId);
        }
    }

    /**
     * There is no track check here; the id goes straight to GetUserMediaImpl.
     */
    public void adaptVideoSourceOutputFormat(String id, int scale, int fps, int fps95){
        getUserMediaImpl.adaptVideoSourceOutputFormat(id, scale, fps, fps95);

    }

    /**
     * Both virtual-background calls run on the caller thread and ignore ids that are not local
     * tracks.
     */
    public void setVirtualBackGroundEnable(String id, boolean flag){
        if (null != getLocalTrack(id)) {
            getUserMediaImpl.setVirtualBackGroundEnable(id, flag);
        }
    }

    public void reloadVirtualBackGround(String id){
        if (null != getLocalTrack(id)) {
            getUserMediaImpl.reloadVirtualBackGround(id);
        }
    }


    /**
     * Runs on the caller thread, with bitrate taken in thousands of bits per second. Every
     * encoding with a matching ssrc on any sender gets a minimum of bitrate*500 and a maximum of
     * bitrate*1000 bps, so 2000 gives 1,000,000 and 2,000,000. A bitrate above 2,147,483 overflows
     * the int product. Exceptions are printed and swallowed.
     */
    public void setRtpSenderParameters(int pcId, long ssrc, int bitrate, int framerate){
        try {
            PeerConnection peerConnection = getPeerConnection(pcId);
            String loggerStr = "setRtpSenderParameters: pcID: " + pcId +
                    " peerconnection: " + peerConnection +
                    " ssrc: " + ssrc;
            if (peerConnection != null) {
                List<RtpSender> senders = peerConnection.getSenders();
                if (senders != null) {
                    for (RtpSender rs : senders) {
                        RtpParameters rp = rs.getParameters();
                        if (rp != null) {
                            List<RtpParameters.Encoding> parms = rp.encodings;
                            if (parms != null) {
                                for (RtpParameters.Encoding parm : parms) {
                                    if(parm.ssrc == ssrc) {
                                        parm.minBitrateBps = bitrate * 500;
                                        parm.maxBitrateBps = bitrate * 1000;
                                        parm.maxFramerate = framerate;

                                        // The edited parameters take effect only when they are set
                                        // back on the same sender.
                                        rs.setParameters(rp);

                                        loggerStr = "setRtpSenderParameters pcID:" + pcId + " ssrc:" + ssrc +
                                                " min bitrate:" + bitrate / 2 +
                                                " max bitrate:" + bitrate +
                                                " max framerate:" + framerate;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            String log = "setStreamParameters Exception :" + e.toString();
        }
    }

    /**
     * Returns null when no observer is registered under that id.
     */
    public PeerConnection getPeerConnection(int pcId) {
        PeerConnectionObserver pco = mPeerConnectionObservers.get(pcId);
        return pco == null ? null : pco.getPeerConnection();
    }

    /**
     * DTLS-SRTP defaults to on, and to off on the Shitong platform.
     */
    public void peerConnectionInit(Map configuration, int id, PCListener listener) {
        peerConnectionInit(!IS_SHITONG_PLATFORM, configuration, id, listener);
    }

    /**
     * The configuration is parsed on the caller thread; the connection is created on the executor
     * with the main factory.
     */
    public void peerConnectionInit(boolean enableDtlsSrtp, Map configuration, int id, PCListener listener) {
        PeerConnection.RTCConfiguration rtcConfiguration = parseRTCConfiguration(configuration);

        rtcConfiguration.enableDtlsSrtp = enableDtlsSrtp;

        ThreadUtils.runOnExecutor(() -> peerConnectionInitAsync(mFactory, rtcConfiguration, id, listener));
    }

    /**
     * Uses the cast factory; unless initCastFactory ran before init, mFactoryCast is null when the
     * task runs.
     */
    public void peerConnectionInitCast(boolean enableDtlsSrtp, Map configuration, int id, PCListener listener) {
        PeerConnection.RTCConfiguration rtcConfiguration = parseRTCConfiguration(configuration);

        rtcConfiguration.enableDtlsSrtp = enableDtlsSrtp;

        ThreadUtils.runOnExecutor(() -> peerConnectionInitAsync(mFactoryCast, rtcConfiguration, id, listener));
    }

    /**
     * Picks the presentation factory by Build.MODEL; on any other model nothing is created, and
     * the listener never gets a connection. DTLS-SRTP is forced off only on the Shitong platform;
     * otherwise the configuration default stays.
     */
    public void peerConnectionInitHDMI(Map configuration, int id, PCListener listener) {
        PeerConnection.RTCConfiguration rtcConfiguration = parseRTCConfiguration(configuration);

            if(IS_SHITONG_PLATFORM) {
                rtcConfiguration.enableDtlsSrtp = false;
            }

        // On MT130 the provider's channels are opened on the caller thread before the connection
        // is queued. providerMT130 is an MT130HDMIVideoFactory whether it was built separately or
        // aliased from setting 5.
        if (Build.MODEL.equals("MT130")) {
            ((MT130HDMIVideoFactory) providerMT130).openChannels();
            ThreadUtils.runOnExecutor(() -> peerConnectionInitAsync(mFactoryMT130HDMI, rtcConfiguration, id, listener));

        } else if (Build.MODEL.equals("COC-T10")) {
            ThreadUtils.runOnExecutor(() -> peerConnectionInitAsync(mFactoryUT12, rtcConfiguration, id, listener));

        } else if (Build.MODEL.equals("w400")) {
            ThreadUtils.runOnExecutor(() -> peerConnectionInitAsync(nstHDMIFactory, rtcConfiguration, id, listener));

        }
    }

    public void peerConnectionInitSoftware(Map configuration, int id, PCListener listener) {
        peerConnectionInitSoftware(!IS_SHITONG_PLATFORM, configuration, id, listener);
    }



    public void peerConnectionInitSoftware(boolean enableDtlsSrtp, Map configuration, int id, PCListener listener) {
        PeerConnection.RTCConfiguration rtcConfiguration = parseRTCConfiguration(configuration);

        rtcConfiguration.enableDtlsSrtp = enableDtlsSrtp;
        ThreadUtils.runOnExecutor(() -> peerConnectionInitAsync(mFactorySoftware, rtcConfiguration, id, listener));
    }

    /**
     * The observer receives the connection only after creation, because the factory needs the
     * observer first. put replaces any observer already stored under that id.
     */
    private void peerConnectionInitAsync(PeerConnectionFactory factory, PeerConnection.RTCConfiguration rtcConfiguration, int id, PCListener listener) {
        PeerConnectionObserver observer = new PeerConnectionObserver();
        PeerConnection peerConnection = factory.createPeerConnection(rtcConfiguration, observer);
        observer.setPeerConnection(peerConnection);
        observer.setPCListener(listener);
        mPeerConnectionObservers.put(id, observer);
    }

    public void peerConnectionSetRemoteDescription(final Map sdpMap,
                                                   final int id,
                                                   final VCCallback callback) {
        ThreadUtils.runOnExecutor(() -> peerConnectionSetRemoteDescriptionAsync(sdpMap, id, callback));
    }

    /**
     * sdpMap needs a canonical "type" such as "offer" or "answer" plus the "sdp" text. The
     * callback gets true on success, or false and the error text on failure; the create callbacks
     * do not fire for a set operation.
     */
    private void peerConnectionSetRemoteDescriptionAsync(Map sdpMap, int id, VCCallback callback) {

        PeerConnection peerConnection = getPeerConnection(id);
        if (null == peerConnection) {
            callback.invoke(false, "peerConnection is null");
            return;
        }

        SessionDescription sdp = new SessionDescription(
                SessionDescription.Type.fromCanonicalForm((String) sdpMap.get("type")),
                (String) sdpMap.get("sdp")
        );

        peerConnection.setRemoteDescription(new SdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription sdp) {

            }

            @Override
            public void onSetSuccess() {
                callback.invoke(true);
            }

            @Override
            public void onCreateFailure(String error) {
            }

            @Override
            public void onSetFailure(String error) {
                String log = "peerConnectionSetRemoteDescription() onSetFailure:" + error;
                callback.invoke(false, error);
            }
        }, sdp);
    }

    public void peerConnectionSetLocalDescription(final Map sdpMap,
                                                  final int id,
                                                  final VCCallback callback) {
        ThreadUtils.runOnExecutor(() -> peerConnectionSetLocalDescriptionAsync(sdpMap, id, callback));
    }

    /**
     * Same flow as the remote case, applied to the local description.
     */
    private void peerConnectionSetLocalDescriptionAsync(Map sdpMap, int id, VCCallback callback) {

        PeerConnection peerConnection = getPeerConnection(id);

        if (null == peerConnection) {
            callback.invoke(false, "peerConnection is null");
            return;
        }

        SessionDescription sdp = new SessionDescription(
                SessionDescription.Type.fromCanonicalForm((String) sdpMap.get("type")),
                (String) sdpMap.get("sdp")
        );

        peerConnection.setLocalDescription(new SdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription sdp) {
            }

            @Override
            public void onSetSuccess() {
                callback.invoke(true);
            }

            @Override
            public void onCreateFailure(String error) {
            }

            @Override
            public void onSetFailure(String error) {
                String log = "peerConnectionSetLocalDescription() onSetFailure:" + error;
                callback.invoke(false, error);
            }
        }, sdp);

    }


    public void peerConnectionClose(final int id) {
        ThreadUtils.runOnExecutor(() -> peerConnectionCloseAsync(id));
    }

    /**
     * Closes the observer's connection and forgets the id; an unknown id or a missing connection
     * returns silently, with no callback.
     */
    private void peerConnectionCloseAsync(int id) {
        String log = "peerConnectionCloseAsync" + "关闭pc:" + id;
        PeerConnectionObserver observer = mPeerConnectionObservers.get(id);
        if (null == observer || null == observer.getPeerConnection()) {
            return;
        }
        observer.close();
        mPeerConnectionObservers.remove(id);

    }

    public void peerConnectionCreateOffer(final int id,
                                          final Map constraints,
                                          final VCCallback callback) {
        ThreadUtils.runOnExecutor(() -> peerConnectionCreateOfferAsync(id, constraints, callback));
    }

    /**
     * Constraints go through parseMandatory, so their keys sit at the top level of the map.
     * Success answers with one map holding "sdp" and "type", failure with false and the error, so
     * callers tell the two apart by the first argument.
     */
    private void peerConnectionCreateOfferAsync(final int id, final Map constraints, final VCCallback callback) {
        PeerConnection peerConnection = getPeerConnection(id);

        if (null == peerConnection) {
            callback.invoke(false, "peerConnection is null");
            return;
        }

        peerConnection.createOffer(new SdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription sdp) {
                Map<String, String> params = new HashMap<>();
                params.put("sdp", sdp.description);
                params.put("type", sdp.type.canonicalForm());

                callback.invoke(params);
            }

            @Override
            public void onSetSuccess() {
            }

            @Override
            public void onCreateFailure(String error) {
                callback.invoke(false, error);
            }

            @Override
            public void onSetFailure(String s) {
            }
        }, parseMandatory(constraints));
    }


    public void peerConnectionCreateAnswer(final int id,
                                           final Map constraints,
                                           final VCCallback callback) {
        ThreadUtils.runOnExecutor(() -> peerConnectionCreateAnswerAsync(id, constraints, callback));
    }

    /**
     * Same flow as the offer, producing an answer.
     */
    private void peerConnectionCreateAnswerAsync(final int id, final Map constraints, final VCCallback callback) {
        PeerConnection peerConnection = getPeerConnection(id);

        if (null == peerConnection) {
            callback.invoke(false, "peerConnection is null");
            return;
        }

        peerConnection.createAnswer(new SdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription sdp) {
                Map<String, String> answer = new HashMap<>();
                answer.put("sdp", sdp.description);
                answer.put("type", sdp.type.canonicalForm());

                callback.invoke(answer);
            }

            @Override
            public void onSetSuccess() {
            }

            @Override
            public void onCreateFailure(String error) {
                callback.invoke(false, error);
            }

            @Override
            public void onSetFailure(String s) {
            }
        }, parseMandatory(constraints));
    }

    public void peerConnectionAddStream(final String id, final int pcId) {
        ThreadUtils.runOnExecutor(() -> peerConnectionAddStreamAsync(id, pcId));
    }

    /**
     * Only local streams can be added; an unknown stream id or connection id makes this do
     * nothing.
     */
    private void peerConnectionAddStreamAsync(String id, int pcId) {
        MediaStream stream = localStreams.get(id);
        if (stream == null) {
            return;
        }

        PeerConnectionObserver pco = mPeerConnectionObservers.get(pcId);

        if (pco != null) {
            pco.addStream(stream);
        }
    }



    public void peerConnectionGetStats(final int id, final VCCallback callback) {
        ThreadUtils.runOnExecutor(() -> peerConnectionGetStatsAsync(id, callback));
    }

    /**
     * A missing observer or connection answers with no arguments; otherwise the observer produces
     * the stats.
     */
    private void peerConnectionGetStatsAsync(final int id, final VCCallback callback) {
        PeerConnectionObserver pco = mPeerConnectionObservers.get(id);

        if (null == pco || null == pco.getPeerConnection()) {
            callback.invoke();
            return;
        }
        pco.getStats(callback);
    }

    public void setAudioSamplesCallback(AudioSamplesCallback audioSamplesCallback){
        this.audioSamplesCallback = audioSamplesCallback;
    }



    /**
     * Disposes on the executor, then reruns initAsync from the dispose callback inside that same
     * task. The cast factory is not rebuilt, so the new SIP wrapper reuses the castEncoderFactory
     * from the first setup.
     */
    public void reset() {
        dispose((v) -> {
            initAsync();
        });
    }

    /**
     * Providers are disposed before the factories that use them. dispose is called only for the
     * provider types listed, but provider is cleared in every case. An exception skips the
     * remaining cleanup, and the callback is still called afterwards.
     */
    public void dispose(VCCallback callback) {
        ThreadUtils.runOnExecutor(() -> {

            try {
                if (provider != null) {
                    if(provider instanceof UVCVideoEncoderFactory) {
                        ((UVCVideoEncoderFactory)provider).dispose();
                    } else if(provider instanceof MT130HDMIVideoFactory) {
                        ((MT130HDMIVideoFactory)provider).dispose();
                    } else if(provider instanceof NSTHDMIVideoEncoderFactory) {
                        ((NSTHDMIVideoEncoderFactory)provider).dispose();
                    } else if(provider instanceof VHDVideoEncoderFactory) {
                        ((VHDVideoEncoderFactory)provider).dispose();
                    } else if(provider instanceof  UT12VideoEncoderFactory){
                        ((UT12VideoEncoderFactory)provider).dispose();
                    }
                    provider = null;
                }
                if (providerMT130 != null) {
                    ((MT130HDMIVideoFactory)providerMT130).dispose();
                    providerMT130 = null;
                }

                if(providerUT12 != null){
                    ((UT12VideoEncoderFactory)providerUT12).dispose();
                    providerUT12 = null;
                }

                if(providerNST != null){
                    ((NSTHDMIVideoEncoderFactory)providerNST).dispose();
                    providerNST = null;
                }

                if (mFactorySoftware != null) {
                    mFactorySoftware.dispose();
                    mFactorySoftware = null;
                }

                if(mFactoryUT12 != null){
                    mFactoryUT12.dispose();
                    mFactoryUT12 = null;
                }

                if (mFactoryMT130HDMI != null) {
                    mFactoryMT130HDMI.dispose();
                    mFactoryMT130HDMI = null;
                }

                if (nstHDMIFactory != null) {
                    nstHDMIFactory.dispose();
                    nstHDMIFactory = null;
                }

                if (mFactory != null) {
                    mFactory.dispose();
                    mFactory = null;
                }

            } catch (Exception ex) {
            }


            callback.invoke();
        });
    }

    /**
     * The UVC PTZ calls cast provider to UVCVideoEncoderFactory, so they need camera setting 3
     * with INIT_UVC; any other provider type throws ClassCastException.
     */
    public void setPTZPosition(int panPosition, int tiltPosition, int zoomPosition){
        if(provider != null){
            String log = "setPTZPosition: p-" + panPosition + " t-" + tiltPosition + " z-" + zoomPosition;
            ((UVCVideoEncoderFactory)provider).setPTZPosition(panPosition, tiltPosition, zoomPosition);
        }
    }

    /**
     * Returns 0 when there is no provider, the same value a real position of 0 would give.
     */
    public int getPTZPostion(int id) {
        if(provider != null) {
            int val = ((UVCVideoEncoderFactory)provider).getPTZPosition(id);
            String log = "getPTZPostion " + id + " value:" + val;
            return val;
        }

        return 0;
    }

    public void PTZPreset(int action, int number) {
        if(provider != null){
            String log = "PTZPreset:" + action + " number:" + number;
            ((UVCVideoEncoderFactory)provider).PTZPreset(action, number);
        }
    }


    public void PTZCommand(int cmd, int speed) {
        if(provider != null){
            String log = "PTZCommand:" + cmd + " step:" + speed;
            ((UVCVideoEncoderFactory)provider).PTZCommand(cmd, speed);
        }
    }

    public void PTZCommand(int val) {
        if(provider != null){
            String log = "PTZCommand:" + val;
            ((UVCVideoEncoderFactory)provider).PTZCommand(val);
        }

    }

    /**
     * Both VHD calls need the provider from setting 8 or 9; any other type throws
     * ClassCastException.
     */
    public void startVHDPTZ(int type, int val) {
        if(provider != null){
            String log = "startVHDPTZ action:" + type + " speed:" + val;
            ((VHDVideoEncoderFactory)provider).startPTZ(type, val);
        }
    }

    public void stopVHDPTZ(int type) {
        if(provider != null){
            String log = "stopVHDPTZ action:" + type;
            ((VHDVideoEncoderFactory)provider).stopPTZ(type);
        }
    }

    /**
     * Works through the RawH264Provider interface, so it accepts any device provider; nothing
     * happens while provider is null, as with settings 1 and 2.
     */
    public void changeCameraEncoderResolution(int width, int height) {
        if(provider != null){
            String log = "changeCameraEncoderResolution width:" + width + " height:" + height;
            provider.change_encoder_resolution(width, height, (byte)0);
        }
    }

    public void changeCameraEncoderBitrate(int bitrate) {
        if(provider != null){
            String log = "changeCameraEncoderBitrate:" + bitrate;
            provider.change_encoder_bitrate(bitrate, (byte)0);
        }
    }

    /**
     * Returns the DTMF sender of the first sender whose track kind is audio. A sender with no
     * track makes track() null, so the kind check throws and the catch returns null.
     */
    public DtmfSender getCurrentDTMFSender(int pcId) {
        try {
            PeerConnection peerConnection = getPeerConnection(pcId);
            if (peerConnection != null) {
                List<RtpSender> senders = peerConnection.getSenders();
                if (senders != null) {
                    for (RtpSender rtp : senders) {
                        if (rtp.track().kind().equalsIgnoreCase("audio")) {
                            return rtp.dtmf();
                        }
                    }
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }




    /**
     * Needs mFactory from initAsync; the descriptor comes from VCUtil and goes straight to the
     * factory.
     */
    public void startAecDump() {
        int fd = VCUtil.getAecDumpFileFD();
        mFactory.startAecDump(fd, -1);
        String log = "startAecDump fd:" + fd;
    }

    public void stopAecDump() {
        mFactory.stopAecDump();
    }

    /**
     * Acts only in SIP mode, where sipFactory is the SIP wrapper built in initAsync.
     */
    public void requestSipKeyFrame(boolean bFirst){
        if(use_sip) {
            if (sipFactory != null) {
                sipFactory.requestKeyFrame(bFirst);
            }
        }
    }

    public void requestCastKeyFrame(){
        if(castVideoDecoderFactory!= null){
            castVideoDecoderFactory.request_keyframe();
        }

    }

    public ConcurrentLinkedQueue<byte[]> getQueue() {
        return queue;
    }

    /**
     * Only the hardware path of settings 1 and 2 sets defaultVideoEncoderFactory, so this has no
     * effect under any other setting.
     */
    public void forceSoftwareVideoEncode() {
        if (defaultVideoEncoderFactory != null) {
            defaultVideoEncoderFactory.forceSoft();
        }
    }
}
