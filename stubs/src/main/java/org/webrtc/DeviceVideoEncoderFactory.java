package org.webrtc;

/**
 * Base of the stand-ins for the vendor's device encoder factories (UVC, RTSP and HDMI capture boxes,
 * cast): the device hands H264 in, so they offer H264 only, and they keep the format and bitrate that
 * RTCManager sets. No device is opened here.
 */
abstract class DeviceVideoEncoderFactory implements VideoEncoderFactory, RawH264Provider {

    int width;
    int height;
    int fps;
    int kbps;
    boolean disposed;

    DeviceVideoEncoderFactory(int width, int height, int fps, int kbps) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.kbps = kbps;
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        return new VideoCodecInfo[] {VideoCodecInfo.H264_HIGH, VideoCodecInfo.H264_BASELINE};
    }

    @Override
    public void change_encoder_resolution(int width, int height, byte unit) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void change_encoder_bitrate(int kbps, byte unit) {
        this.kbps = kbps;
    }

    public void dispose() {
        disposed = true;
    }
}
