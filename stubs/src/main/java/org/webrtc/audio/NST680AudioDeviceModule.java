package org.webrtc.audio;

import android.content.Context;

/** Stand-in for the vendor's NST680AudioDeviceModule (the w400 box's audio). No sound here. */
public class NST680AudioDeviceModule implements AudioDeviceModule {

    public NST680AudioDeviceModule(Context context) {
    }
}
