package org.webrtc;

/** Stand-in for the vendor's UT12VideoEncoderFactory (the COC-T10 box's encoder); nothing is opened. */
public class UT12VideoEncoderFactory extends DeviceVideoEncoderFactory {

    public UT12VideoEncoderFactory(int hdmi, int width, int height, int fps, int kbps) {
        super(width, height, fps, kbps);
    }
}
