package org.webrtc;

/** Stand-in for WebRTC's SoftwareVideoEncoderFactory: the built-in VP8 and VP9 encoders. */
public class SoftwareVideoEncoderFactory implements VideoEncoderFactory {

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        return new VideoCodecInfo[] {VideoCodecInfo.VP8, VideoCodecInfo.VP9};
    }
}
