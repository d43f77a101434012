package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the vendor's SwitchVideoEncoderFactory: a presentation encoder that switches between
 * two factories (the second may be absent); it offers the codecs of both.
 */
public class SwitchVideoEncoderFactory implements VideoEncoderFactory {

    private final VideoEncoderFactory first;
    private final VideoEncoderFactory second;

    public SwitchVideoEncoderFactory(VideoEncoderFactory first, VideoEncoderFactory second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        return union(first, second);
    }

    static VideoCodecInfo[] union(VideoEncoderFactory... factories) {
        List<VideoCodecInfo> codecs = new ArrayList<>();
        for (VideoEncoderFactory factory : factories) {
            if (factory == null) {
                continue;
            }
            for (VideoCodecInfo codec : factory.getSupportedCodecs()) {
                if (codecs.stream().noneMatch(c -> c.sameCodec(codec.name, codec.params))) {
                    codecs.add(codec);
                }
            }
        }
        return codecs.toArray(new VideoCodecInfo[0]);
    }
}
