package org.webrtc;

/**
 * Stand-in for WebRTC's VideoSource: the source of video tracks and the format that it hands on.
 * It receives no frames (no camera or screen here).
 */
public class VideoSource extends MediaSource {

    final boolean isScreencast;
    int width;
    int height;
    int fps;

    VideoSource(boolean isScreencast) {
        this.isScreencast = isScreencast;
    }

    /** Frames are scaled and dropped down to this format before they reach the tracks. */
    public void adaptOutputFormat(int width, int height, int fps) {
        // Only stored; WebRTC's passes the format on to its native frame adapter.
        this.width = width;
        this.height = height;
        this.fps = fps;
    }
}
