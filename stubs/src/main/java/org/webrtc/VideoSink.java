package org.webrtc;

/** Stand-in for WebRTC's VideoSink: what takes a video track's frames (see VideoTrack.addSink). */
public interface VideoSink {
    void onFrame(VideoFrame frame);
}
