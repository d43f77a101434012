package org.webrtc.audio;

import android.content.Context;

/** Stand-in for the vendor's FakeAudioDeviceModule (no microphone or speaker: presentation and cast factories). No sound here. */
public class FakeAudioDeviceModule implements AudioDeviceModule {

    public FakeAudioDeviceModule(Context context) {
    }
}
