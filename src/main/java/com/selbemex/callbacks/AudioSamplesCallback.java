/*
 * The app implements it to get the microphone samples; its one method takes WebRTC's AudioSamples
 * object as it comes.
 */
package com.selbemex.callbacks;

import org.webrtc.audio.JavaAudioDeviceModule;

/** Receives the microphone samples that the audio device module records. */
public interface AudioSamplesCallback {
    void onAudioSamples(JavaAudioDeviceModule.AudioSamples samples);
}
