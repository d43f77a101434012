package org.webrtc;

/** Stand-in for the vendor's RTSPVideoEncoderFactory (H264 from an RTSP camera); nothing is opened. */
public class RTSPVideoEncoderFactory extends DeviceVideoEncoderFactory {

    public RTSPVideoEncoderFactory(EglBase.Context eglContext, String url, int width, int height, int fps) {
        super(width, height, fps, 0);
    }
}
