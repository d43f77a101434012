/*
 * Unlike WebRTC's interface, this one has no createEncoder and leaves getSupportedCodecs abstract.
 */
package org.webrtc;

/**
 * Stand-in for WebRTC's VideoEncoderFactory: the codecs that a peer connection can send, which its
 * offers and answers list. No encoder runs here.
 */
public interface VideoEncoderFactory {

    VideoCodecInfo[] getSupportedCodecs();

    /** The vendor's key-frame request to the running encoders (none run here). */
    default void requestKeyFrame(boolean first) {
    }
}
