package org.webrtc;

/** Stand-in for the vendor's HDZ3VideoEncoderFactory (the HDZ3 camera's encoder); nothing is opened. */
public class HDZ3VideoEncoderFactory extends DeviceVideoEncoderFactory {

    public HDZ3VideoEncoderFactory(EglBase.Context eglContext, boolean highProfile, int width, int height, int fps,
                                   int kbps) {
        super(width, height, fps, kbps);
    }
}
