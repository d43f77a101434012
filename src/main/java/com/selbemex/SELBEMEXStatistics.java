/*
 * Each updateStats asks RTCManager for peer connection 0's report asynchronously; read then
 * updates entries in a concurrent map, which getStats copies and getAudioStats filters. Entries
 * persist across updates, keyed by kind, direction and SSRC, until clearStreamStats. Bitrate comes
 * from the byte difference between two consecutive reports of the same stream.
 */
package com.selbemex;

import com.selbemex.callbacks.VCCallback;
import com.selbemex.webrtc.RTCManager;

import org.webrtc.RTCStats;
import org.webrtc.RTCStatsReport;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SIP room call's media statistics: updateStats reads the engine's report of the call's connection
 * (pc 0) and keeps one VCStreamStats per RTP stream (by kind and direction); getAudioStats answers the
 * audio streams' values.
 */
public class SELBEMEXStatistics {

    private static final int PC = 0;

    public static class VCStreamStats {
        public String kind;
        public String direction;
        public long ssrc;
        public long bytes;
        public long packets;
        public long packetsLost;
        public double bitrateKbps;
        public double framesPerSecond;
        public long frameWidth;
        public long frameHeight;
        public double timestampUs;

        @Override
        public String toString() {
            return kind + " " + direction + " ssrc=" + ssrc + " " + bitrateKbps + "kbps lost=" + packetsLost;
        }
    }

    /**
     * Concurrent because read may write from the engine's callback while the getters read from the
     * caller's thread.
     */
    private final Map<String, VCStreamStats> streams = new ConcurrentHashMap<>();

    public Map<String, VCStreamStats> getStats() {
        // The map is a copy, but its VCStreamStats values are the live objects that later updates
        // change.
        return new HashMap<>(streams);
    }

    public void clearStreamStats() {
        streams.clear();
    }

    public void updateStats() {
        RTCManager.getInstance().peerConnectionGetStats(PC, args -> {
            // A reply without a report is ignored.
            if (args.length > 0 && args[0] instanceof RTCStatsReport) {
                read((RTCStatsReport) args[0]);
            }
        });
    }

    private static long number(Map<String, Object> m, String key) {
        Object v = m.get(key);
        // Missing or non-numeric members read as 0, so streams without an ssrc all share a key
        // ending in "-0".
        return v instanceof Number ? ((Number) v).longValue() : 0;
    }

    private void read(RTCStatsReport report) {
        for (RTCStats s : report.getStatsMap().values()) {
            boolean in = "inbound-rtp".equals(s.getType());
            if (!in && !"outbound-rtp".equals(s.getType())) {
                continue;
            }
            Map<String, Object> m = s.getMembers();
            String kind = String.valueOf(m.get("kind"));
            // For example, "video-send-1234".
            String key = kind + (in ? "-recv-" : "-send-") + number(m, "ssrc");
            VCStreamStats st = streams.get(key);
            if (st == null) {
                st = new VCStreamStats();
                st.kind = kind;
                st.direction = in ? "recv" : "send";
                st.ssrc = number(m, "ssrc");
                streams.put(key, st);
            }
            long bytes = number(m, in ? "bytesReceived" : "bytesSent");
            // The first report of a stream sets no bitrate, since timestampUs is still 0. Later,
            // 125000 more bytes over 1000000 µs gives 125000*8*1000/1000000 = 1000 kbps.
            if (st.timestampUs > 0 && s.getTimestampUs() > st.timestampUs) {
                st.bitrateKbps = (bytes - st.bytes) * 8 * 1000.0 / (s.getTimestampUs() - st.timestampUs);
            }
            st.bytes = bytes;
            st.packets = number(m, in ? "packetsReceived" : "packetsSent");
            st.packetsLost = number(m, "packetsLost");
            Object fps = m.get("framesPerSecond");
            st.framesPerSecond = fps instanceof Number ? ((Number) fps).doubleValue() : 0;
            st.frameWidth = number(m, "frameWidth");
            st.frameHeight = number(m, "frameHeight");
            st.timestampUs = s.getTimestampUs();
        }
    }

    /** The audio streams' statistics, as a map of stream key to VCStreamStats; no argument without a call. */
    public void getAudioStats(VCCallback callback) {
        Map<String, VCStreamStats> audio = new HashMap<>();
        for (Map.Entry<String, VCStreamStats> e : streams.entrySet()) {
            if ("audio".equals(e.getValue().kind)) {
                audio.put(e.getKey(), e.getValue());
            }
        }
        if (audio.isEmpty()) {
            // An empty invoke, not an empty map, tells the caller that no audio stream is known
            // yet.
            callback.invoke();
        } else {
            callback.invoke(audio);
        }
    }
}
