package org.webrtc;

/** Stand-in for WebRTC's MediaSource (see PeerConnectionFactory): the source behind tracks. */
public class MediaSource {

    public enum State {
        LIVE,
        ENDED
    }

    private State state = State.LIVE;

    /**
     * Still answers after dispose, unlike WebRTC, which throws.
     */
    public State state() {
        return state;
    }

    public void dispose() {
        state = State.ENDED;
    }
}
