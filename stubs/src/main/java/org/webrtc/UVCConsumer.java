package org.webrtc;

/** Stand-in for the vendor's UVCConsumer: what a UVC H.264 camera hands its owner. */
public interface UVCConsumer {
    void OnCameraCapturedData(byte[] data, int flags, int ts);

    void OnH264Nal(byte[] data, boolean keyframe);
}
