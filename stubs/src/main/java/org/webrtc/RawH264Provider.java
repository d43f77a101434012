package org.webrtc;

/** Stand-in for the vendor's RawH264Provider: an encoder factory whose device encodes H264 itself. */
public interface RawH264Provider {

    void change_encoder_resolution(int width, int height, byte unit);

    void change_encoder_bitrate(int kbps, byte unit);
}
