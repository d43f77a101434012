package org.webrtc;

/** Stand-in for WebRTC's RtpReceiver (see PeerConnection): the remote track of one m-line. */
public class RtpReceiver {

    private final MediaStreamTrack track;

    RtpReceiver(MediaStreamTrack track) {
        this.track = track;
    }

    public MediaStreamTrack track() {
        return track;
    }
}
