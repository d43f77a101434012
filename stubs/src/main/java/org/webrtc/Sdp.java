package org.webrtc;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Part of the PeerConnection stand-in: an SDP text read into its session lines and m-sections. */
final class Sdp {

    final List<String> session = new ArrayList<>();
    final List<Section> sections = new ArrayList<>();

    static final class Section {
        final List<String> lines = new ArrayList<>();

        private String[] mLine() {
            return lines.get(0).substring(2).split(" ");
        }

        String kind() {
            return mLine()[0];
        }

        int port() {
            return Integer.parseInt(mLine()[1]);
        }

        String proto() {
            return mLine()[2];
        }

        List<String> payloads() {
            String[] m = mLine();
            return List.of(m).subList(3, m.length);
        }

        /** The value of the first "a=name:value" line; "" for a flag "a=name"; null when absent. */
        String attr(String name) {
            List<String> all = attrs(name);
            return all.isEmpty() ? null : all.get(0);
        }

        List<String> attrs(String name) {
            List<String> values = new ArrayList<>();
            for (String line : lines) {
                if (line.equals("a=" + name)) {
                    values.add("");
                } else if (line.startsWith("a=" + name + ":")) {
                    values.add(line.substring(name.length() + 3));
                }
            }
            return values;
        }

        String direction() {
            for (String d : new String[] {"sendrecv", "sendonly", "recvonly", "inactive"}) {
                if (attr(d) != null) {
                    return d;
                }
            }
            return "sendrecv";
        }

        boolean sends() {
            return port() != 0 && (direction().equals("sendrecv") || direction().equals("sendonly"));
        }

        /** Stream id and track id: from a=msid, else from the ssrc lines; null when neither has them. */
        String[] msid() {
            String msid = attr("msid");
            if (msid != null && msid.contains(" ")) {
                return msid.split(" ", 2);
            }
            String stream = null;
            String track = null;
            for (String ssrc : attrs("ssrc")) {
                String[] parts = ssrc.split(" ", 2);
                if (parts.length < 2) {
                    continue;
                }
                if (parts[1].startsWith("msid:") && parts[1].contains(" ")) {
                    return parts[1].substring(5).split(" ", 2);
                } else if (parts[1].startsWith("mslabel:")) {
                    stream = parts[1].substring(8);
                } else if (parts[1].startsWith("label:")) {
                    track = parts[1].substring(6);
                }
            }
            return stream != null && track != null ? new String[] {stream, track} : null;
        }

        /** The sent ssrc and its retransmission ssrc (0 when none): from the FID group, else the first. */
        long[] ssrcs() {
            for (String group : attrs("ssrc-group")) {
                String[] parts = group.split(" ");
                if (parts[0].equals("FID") && parts.length >= 3) {
                    return new long[] {Long.parseLong(parts[1]), Long.parseLong(parts[2])};
                }
            }
            String first = attr("ssrc");
            return first == null ? null : new long[] {Long.parseLong(first.split(" ")[0]), 0};
        }

        /** "name/clock[/channels]" of a payload type. */
        String rtpmap(String pt) {
            for (String map : attrs("rtpmap")) {
                if (map.startsWith(pt + " ")) {
                    return map.substring(pt.length() + 1);
                }
            }
            return null;
        }

        Map<String, String> fmtp(String pt) {
            Map<String, String> params = new LinkedHashMap<>();
            for (String fmtp : attrs("fmtp")) {
                if (fmtp.startsWith(pt + " ")) {
                    for (String param : fmtp.substring(pt.length() + 1).split(";")) {
                        String[] kv = param.trim().split("=", 2);
                        params.put(kv[0], kv.length > 1 ? kv[1] : "");
                    }
                }
            }
            return params;
        }
    }

    /** Fails as WebRTC does on text that is not SDP: no "v=0" first, a line not "x=...", a bad m-line. */
    static Sdp parse(String text) {
        if (text == null || text.isEmpty()) {
            throw new IllegalArgumentException("SessionDescription is NULL.");
        }
        Sdp sdp = new Sdp();
        String[] lines = text.split("\r?\n");
        if (!lines[0].equals("v=0")) {
            throw new IllegalArgumentException("Expect line: v=");
        }
        Section section = null;
        for (String line : lines) {
            if (line.isEmpty()) {
                continue;
            }
            if (!line.matches("[a-z]=.*")) {
                throw new IllegalArgumentException("Invalid SDP line: " + line);
            }
            if (line.startsWith("m=")) {
                String[] m = line.substring(2).split(" ");
                if (m.length < 4 || !m[1].matches("\\d+")) {
                    throw new IllegalArgumentException("Invalid SDP line: " + line);
                }
                section = new Section();
                sdp.sections.add(section);
            }
            (section == null ? sdp.session : section.lines).add(line);
        }
        return sdp;
    }
}
