/*
 * No buffer or rotation here, so the rotated sizes are always the given ones, unlike WebRTC.
 */
package org.webrtc;

/** Stand-in for WebRTC's VideoFrame: a frame's size and time. This engine makes no frames. */
public class VideoFrame {

    private final int width;
    private final int height;
    private final long timestampNs;

    public VideoFrame(int width, int height, long timestampNs) {
        this.width = width;
        this.height = height;
        this.timestampNs = timestampNs;
    }

    public int getRotatedWidth() {
        return width;
    }

    public int getRotatedHeight() {
        return height;
    }

    public long getTimestampNs() {
        return timestampNs;
    }
}
