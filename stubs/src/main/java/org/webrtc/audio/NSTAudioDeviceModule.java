package org.webrtc.audio;

import android.content.Context;

/** Stand-in for the vendor's NSTAudioDeviceModule (OpenSL ES audio). No sound here. */
public class NSTAudioDeviceModule implements AudioDeviceModule {

    public NSTAudioDeviceModule(Context context) {
    }
}
