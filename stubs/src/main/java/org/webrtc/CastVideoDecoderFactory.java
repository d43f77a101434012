package org.webrtc;

/** Stand-in for the vendor's CastVideoDecoderFactory (H264 of a screen cast); no decoder runs here. */
public class CastVideoDecoderFactory implements VideoDecoderFactory {

    public CastVideoDecoderFactory(EglBase.Context eglContext) {
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        return new VideoCodecInfo[] {VideoCodecInfo.H264_HIGH, VideoCodecInfo.H264_BASELINE};
    }

    public void request_keyframe() {
    }
}
