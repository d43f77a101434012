/*
 * Codec descriptions; sameCodec compares only the first two hex digits of profile-level-id, so
 * 42e01f and 42001f match here, whereas WebRTC treats constrained baseline and baseline as
 * different profiles.
 */
package org.webrtc;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for WebRTC's VideoCodecInfo: a codec name and its SDP format parameters. */
public class VideoCodecInfo {

    public final String name;
    public final Map<String, String> params;

    public VideoCodecInfo(String name, Map<String, String> params) {
        this.name = name;
        this.params = params;
    }

    static final VideoCodecInfo VP8 = new VideoCodecInfo("VP8", Collections.emptyMap());
    static final VideoCodecInfo VP9 = new VideoCodecInfo("VP9", Map.of("profile-id", "0"));
    static final VideoCodecInfo H264_BASELINE = h264("42e01f");
    static final VideoCodecInfo H264_HIGH = h264("640c1f");

    private static VideoCodecInfo h264(String profileLevelId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("level-asymmetry-allowed", "1");
        params.put("packetization-mode", "1");
        params.put("profile-level-id", profileLevelId);
        return new VideoCodecInfo("H264", params);
    }

    /** The same codec: the name, and for H264 the profile and packetization mode. */
    boolean sameCodec(String otherName, Map<String, String> otherParams) {
        if (!name.equalsIgnoreCase(otherName)) {
            return false;
        }
        if (!name.equals("H264")) {
            return true;
        }
        return profile(params).equals(profile(otherParams))
                && params.getOrDefault("packetization-mode", "0")
                        .equals(otherParams.getOrDefault("packetization-mode", "0"));
    }

    private static String profile(Map<String, String> params) {
        String id = params.getOrDefault("profile-level-id", "42e01f");
        return id.length() >= 2 ? id.substring(0, 2).toLowerCase() : id;
    }
}
