package org.webrtc;

/**
 * Stand-in for the vendor's CastVideoEncoderFactory: passes on the H264 that a cast receiver decodes
 * with CastVideoDecoderFactory; nothing is received here.
 */
public class CastVideoEncoderFactory extends DeviceVideoEncoderFactory {

    public CastVideoEncoderFactory(EglBase.Context eglContext, CastVideoDecoderFactory decoderFactory, int width,
                                   int height, int fps, int kbps) {
        super(width, height, fps, kbps);
    }
}
