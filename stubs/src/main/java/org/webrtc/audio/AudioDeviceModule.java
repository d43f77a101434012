package org.webrtc.audio;

/** Stand-in for WebRTC's AudioDeviceModule: the microphone and speaker of a factory. No sound here. */
public interface AudioDeviceModule {
}
