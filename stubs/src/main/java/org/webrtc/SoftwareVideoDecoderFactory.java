package org.webrtc;

/** Stand-in for WebRTC's SoftwareVideoDecoderFactory: the built-in VP8 and VP9 decoders. */
public class SoftwareVideoDecoderFactory implements VideoDecoderFactory {

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        return new VideoCodecInfo[] {VideoCodecInfo.VP8, VideoCodecInfo.VP9};
    }
}
