package org.webrtc;

/**
 * Stand-in for the vendor's NSTHDMIVideoEncoderFactory (the w400 box's HDMI-in, reached over RTSP
 * through IHdmiInterface); nothing is opened.
 */
public class NSTHDMIVideoEncoderFactory extends DeviceVideoEncoderFactory {

    public NSTHDMIVideoEncoderFactory(EglBase.Context eglContext, String rtspUrl, IHdmiInterface hdmi, int width,
                                      int height, int fps, int kbps) {
        super(width, height, fps, kbps);
    }
}
