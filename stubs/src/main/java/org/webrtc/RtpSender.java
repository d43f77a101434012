package org.webrtc;

/**
 * Stand-in for WebRTC's RtpSender (see PeerConnection): the track that a peer connection sends, the
 * ssrc that the local description gives it and the encoding limits set on it. No RTP leaves it.
 */
public class RtpSender {

    final String streamId;
    MediaStreamTrack track;
    long ssrc;
    long rtxSsrc;
    private Integer minBitrateBps;
    private Integer maxBitrateBps;
    private Integer maxFramerate;
    private final DtmfSender dtmf;

    RtpSender(MediaStreamTrack track, String streamId, long ssrc, long rtxSsrc, PeerConnection owner) {
        this.track = track;
        this.streamId = streamId;
        this.ssrc = ssrc;
        this.rtxSsrc = rtxSsrc;
        this.dtmf = track instanceof AudioTrack ? new DtmfSender(this, owner) : null;
    }

    /**
     * Unlike WebRTC's RtpSender, there is no public setTrack or id, so the track changes only from
     * within this package.
     */
    public MediaStreamTrack track() {
        return track;
    }

    /** A copy, as in WebRTC: changes count once handed back to setParameters. */
    public RtpParameters getParameters() {
        RtpParameters parameters = new RtpParameters();
        parameters.encodings.add(new RtpParameters.Encoding(ssrc, minBitrateBps, maxBitrateBps, maxFramerate));
        return parameters;
    }

    /** Fails, as in WebRTC, when the encodings are not the sender's own (their number or ssrc). */
    public boolean setParameters(RtpParameters parameters) {
        if (parameters.encodings.size() != 1) {
            return false;
        }
        RtpParameters.Encoding encoding = parameters.encodings.get(0);
        if (encoding.ssrc == null || encoding.ssrc != ssrc) {
            return false;
        }
        if (encoding.minBitrateBps != null && encoding.maxBitrateBps != null
                && encoding.minBitrateBps > encoding.maxBitrateBps) {
            return false;
        }
        minBitrateBps = encoding.minBitrateBps;
        maxBitrateBps = encoding.maxBitrateBps;
        maxFramerate = encoding.maxFramerate;
        return true;
    }

    public DtmfSender dtmf() {
        return dtmf;
    }
}
