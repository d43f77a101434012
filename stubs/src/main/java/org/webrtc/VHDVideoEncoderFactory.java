package org.webrtc;

/** Stand-in for the vendor's VHDVideoEncoderFactory (a VHD camera with a PTZ head); nothing is opened. */
public class VHDVideoEncoderFactory extends DeviceVideoEncoderFactory {

    public VHDVideoEncoderFactory(EglBase.Context eglContext, Object consumer, boolean highProfile, int width,
                                  int height, int fps, int kbps) {
        super(width, height, fps, kbps);
    }

    public void startPTZ(int action, int speed) {
    }

    public void stopPTZ(int action) {
    }
}
