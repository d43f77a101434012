package org.webrtc;

/** Stand-in for WebRTC's VideoTrack (see MediaStreamTrack). */
public class VideoTrack extends MediaStreamTrack {

    VideoTrack(String id) {
        super(id, VIDEO_TRACK_KIND);
    }
}
