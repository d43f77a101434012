package org.webrtc;

/**
 * Stand-in for the vendor's UVCH264Camera, an H.264 USB (UVC) camera on a /dev/video device. This
 * stand-in has no UVC driver: it opens no device, so Start and Reset report failure and no data
 * reaches the consumer; the other calls keep the values they are given.
 */
public class UVCH264Camera {

    private final int[] ptz = new int[3];

    public UVCH264Camera(String device, byte unitId, UVCConsumer consumer) {
    }

    public boolean Start(int width, int height, int framerate, int bitrate, int profile, boolean ish265) {
        return false;
    }

    public void Stop() {
    }

    public void Release() {
    }

    public boolean Reset() {
        return false;
    }

    public void request_keyframe(boolean force) {
    }

    public void change_bitrate(int bitrate) {
    }

    public void change_resolution(int width, int height) {
    }

    public void setPTZPosition(int pan, int tilt, int zoom) {
        ptz[0] = pan;
        ptz[1] = tilt;
        ptz[2] = zoom;
    }

    /** 0 pan, 1 tilt, 2 zoom. */
    public int getPTZPosition(int id) {
        return id >= 0 && id < ptz.length ? ptz[id] : -1;
    }

    public boolean PTZPreset(int cmd, int id) {
        return false;
    }

    public boolean PTZControl(int command, int step) {
        return false;
    }
}
