package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for WebRTC's DefaultVideoEncoderFactory (the vendor's fork, with forceSoft): the device's
 * H264 encoders, high profile when asked for, beside the software VP8 and VP9.
 */
public class DefaultVideoEncoderFactory implements VideoEncoderFactory {

    private final boolean enableH264HighProfile;
    private boolean soft;

    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder,
                                      boolean enableH264HighProfile) {
        this.enableH264HighProfile = enableH264HighProfile;
    }

    /** From now on only the software encoders. */
    public void forceSoft() {
        soft = true;
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        // H264 is always offered and eglContext and enableIntelVp8Encoder are ignored, unlike
        // WebRTC, which asks the device's MediaCodec encoders.
        List<VideoCodecInfo> codecs = new ArrayList<>(List.of(new SoftwareVideoEncoderFactory().getSupportedCodecs()));
        if (!soft) {
            if (enableH264HighProfile) {
                codecs.add(VideoCodecInfo.H264_HIGH);
            }
            codecs.add(VideoCodecInfo.H264_BASELINE);
        }
        return codecs.toArray(new VideoCodecInfo[0]);
    }
}
