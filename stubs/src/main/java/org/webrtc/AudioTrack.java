package org.webrtc;

/** Stand-in for WebRTC's AudioTrack (see MediaStreamTrack). */
public class AudioTrack extends MediaStreamTrack {

    AudioTrack(String id) {
        super(id, AUDIO_TRACK_KIND);
    }
}
