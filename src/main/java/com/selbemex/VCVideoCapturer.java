package com.selbemex;

import org.webrtc.VideoSource;

/**
 * A capturer that the app feeds with its own frames (RTCManager.setVCVideoCapturer): the track of
 * mediaSource "custom" takes its frames from it, and GetUserMediaImpl hands it that track's source.
 */
public class VCVideoCapturer {

    /** The source of the "custom" track that this capturer feeds; set when the track is made. */
    public VideoSource videoSource;
}
