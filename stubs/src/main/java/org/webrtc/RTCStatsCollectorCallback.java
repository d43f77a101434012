package org.webrtc;

/** Stand-in for WebRTC's RTCStatsCollectorCallback (see PeerConnection.getStats). */
public interface RTCStatsCollectorCallback {

    void onStatsDelivered(RTCStatsReport report);
}
