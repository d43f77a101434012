package org.webrtc;

/**
 * Stand-in for WebRTC's MediaStreamTrack (see PeerConnection): an id, a kind and the enabled flag.
 * No media flows through it.
 */
public class MediaStreamTrack {

    public static final String AUDIO_TRACK_KIND = "audio";
    public static final String VIDEO_TRACK_KIND = "video";

    private final String id;
    private final String kind;
    private boolean enabled = true;
    private boolean disposed;

    MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    public String id() {
        return id;
    }

    public String kind() {
        return kind;
    }

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        // Returns false once disposed, unlike WebRTC, which throws IllegalStateException.
        if (disposed) {
            return false;
        }
        enabled = enable;
        return true;
    }

    public void dispose() {
        disposed = true;
        enabled = false;
    }
}
