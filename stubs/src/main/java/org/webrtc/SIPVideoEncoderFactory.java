package org.webrtc;

/**
 * Stand-in for the vendor's SIPVideoEncoderFactory: the main video of a SIP call with one factory,
 * the presentation with the other; it offers the codecs of both.
 */
public class SIPVideoEncoderFactory implements VideoEncoderFactory {

    private final VideoEncoderFactory main;
    private final SwitchVideoEncoderFactory presentation;

    public SIPVideoEncoderFactory(VideoEncoderFactory main, SwitchVideoEncoderFactory presentation) {
        this.main = main;
        this.presentation = presentation;
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        return SwitchVideoEncoderFactory.union(main, presentation);
    }
}
