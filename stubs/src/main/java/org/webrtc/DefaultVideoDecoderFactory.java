package org.webrtc;

/**
 * Stand-in for the vendor's DefaultVideoDecoderFactory(EglBase.Context, boolean): VP8, VP9 and H264
 * (in software when the device's H264 decoder is turned off).
 */
public class DefaultVideoDecoderFactory implements VideoDecoderFactory {

    public DefaultVideoDecoderFactory(EglBase.Context eglContext, boolean disableH264HardwareDecoder) {
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        return new VideoCodecInfo[] {VideoCodecInfo.VP8, VideoCodecInfo.VP9, VideoCodecInfo.H264_HIGH,
                VideoCodecInfo.H264_BASELINE};
    }
}
