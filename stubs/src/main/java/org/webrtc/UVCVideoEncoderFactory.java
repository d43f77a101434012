package org.webrtc;

/**
 * Stand-in for the vendor's UVCVideoEncoderFactory (an H264 USB camera with a pan/tilt/zoom head):
 * keeps the head's positions; no camera is opened.
 */
public class UVCVideoEncoderFactory extends DeviceVideoEncoderFactory {

    private final int[] ptz = new int[3];

    public UVCVideoEncoderFactory(EglBase.Context eglContext, Object consumer, int width, int height, int fps,
                                  int kbps, byte unit) {
        super(width, height, fps, kbps);
    }

    public void setPTZPosition(int pan, int tilt, int zoom) {
        ptz[0] = pan;
        ptz[1] = tilt;
        ptz[2] = zoom;
    }

    /** 0 pan, 1 tilt, 2 zoom. */
    public int getPTZPosition(int id) {
        return id >= 0 && id < ptz.length ? ptz[id] : 0;
    }

    public void PTZPreset(int action, int number) {
    }

    public void PTZCommand(int command, int speed) {
    }

    public void PTZCommand(int value) {
    }
}
