package org.webrtc;

/** Stand-in for the vendor's MT130VideoDecoderFactory (the MT130 box's decoders); none runs here. */
public class MT130VideoDecoderFactory extends DefaultVideoDecoderFactory {

    public MT130VideoDecoderFactory(EglBase.Context eglContext, boolean lowLatency) {
        super(eglContext, false);
    }
}
