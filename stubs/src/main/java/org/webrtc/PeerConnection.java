package org.webrtc;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for WebRTC's PeerConnection. The project uses a vendor fork of WebRTC, a native engine that
 * no registry serves (and whose Android .so files can't load in a host JVM), so this is a plain engine
 * in pure Java with no network and no media. It keeps the senders of the streams added to it, writes
 * offers and answers from them (m-lines with the factory's codecs, rtpmap, fmtp, msid and ssrc lines),
 * checks the descriptions set on it against the signaling state, takes each sender's ssrc from the
 * local description, "gathers" one loopback host candidate after the first local description
 * (GATHERING, then COMPLETE), and makes remote streams and tracks from what the remote description
 * sends. Observer calls come on the calling thread.
 */
public class PeerConnection {

    public enum IceGatheringState {
        NEW,
        GATHERING,
        COMPLETE
    }

    /**
     * There is no CONNECTED, COMPLETED, FAILED or DISCONNECTED here, unlike WebRTC: a connection
     * goes from NEW to CHECKING and stays there until close.
     */
    public enum IceConnectionState {
        NEW,
        CHECKING,
        CLOSED
    }

    /**
     * Unlike WebRTC, there are no pranswer states: setLocalDescription and setRemoteDescription
     * treat every type but OFFER as a final answer.
     */
    public enum SignalingState {
        STABLE,
        HAVE_LOCAL_OFFER,
        HAVE_REMOTE_OFFER,
        CLOSED
    }

    public enum IceTransportsType {
        NONE,
        RELAY,
        NOHOST,
        ALL
    }

    public enum BundlePolicy {
        BALANCED,
        MAXBUNDLE,
        MAXCOMPAT
    }

    public enum RtcpMuxPolicy {
        NEGOTIATE,
        REQUIRE
    }

    public enum TcpCandidatePolicy {
        ENABLED,
        DISABLED
    }

    public enum CandidateNetworkPolicy {
        ALL,
        LOW_COST
    }

    public enum KeyType {
        RSA,
        ECDSA
    }

    public enum ContinualGatheringPolicy {
        GATHER_ONCE,
        GATHER_CONTINUALLY
    }

    public enum SdpSemantics {
        UNIFIED_PLAN
    }

    /**
     * Unlike WebRTC's Observer, there is no onSignalingChange, onIceCandidate or
     * onRenegotiationNeeded, so signaling changes are silent and the one candidate shows up only
     * inside descriptions written after gathering.
     */
    public interface Observer {
        void onIceConnectionChange(IceConnectionState newState);

        void onIceGatheringChange(IceGatheringState newState);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
    }

    public static class IceServer {
        final String uri;

        public IceServer(String uri) {
            this.uri = uri;
        }

        /** stun:, stuns:, turn: or turns: and a host, as WebRTC reads them. */
        boolean isValid() {
            return uri != null && uri.matches("(stuns?|turns?):(\\[[0-9a-fA-F:.]+]|[^\\s:?/\\[\\]{}=,]+)(:\\d+)?(\\?transport=(udp|tcp))?");
        }
    }

    /**
     * Of these settings, the engine reads only iceTransportsType and enableDtlsSrtp; the ICE
     * servers, bundle, rtcp-mux, key type and the rest are stored and ignored, unlike WebRTC,
     * which applies them.
     */
    public static class RTCConfiguration {
        public final List<IceServer> iceServers;
        public IceTransportsType iceTransportsType = IceTransportsType.ALL;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;
        public CandidateNetworkPolicy candidateNetworkPolicy = CandidateNetworkPolicy.ALL;
        public int audioJitterBufferMaxPackets = 50;
        public boolean audioJitterBufferFastAccelerate;
        public int iceConnectionReceivingTimeout = -1;
        public int iceBackupCandidatePairPingInterval = -1;
        public KeyType keyType = KeyType.ECDSA;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public int iceCandidatePoolSize;
        public boolean pruneTurnPorts;
        public boolean presumeWritableWhenFullyRelayed;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;
        public boolean enableDtlsSrtp = true;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    /** One m-line: its kind, mid, the local sender (if any), whether it receives, the remote track. */
    private static final class Transceiver {
        final String kind;
        String mid;
        RtpSender sender;
        boolean receive = true;
        RtpReceiver receiver;
        String remoteStreamId;

        Transceiver(String kind) {
            this.kind = kind;
        }
    }

    /** A payload type of an m-line. */
    private static final class Codec {
        final String pt;
        final String rtpmap;
        final Map<String, String> fmtp;
        final List<String> feedback;

        Codec(String pt, String rtpmap, Map<String, String> fmtp, List<String> feedback) {
            this.pt = pt;
            this.rtpmap = rtpmap;
            this.fmtp = fmtp;
            this.feedback = feedback;
        }

        String name() {
            return rtpmap.split("/")[0];
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final AtomicInteger NEXT_PORT = new AtomicInteger(50000);
    private static final List<String> VIDEO_FEEDBACK = List.of("goog-remb", "transport-cc", "ccm fir", "nack", "nack pli");

    private final PeerConnectionFactory factory;
    private final RTCConfiguration configuration;
    private final Observer observer;
    private final List<Transceiver> transceivers = new ArrayList<>();
    private final Map<String, MediaStream> remoteStreams = new LinkedHashMap<>();
    private final String cname = randomToken(16);
    private final String iceUfrag = randomToken(4);
    private final String icePwd = randomToken(24);
    private final String fingerprint;
    private final String cryptoKey;
    private final long sessionId = Math.abs(RANDOM.nextLong() >> 1);
    private int sessionVersion = 1;
    private Sdp localSdp;
    private Sdp remoteSdp;
    private SignalingState signalingState = SignalingState.STABLE;
    private IceGatheringState gatheringState = IceGatheringState.NEW;
    private IceConnectionState connectionState = IceConnectionState.NEW;
    private String candidate;
    private int port;

    PeerConnection(PeerConnectionFactory factory, RTCConfiguration configuration, Observer observer) {
        this.factory = factory;
        this.configuration = configuration;
        this.observer = observer;
        // The fingerprint is 32 random bytes, not the SHA-256 digest of a certificate, and keyType
        // is not used, unlike WebRTC, which generates a DTLS certificate and hashes it.
        byte[] digest = new byte[32];
        RANDOM.nextBytes(digest);
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(hex.length() == 0 ? "" : ":").append(String.format("%02X", b));
        }
        fingerprint = hex.toString();
        byte[] key = new byte[30];
        RANDOM.nextBytes(key);
        cryptoKey = Base64.getEncoder().encodeToString(key);
    }

    private static String randomToken(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < length; i++) {
            token.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return token.toString();
    }

    private static long randomSsrc() {
        return 1 + RANDOM.nextInt(Integer.MAX_VALUE - 1);
    }

    // ---------------------------------------------------------------- streams and senders

    /** The vendor's fork keeps addStream: each track of the stream gets a sender and an m-line. */
    public boolean addStream(MediaStream stream) {
        if (signalingState == SignalingState.CLOSED) {
            return false;
        }
        for (MediaStreamTrack track : stream.tracks()) {
            Transceiver transceiver = null;
            for (Transceiver t : transceivers) {
                if (t.sender == null && t.kind.equals(track.kind())) {
                    transceiver = t;
                    break;
                }
            }
            if (transceiver == null) {
                transceiver = new Transceiver(track.kind());
                transceivers.add(transceiver);
            }
            boolean video = track instanceof VideoTrack;
            transceiver.sender = new RtpSender(track, stream.getId(), randomSsrc(), video ? randomSsrc() : 0, this);
        }
        return true;
    }

    /** The senders of the stream stop sending; their m-lines stay. */
    public void removeStream(MediaStream stream) {
        for (Transceiver t : transceivers) {
            if (t.sender != null && t.sender.streamId.equals(stream.getId())) {
                t.sender.track = null;
            }
        }
    }

    public List<RtpSender> getSenders() {
        List<RtpSender> senders = new ArrayList<>();
        for (Transceiver t : transceivers) {
            if (t.sender != null) {
                senders.add(t.sender);
            }
        }
        return senders;
    }

    // ---------------------------------------------------------------- offer and answer

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (signalingState != SignalingState.STABLE && signalingState != SignalingState.HAVE_LOCAL_OFFER) {
            sdpObserver.onCreateFailure("CreateOffer called in state " + signalingState + ".");
            return;
        }
        for (String kind : new String[] {"audio", "video"}) {
            String receive = constraints.find(kind.equals("audio") ? "OfferToReceiveAudio" : "OfferToReceiveVideo");
            if (receive == null) {
                continue;
            }
            boolean found = false;
            for (Transceiver t : transceivers) {
                if (t.kind.equals(kind)) {
                    t.receive = Boolean.parseBoolean(receive);
                    found = true;
                }
            }
            if (!found && Boolean.parseBoolean(receive)) {
                transceivers.add(new Transceiver(kind));
            }
        }
        StringBuilder sdp = sessionPart();
        List<String> mids = new ArrayList<>();
        for (int i = 0; i < transceivers.size(); i++) {
            Transceiver t = transceivers.get(i);
            if (t.mid == null) {
                t.mid = String.valueOf(i);
            }
            mids.add(t.mid);
        }
        bundle(sdp, mids);
        for (Transceiver t : transceivers) {
            List<Codec> codecs = t.kind.equals("audio") ? audioCodecs() : videoCodecs();
            writeSection(sdp, t, codecs, proto(), direction(t.sender != null && t.sender.track != null, t.receive),
                    "actpass", configuration.enableDtlsSrtp, !configuration.enableDtlsSrtp);
        }
        // onCreateSuccess runs before createOffer returns, unlike WebRTC, which calls the
        // SdpObserver later on its signaling thread; code that sets state after calling
        // createOffer sees the callback first.
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp.toString()));
    }

    /** An answer to the remote offer: its m-lines in its order, with the codecs both sides have. */
    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (signalingState != SignalingState.HAVE_REMOTE_OFFER) {
            sdpObserver.onCreateFailure("CreateAnswer called in state " + signalingState + ".");
            return;
        }
        StringBuilder sdp = sessionPart();
        List<String> bundled = new ArrayList<>();
        for (String line : remoteSdp.session) {
            if (line.startsWith("a=group:BUNDLE ")) {
                bundled.addAll(List.of(line.substring(15).split(" ")));
            }
        }
        bundle(sdp, bundled);
        for (int i = 0; i < remoteSdp.sections.size(); i++) {
            Sdp.Section offered = remoteSdp.sections.get(i);
            Transceiver t = transceivers.get(i);
            List<Codec> codecs = offered.port() == 0 ? List.of() : commonCodecs(offered);
            String remoteDirection = offered.direction();
            boolean send = t.sender != null && t.sender.track != null
                    && (remoteDirection.equals("sendrecv") || remoteDirection.equals("recvonly"));
            boolean receive = remoteDirection.equals("sendrecv") || remoteDirection.equals("sendonly");
            writeSection(sdp, t, codecs, offered.proto(), direction(send, receive), "active",
                    offered.attr("fingerprint") != null, offered.attr("crypto") != null);
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp.toString()));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        boolean offer = description.type == SessionDescription.Type.OFFER;
        if (offer ? signalingState != SignalingState.STABLE && signalingState != SignalingState.HAVE_LOCAL_OFFER
                : signalingState != SignalingState.HAVE_REMOTE_OFFER) {
            sdpObserver.onSetFailure("Failed to set local " + description.type.canonicalForm()
                    + " sdp: Called in wrong state: " + signalingState);
            return;
        }
        Sdp sdp;
        try {
            sdp = Sdp.parse(description.description);
        } catch (IllegalArgumentException e) {
            sdpObserver.onSetFailure("SessionDescription is invalid: " + e.getMessage());
            return;
        }
        if (sdp.sections.size() != negotiatedCount()) {
            sdpObserver.onSetFailure("Failed to set local " + description.type.canonicalForm()
                    + " sdp: the m-lines are not the ones this peer connection made.");
            return;
        }
        for (int i = 0; i < sdp.sections.size(); i++) {
            Transceiver t = transceivers.get(i);
            long[] ssrcs = sdp.sections.get(i).ssrcs();
            if (t.sender != null && ssrcs != null) {
                t.sender.ssrc = ssrcs[0];
                t.sender.rtxSsrc = ssrcs[1];
            }
        }
        localSdp = sdp;
        signalingState = offer ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE;
        sdpObserver.onSetSuccess();
        if (!offer) {
            startChecks();
        }
        gather();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        boolean offer = description.type == SessionDescription.Type.OFFER;
        if (offer ? signalingState != SignalingState.STABLE && signalingState != SignalingState.HAVE_REMOTE_OFFER
                : signalingState != SignalingState.HAVE_LOCAL_OFFER) {
            sdpObserver.onSetFailure("Failed to set remote " + description.type.canonicalForm()
                    + " sdp: Called in wrong state: " + signalingState);
            return;
        }
        Sdp sdp;
        try {
            sdp = Sdp.parse(description.description);
        } catch (IllegalArgumentException e) {
            sdpObserver.onSetFailure("SessionDescription is invalid: " + e.getMessage());
            return;
        }
        if (!offer && sdp.sections.size() != localSdp.sections.size()) {
            sdpObserver.onSetFailure("Failed to set remote answer sdp: The order of m-lines in answer doesn't match "
                    + "order in offer. Rejecting answer.");
            return;
        }
        if (offer) {
            // each m-line of the offer takes the m-line of the same mid, else a free one of its kind
            List<Transceiver> ordered = new ArrayList<>();
            for (int i = 0; i < sdp.sections.size(); i++) {
                Sdp.Section section = sdp.sections.get(i);
                String mid = section.attr("mid") != null ? section.attr("mid") : String.valueOf(i);
                Transceiver match = null;
                for (Transceiver t : transceivers) {
                    if (mid.equals(t.mid) || match == null && t.mid == null && t.kind.equals(section.kind())
                            && !ordered.contains(t)) {
                        match = t;
                    }
                }
                if (match != null && !match.kind.equals(section.kind())) {
                    sdpObserver.onSetFailure("Failed to set remote offer sdp: the kind of m-line " + mid + " changed.");
                    return;
                }
                ordered.add(match != null ? match : new Transceiver(section.kind()));
            }
            for (int i = 0; i < ordered.size(); i++) {
                String mid = sdp.sections.get(i).attr("mid");
                ordered.get(i).mid = mid != null ? mid : String.valueOf(i);
            }
            transceivers.removeAll(ordered);
            transceivers.addAll(0, ordered);
        }
        remoteSdp = sdp;
        signalingState = offer ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE;
        sdpObserver.onSetSuccess();
        updateRemoteTracks();
        if (!offer) {
            startChecks();
        }
    }

    /** The m-lines that an offer has named (they come first in the list). */
    private int negotiatedCount() {
        int count = 0;
        for (Transceiver t : transceivers) {
            count += t.mid != null ? 1 : 0;
        }
        return count;
    }

    /** Whether the remote description takes a codec of this name (e.g. telephone-event). */
    boolean remoteTakes(String codecName) {
        if (remoteSdp == null) {
            return false;
        }
        for (Sdp.Section section : remoteSdp.sections) {
            for (String map : section.attrs("rtpmap")) {
                if (map.split(" ")[1].toLowerCase().startsWith(codecName.toLowerCase() + "/")) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- ICE

    /** One host candidate on loopback (none when the policy takes no host candidates), then COMPLETE. */
    private void gather() {
        if (gatheringState != IceGatheringState.NEW) {
            return;
        }
        gatheringState = IceGatheringState.GATHERING;
        observer.onIceGatheringChange(gatheringState);
        // ICE servers are never contacted, so RELAY and NOHOST give no candidate at all and the
        // m-lines keep port 9, unlike WebRTC, which gathers relay or server-reflexive candidates
        // from the configured STUN and TURN servers.
        if (configuration.iceTransportsType == IceTransportsType.ALL) {
            port = NEXT_PORT.getAndIncrement();
            candidate = "candidate:1 1 udp 2122260223 127.0.0.1 " + port + " typ host generation 0";
        }
        gatheringState = IceGatheringState.COMPLETE;
        observer.onIceGatheringChange(gatheringState);
    }

    /** Both descriptions are set: the checks start (nothing answers them here). */
    private void startChecks() {
        if (connectionState == IceConnectionState.NEW) {
            connectionState = IceConnectionState.CHECKING;
            observer.onIceConnectionChange(connectionState);
        }
    }

    // ---------------------------------------------------------------- remote streams

    /** Tracks for what the remote side now sends, streams by msid; streams it no longer sends go. */
    private void updateRemoteTracks() {
        List<MediaStream> added = new ArrayList<>();
        for (int i = 0; i < remoteSdp.sections.size(); i++) {
            Sdp.Section section = remoteSdp.sections.get(i);
            Transceiver t = transceivers.get(i);
            if (section.sends() && t.receiver == null) {
                String[] msid = section.msid();
                String streamId = msid != null ? msid[0] : "default";
                String trackId = msid != null ? msid[1] : t.kind + t.mid;
                MediaStreamTrack track = t.kind.equals("audio") ? new AudioTrack(trackId) : new VideoTrack(trackId);
                MediaStream stream = remoteStreams.get(streamId);
                if (stream == null) {
                    stream = new MediaStream(streamId);
                    remoteStreams.put(streamId, stream);
                    added.add(stream);
                }
                if (track instanceof AudioTrack) {
                    stream.addTrack((AudioTrack) track);
                } else {
                    stream.addTrack((VideoTrack) track);
                }
                t.receiver = new RtpReceiver(track);
                t.remoteStreamId = streamId;
                observer.onAddTrack(t.receiver, new MediaStream[] {stream});
            } else if (!section.sends() && t.receiver != null) {
                MediaStream stream = remoteStreams.get(t.remoteStreamId);
                MediaStreamTrack track = t.receiver.track();
                if (track instanceof AudioTrack) {
                    stream.removeTrack((AudioTrack) track);
                } else {
                    stream.removeTrack((VideoTrack) track);
                }
                track.dispose();
                t.receiver = null;
                if (stream.tracks().isEmpty()) {
                    remoteStreams.remove(stream.getId());
                    observer.onRemoveStream(stream);
                }
            }
        }
        for (MediaStream stream : added) {
            observer.onAddStream(stream);
        }
    }

    // ---------------------------------------------------------------- stats and close

    /** What the engine knows: each sender's ssrc and limits, each remote track; no packets flow here. */
    public void getStats(RTCStatsCollectorCallback callback) {
        // Only outbound-rtp and inbound-rtp entries are made, unlike WebRTC, whose report also
        // holds codec, transport and candidate-pair entries.
        long now = System.currentTimeMillis() * 1000;
        Map<String, RTCStats> stats = new LinkedHashMap<>();
        for (Transceiver t : transceivers) {
            if (t.sender != null) {
                RtpParameters.Encoding encoding = t.sender.getParameters().encodings.get(0);
                Map<String, Object> members = new LinkedHashMap<>();
                members.put("ssrc", encoding.ssrc);
                members.put("kind", t.kind);
                members.put("mid", t.mid);
                members.put("trackIdentifier", t.sender.track == null ? null : t.sender.track.id());
                members.put("maxBitrate", encoding.maxBitrateBps);
                members.put("packetsSent", 0L);
                members.put("bytesSent", 0L);
                stats.put("OT" + encoding.ssrc, new RTCStats(now, "outbound-rtp", "OT" + encoding.ssrc, members));
            }
            if (t.receiver != null) {
                Map<String, Object> members = new LinkedHashMap<>();
                members.put("kind", t.kind);
                members.put("mid", t.mid);
                members.put("trackIdentifier", t.receiver.track().id());
                members.put("packetsReceived", 0L);
                members.put("bytesReceived", 0L);
                stats.put("IT" + t.mid, new RTCStats(now, "inbound-rtp", "IT" + t.mid, members));
            }
        }
        callback.onStatsDelivered(new RTCStatsReport(now, stats));
    }

    public void close() {
        if (signalingState == SignalingState.CLOSED) {
            return;
        }
        signalingState = SignalingState.CLOSED;
        connectionState = IceConnectionState.CLOSED;
        observer.onIceConnectionChange(connectionState);
    }

    /**
     * Streams passed to addStream and their tracks are left undisposed, unlike WebRTC's dispose,
     * which disposes each local stream it still holds.
     */
    public void dispose() {
        close();
        transceivers.clear();
        remoteStreams.clear();
    }

    // ---------------------------------------------------------------- SDP writing

    private StringBuilder sessionPart() {
        StringBuilder sdp = new StringBuilder();
        sdp.append("v=0\r\n")
                .append("o=- ").append(sessionId).append(' ').append(sessionVersion++).append(" IN IP4 127.0.0.1\r\n")
                .append("s=-\r\n")
                .append("t=0 0\r\n");
        return sdp;
    }

    private void bundle(StringBuilder sdp, List<String> mids) {
        if (!mids.isEmpty()) {
            sdp.append("a=group:BUNDLE ").append(String.join(" ", mids)).append("\r\n");
        }
        List<String> streams = new ArrayList<>();
        for (Transceiver t : transceivers) {
            if (t.sender != null && !streams.contains(t.sender.streamId)) {
                streams.add(t.sender.streamId);
            }
        }
        sdp.append("a=msid-semantic: WMS").append(streams.isEmpty() ? "" : " " + String.join(" ", streams)).append("\r\n");
    }

    private String proto() {
        if (factory.options.disableEncryption) {
            return "RTP/AVPF";
        }
        return configuration.enableDtlsSrtp ? "UDP/TLS/RTP/SAVPF" : "RTP/SAVPF";
    }

    private static String direction(boolean send, boolean receive) {
        return send ? (receive ? "sendrecv" : "sendonly") : (receive ? "recvonly" : "inactive");
    }

    private void writeSection(StringBuilder sdp, Transceiver t, List<Codec> codecs, String proto, String direction,
                              String setup, boolean dtls, boolean sdes) {
        boolean rejected = codecs.isEmpty();
        boolean gathered = candidate != null && !rejected;
        sdp.append("m=").append(t.kind).append(' ').append(rejected ? 0 : gathered ? port : 9).append(' ').append(proto);
        for (Codec codec : codecs) {
            sdp.append(' ').append(codec.pt);
        }
        if (rejected) {
            sdp.append(" 0\r\nc=IN IP4 0.0.0.0\r\na=mid:").append(t.mid).append("\r\na=inactive\r\n");
            return;
        }
        sdp.append("\r\nc=IN IP4 ").append(gathered ? "127.0.0.1" : "0.0.0.0").append("\r\n");
        sdp.append("a=rtcp:9 IN IP4 0.0.0.0\r\n");
        if (gathered) {
            sdp.append("a=").append(candidate).append("\r\n");
        }
        if (gatheringState == IceGatheringState.COMPLETE) {
            sdp.append("a=end-of-candidates\r\n");
        }
        sdp.append("a=ice-ufrag:").append(iceUfrag).append("\r\n");
        sdp.append("a=ice-pwd:").append(icePwd).append("\r\n");
        if (dtls && !proto.equals("RTP/AVPF")) {
            sdp.append("a=fingerprint:sha-256 ").append(fingerprint).append("\r\n");
            sdp.append("a=setup:").append(setup).append("\r\n");
        }
        sdp.append("a=mid:").append(t.mid).append("\r\n");
        sdp.append("a=").append(direction).append("\r\n");
        boolean sending = direction.startsWith("send");
        if (sending) {
            sdp.append("a=msid:").append(t.sender.streamId).append(' ').append(t.sender.track.id()).append("\r\n");
        }
        sdp.append("a=rtcp-mux\r\n");
        if (t.kind.equals("video")) {
            sdp.append("a=rtcp-rsize\r\n");
        }
        for (Codec codec : codecs) {
            sdp.append("a=rtpmap:").append(codec.pt).append(' ').append(codec.rtpmap).append("\r\n");
            for (String feedback : codec.feedback) {
                sdp.append("a=rtcp-fb:").append(codec.pt).append(' ').append(feedback).append("\r\n");
            }
            if (!codec.fmtp.isEmpty()) {
                List<String> params = new ArrayList<>();
                codec.fmtp.forEach((k, v) -> params.add(v.isEmpty() ? k : k + "=" + v));
                sdp.append("a=fmtp:").append(codec.pt).append(' ').append(String.join(";", params)).append("\r\n");
            }
        }
        if (sdes && !proto.equals("RTP/AVPF")) {
            sdp.append("a=crypto:1 AES_CM_128_HMAC_SHA1_80 inline:").append(cryptoKey).append("\r\n");
        }
        if (sending) {
            long[] ssrcs = t.sender.rtxSsrc != 0 ? new long[] {t.sender.ssrc, t.sender.rtxSsrc} : new long[] {t.sender.ssrc};
            if (ssrcs.length == 2) {
                sdp.append("a=ssrc-group:FID ").append(ssrcs[0]).append(' ').append(ssrcs[1]).append("\r\n");
            }
            for (long ssrc : ssrcs) {
                sdp.append("a=ssrc:").append(ssrc).append(" cname:").append(cname).append("\r\n");
                sdp.append("a=ssrc:").append(ssrc).append(" msid:").append(t.sender.streamId).append(' ')
                        .append(t.sender.track.id()).append("\r\n");
                sdp.append("a=ssrc:").append(ssrc).append(" mslabel:").append(t.sender.streamId).append("\r\n");
                sdp.append("a=ssrc:").append(ssrc).append(" label:").append(t.sender.track.id()).append("\r\n");
            }
        }
    }

    private static List<Codec> audioCodecs() {
        List<Codec> codecs = new ArrayList<>();
        Map<String, String> opus = new LinkedHashMap<>();
        opus.put("minptime", "10");
        opus.put("useinbandfec", "1");
        codecs.add(new Codec("111", "opus/48000/2", opus, List.of("transport-cc")));
        codecs.add(new Codec("9", "G722/8000", Map.of(), List.of()));
        codecs.add(new Codec("0", "PCMU/8000", Map.of(), List.of()));
        codecs.add(new Codec("8", "PCMA/8000", Map.of(), List.of()));
        codecs.add(new Codec("13", "CN/8000", Map.of(), List.of()));
        codecs.add(new Codec("110", "telephone-event/48000", Map.of(), List.of()));
        codecs.add(new Codec("126", "telephone-event/8000", Map.of(), List.of()));
        return codecs;
    }

    /** The factory's codecs from payload type 96 on, each followed by its rtx; then red and ulpfec. */
    private List<Codec> videoCodecs() {
        List<Codec> codecs = new ArrayList<>();
        int pt = 96;
        for (VideoCodecInfo info : factory.videoCodecs()) {
            String codecPt = String.valueOf(pt++);
            codecs.add(new Codec(codecPt, info.name + "/90000", new LinkedHashMap<>(info.params), VIDEO_FEEDBACK));
            codecs.add(new Codec(String.valueOf(pt++), "rtx/90000", Map.of("apt", codecPt), List.of()));
        }
        String redPt = String.valueOf(pt++);
        codecs.add(new Codec(redPt, "red/90000", Map.of(), List.of()));
        codecs.add(new Codec(String.valueOf(pt++), "rtx/90000", Map.of("apt", redPt), List.of()));
        codecs.add(new Codec(String.valueOf(pt), "ulpfec/90000", Map.of(), List.of()));
        return codecs;
    }

    /** The offered codecs that this side has, in the offer's order and with its payload types. */
    private List<Codec> commonCodecs(Sdp.Section offered) {
        List<Codec> ours = offered.kind().equals("audio") ? audioCodecs() : videoCodecs();
        List<Codec> common = new ArrayList<>();
        List<String> taken = new ArrayList<>();
        for (String pt : offered.payloads()) {
            String rtpmap = offered.rtpmap(pt);
            if (rtpmap == null || rtpmap.toLowerCase().startsWith("rtx/")) {
                continue;
            }
            Map<String, String> fmtp = offered.fmtp(pt);
            String name = rtpmap.split("/")[0];
            for (Codec codec : ours) {
                VideoCodecInfo info = new VideoCodecInfo(codec.name(), codec.fmtp);
                if (info.sameCodec(name, fmtp) && codec.rtpmap.substring(name.length())
                        .equalsIgnoreCase(rtpmap.substring(name.length()))) {
                    common.add(new Codec(pt, rtpmap, fmtp, codec.feedback));
                    taken.add(pt);
                    break;
                }
            }
        }
        if (common.isEmpty()) {
            return common;
        }
        for (String pt : offered.payloads()) {
            String rtpmap = offered.rtpmap(pt);
            Map<String, String> fmtp = offered.fmtp(pt);
            if (rtpmap != null && rtpmap.toLowerCase().startsWith("rtx/") && taken.contains(fmtp.get("apt"))) {
                common.add(new Codec(pt, rtpmap, fmtp, List.of()));
            }
        }
        return common;
    }
}
