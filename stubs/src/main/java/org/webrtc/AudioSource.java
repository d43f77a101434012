package org.webrtc;

/** Stand-in for WebRTC's AudioSource: the microphone source of audio tracks; it records nothing. */
public class AudioSource extends MediaSource {

    AudioSource() {
    }
}
