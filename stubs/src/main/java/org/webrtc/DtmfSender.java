package org.webrtc;

/**
 * Stand-in for WebRTC's DtmfSender: checks and queues the tones of an audio sender. They can be sent
 * once the remote description has taken telephone-event; no RTP leaves this engine.
 */
public class DtmfSender {

    private final RtpSender sender;
    private final PeerConnection owner;
    private String tones = "";

    DtmfSender(RtpSender sender, PeerConnection owner) {
        this.sender = sender;
        this.owner = owner;
    }

    public boolean canInsertDtmf() {
        return sender.track != null && owner.remoteTakes("telephone-event");
    }

    /** Tones 0-9, A-D, * and # with ',' as a pause; duration 40-6000 ms, gap at least 30 ms. */
    public boolean insertDtmf(String tones, int duration, int interToneGap) {
        if (!canInsertDtmf() || duration < 40 || duration > 6000 || interToneGap < 30
                || !tones.toUpperCase().matches("[0-9A-D*#,]*")) {
            return false;
        }
        // The tones are only stored, unlike WebRTC, which plays them out and drains its buffer.
        this.tones = tones.toUpperCase();
        return true;
    }
}
