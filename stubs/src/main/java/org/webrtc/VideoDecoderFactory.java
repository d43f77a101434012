/*
 * Unlike WebRTC's interface, this one has no createDecoder and leaves getSupportedCodecs abstract.
 */
package org.webrtc;

/** Stand-in for WebRTC's VideoDecoderFactory: the codecs a peer connection can receive. */
public interface VideoDecoderFactory {

    VideoCodecInfo[] getSupportedCodecs();
}
