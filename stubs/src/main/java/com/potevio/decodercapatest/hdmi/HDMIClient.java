package com.potevio.decodercapatest.hdmi;

/**
 * Stand-in for the HDMI-in box vendor's native HDMIClient, which pulls the box's HDMI input over RTSP.
 * There is no such box here: every request reports to the listener that it failed, and why.
 */
public class HDMIClient {

    private static HDMIInfoListener listener;

    public static void setHDMIInfoListener(HDMIInfoListener infoListener) {
        listener = infoListener;
    }

    public static void initHdmiClient(String url) {
        report("init failed: no HDMI input at " + url);
    }

    public static void hdmiClientNstDetory() {
    }

    public static void nstStreamInfo(String info) {
        report("stream info failed: not connected");
    }

    public static void changeCodecParamsJNI(String json) {
        report("update failed: not connected");
    }

    private static void report(String msg) {
        if (listener != null) {
            listener.infoCallBack(msg);
        }
    }
}
