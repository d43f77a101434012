package org.webrtc;

/** Stand-in for the vendor's MT130HDMIVideoFactory (the MT130 box's HDMI-in encoder); nothing is opened. */
public class MT130HDMIVideoFactory extends DeviceVideoEncoderFactory {

    public MT130HDMIVideoFactory(int width, int height, int fps, int kbps) {
        super(width, height, fps, kbps);
    }

    public MT130HDMIVideoFactory(int width, int height, int fps, int kbps, boolean remote) {
        super(width, height, fps, kbps);
    }

    public void openChannels() {
    }
}
