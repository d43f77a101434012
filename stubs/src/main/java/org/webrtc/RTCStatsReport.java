package org.webrtc;

import java.util.Map;

/** Stand-in for WebRTC's RTCStatsReport (see PeerConnection.getStats): stats objects by id. */
public class RTCStatsReport {

    /**
     * There is no toString here, unlike WebRTC, which prints every stats object.
     */
    private final long timestampUs;
    private final Map<String, RTCStats> stats;

    RTCStatsReport(long timestampUs, Map<String, RTCStats> stats) {
        this.timestampUs = timestampUs;
        this.stats = stats;
    }

    public double getTimestampUs() {
        return timestampUs;
    }

    public Map<String, RTCStats> getStatsMap() {
        return stats;
    }
}
