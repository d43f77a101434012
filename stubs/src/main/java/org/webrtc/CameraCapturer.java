package org.webrtc;

/**
 * Stand-in for the vendor's public CameraCapturer; only its frame-listener type is used (RTCManager
 * keeps one). No camera is opened here.
 */
public class CameraCapturer {

    public interface VideoFrameLisener {
    }
}
