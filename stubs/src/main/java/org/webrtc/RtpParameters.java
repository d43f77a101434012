package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for WebRTC's RtpParameters (see RtpSender): the encodings of a sender. */
public class RtpParameters {

    public static class Encoding {
        public final Long ssrc;
        public Integer minBitrateBps;
        public Integer maxBitrateBps;
        public Integer maxFramerate;

        Encoding(Long ssrc, Integer minBitrateBps, Integer maxBitrateBps, Integer maxFramerate) {
            this.ssrc = ssrc;
            this.minBitrateBps = minBitrateBps;
            this.maxBitrateBps = maxBitrateBps;
            this.maxFramerate = maxFramerate;
        }
    }

    /**
     * Only encodings here; WebRTC also carries codecs, header extensions and RTCP settings.
     */
    public final List<Encoding> encodings = new ArrayList<>();

    RtpParameters() {
    }
}
