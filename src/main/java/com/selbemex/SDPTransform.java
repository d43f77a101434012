/*
 * Rewrites SDP offers and answers as lists of lines. Each public method parses the text into an
 * Sdp, which holds the lines before the first m-line plus one mutable list per m-line. It then
 * edits the video or audio sections in place through the payload and attribute helpers and joins
 * them back with the original line separator. Codecs are recognised by their a=rtpmap name and
 * a=fmtp parameters, so a payload without an rtpmap line matches no token. The only shared state
 * is the static rtxEnabled flag, which uniformOfferSDPCodecsPayload reads on every call, so
 * setRTXStatus affects all later calls from any caller.
 */
package com.selbemex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The SDK's own rewrites of offers and answers. Codec tokens: H264_BASE (H264 baseline, profile 42,
 * packetization-mode=1), H264_BASE0 (baseline without it), H264_PROFILE or H264_HIGH (high, 64, with
 * packetization-mode=1), H264_HIGH0 (high without it), VP8, VP9, H265; any other token is a codec name.
 * Works on whole descriptions and on parts of one that start at an m-line.
 */
public class SDPTransform {

    /**
     * Starts true, so rtx payloads are kept until setRTXStatus(false) is called.
     */
    private static boolean rtxEnabled = true;

    /** Whether uniformOfferSDPCodecsPayload keeps the retransmission (rtx) payloads of the codecs. */
    public static void setRTXStatus(boolean enable) {
        rtxEnabled = enable;
    }

    /** Video m-lines of an answer: the payloads of the listed codecs first, in that order, then the rest. */
    public static String rearrangeAnswerPayloadOrder(String sdp, List<String> codecOrder) {
        Sdp parsed = new Sdp(sdp);
        for (List<String> section : parsed.sections("video")) {
            List<String> payloads = payloads(section);
            // matching returns the listed payloads in token order, the LinkedHashSet keeps that
            // order, and addAll appends the rest without duplicates; e.g. payloads 96 97 98 99
            // with order [VP8] and VP8 on 98 give 98 96 97 99.
            Set<String> ordered = new LinkedHashSet<>(matching(section, payloads, codecOrder));
            ordered.addAll(payloads);
            setPayloads(section, new ArrayList<>(ordered));
        }
        return parsed.toString();
    }

    /**
     * Video m-lines of an offer: only the listed codecs, in that order, each followed by its rtx (see
     * setRTXStatus); the lines of the other payloads go. An m-line with none of them stays as it is.
     */
    public static String uniformOfferSDPCodecsPayload(String sdp, List<String> codecOrder) {
        Sdp parsed = new Sdp(sdp);
        for (List<String> section : parsed.sections("video")) {
            List<String> payloads = payloads(section);
            List<String> kept = new ArrayList<>();
            // Each matched codec is followed directly by every payload whose fmtp has apt= that
            // codec; e.g. H264 on 102 with rtx 103 (apt=102) yields 102 103.
            for (String pt : matching(section, payloads, codecOrder)) {
                kept.add(pt);
                for (String rtx : payloads) {
                    if (rtxEnabled && isRtxOf(section, rtx, pt)) {
                        kept.add(rtx);
                    }
                }
            }
            // When no token matched, the m-line and its attribute lines are left untouched rather
            // than emptied.
            if (kept.isEmpty()) {
                continue;
            }
            setPayloads(section, kept);
            // Only rtpmap, fmtp and rtcp-fb lines carry a payload type; payloadOfLine gives null
            // for the others, so lines such as a=ssrc always survive.
            section.removeIf(line -> {
                String pt = payloadOfLine(line);
                return pt != null && !kept.contains(pt);
            });
        }
        return parsed.toString();
    }

    /** The main video's ssrc becomes 1000, the small video's 1001 (setRtpSenderParameters uses them). */
    public static String modifySdpVideoSsrcLines(String sdp) {
        // renumberVideoSsrcs numbers sent ssrcs in the order of the video m-lines, so the first
        // video gets 1000 and the second 1001.
        return renumberVideoSsrcs(sdp, 1000);
    }

    /** The presentation video's ssrc becomes 10000. */
    public static String modifySdpScreenSendSsrcLines(String sdp) {
        return renumberVideoSsrcs(sdp, 10000);
    }

    /** Every video m-line asks for at most kbps (b=AS) in place of any bandwidth it had; 0 or less: as it is. */
    public static String changeDownTotalBandwidth(String sdp, int kbps) {
        // Zero or negative kbps returns the input string itself without parsing it.
        if (kbps <= 0) {
            return sdp;
        }
        Sdp parsed = new Sdp(sdp);
        for (List<String> section : parsed.sections("video")) {
            // Both bandwidth forms are dropped, so exactly one b=AS line remains afterwards.
            section.removeIf(line -> line.startsWith("b=AS:") || line.startsWith("b=TIAS:"));
            // The new line goes after the last c= line, or right after the m-line (index 1) when
            // the section has no c= line.
            int at = 1;
            for (int i = 0; i < section.size(); i++) {
                if (section.get(i).startsWith("c=")) {
                    at = i + 1;
                }
            }
            section.add(at, "b=AS:" + kbps);
        }
        return parsed.toString();
    }

    /** Adds retransmission for opus to the audio m-line: an rtx/48000 payload on a free payload type. */
    public static String insertAudioRTX(String sdp) {
        Sdp parsed = new Sdp(sdp);
        for (List<String> section : parsed.sections("audio")) {
            List<String> payloads = payloads(section);
            String opus = null;
            // When several payloads are opus, the last one on the m-line is used.
            for (String pt : payloads) {
                String codec = codecName(section, pt);
                if (codec.equalsIgnoreCase("opus")) {
                    opus = pt;
                }
            }
            boolean has = false;
            for (String pt : payloads) {
                // has stays false when there is no opus, and then the check below skips the
                // section.
                has |= opus != null && isRtxOf(section, pt, opus);
            }
            if (opus == null || has) {
                continue;
            }
            // Searches all m-lines, audio and video, for the lowest unused type from 96 to 127,
            // and throws IllegalStateException when all 32 are taken.
            String rtx = parsed.freePayloadType();
            payloads = new ArrayList<>(payloads);
            payloads.add(rtx);
            setPayloads(section, payloads);
            // at ends up just after the last line that belongs to opus. Opus was found through its
            // rtpmap line, so at is always at least 1 and the m-line stays first.
            int at = 0;
            for (int i = 0; i < section.size(); i++) {
                if (opus.equals(payloadOfLine(section.get(i)))) {
                    at = i + 1;
                }
            }
            // Both lines go in at the same index, and the rtpmap is added second, so it lands
            // above the fmtp line.
            section.add(at, "a=fmtp:" + rtx + " apt=" + opus);
            section.add(at, "a=rtpmap:" + rtx + " rtx/48000");
        }
        return parsed.toString();
    }

    /**
     * The audio m-line that has an rtx payload gets its retransmission ssrc: an FID group of the sent
     * ssrc and a new one (the next free number), with the same cname and msid lines.
     */
    public static String insertOfferAudioSsreGroup(String sdp) {
        Sdp parsed = new Sdp(sdp);
        for (List<String> section : parsed.sections("audio")) {
            boolean hasRtx = false;
            for (String pt : payloads(section)) {
                hasRtx |= codecName(section, pt).equalsIgnoreCase("rtx");
            }
            // Any existing ssrc-group line skips the section, so a second call does not add
            // another FID group.
            if (!hasRtx || section.stream().anyMatch(line -> line.startsWith("a=ssrc-group:"))) {
                continue;
            }
            // first is the index of the first a=ssrc line and ssrc its id; last is the last line
            // that has that same id.
            int first = -1;
            int last = -1;
            String ssrc = null;
            for (int i = 0; i < section.size(); i++) {
                String line = section.get(i);
                if (line.startsWith("a=ssrc:")) {
                    String value = ssrcOfLine(line);
                    if (ssrc == null) {
                        ssrc = value;
                        first = i;
                    }
                    if (value.equals(ssrc)) {
                        last = i;
                    }
                }
            }
            if (ssrc == null) {
                continue;
            }
            // Counts upward from the sent ssrc modulo 2^32 until an id not found anywhere in the
            // whole SDP; e.g. 4294967295 wraps to 0. The trailing space keeps 12 from matching
            // 123.
            long rtx = Long.parseLong(ssrc);
            do {
                rtx = (rtx + 1) & 0xFFFFFFFFL;
            } while (parsed.text().contains("a=ssrc:" + rtx + " "));
            List<String> rtxLines = new ArrayList<>();
            // Copies only the sent ssrc's lines, keeping everything after the id; e.g. "a=ssrc:111
            // cname:x" becomes "a=ssrc:112 cname:x".
            for (String line : section.subList(first, last + 1)) {
                if (line.startsWith("a=ssrc:" + ssrc + " ")) {
                    rtxLines.add("a=ssrc:" + rtx + line.substring(7 + ssrc.length()));
                }
            }
            // The copies are inserted at last+1 before the group line is inserted at first,
            // because inserting at first would shift last by one.
            section.addAll(last + 1, rtxLines);
            section.add(first, "a=ssrc-group:FID " + ssrc + " " + rtx);
        }
        return parsed.toString();
    }

    // ---------------------------------------------------------------- helpers

    /** The sent ssrc of each video m-line (the first of each FID group, else the first) becomes base, base+1, ... */
    private static String renumberVideoSsrcs(String sdp, long base) {
        Sdp parsed = new Sdp(sdp);
        Map<String, String> renumbered = new HashMap<>();
        for (List<String> section : parsed.sections("video")) {
            List<String> sent = new ArrayList<>();
            for (String line : section) {
                if (line.startsWith("a=ssrc-group:FID ")) {
                    // The first id after FID is the sent ssrc; the retransmission ssrc after it is
                    // not renumbered.
                    sent.add(line.split(" ")[1]);
                }
            }
            // Without an FID group, the id of the first a=ssrc line counts as the sent ssrc.
            if (sent.isEmpty()) {
                for (String line : section) {
                    if (line.startsWith("a=ssrc:")) {
                        sent.add(ssrcOfLine(line));
                        break;
                    }
                }
            }
            for (String ssrc : sent) {
                // The map is shared by all video m-lines, and base plus its size gives the next
                // number; e.g. sent 555 in the first m-line and 777 in the second become 1000 and
                // 1001. putIfAbsent keeps the first number of an id that appears twice.
                renumbered.putIfAbsent(ssrc, String.valueOf(base + renumbered.size()));
            }
            for (int i = 0; i < section.size(); i++) {
                String line = section.get(i);
                // Only a=ssrc lines of renumbered ids change; rtx ssrc lines keep their ids.
                if (line.startsWith("a=ssrc:") && renumbered.containsKey(ssrcOfLine(line))) {
                    String ssrc = ssrcOfLine(line);
                    section.set(i, "a=ssrc:" + renumbered.get(ssrc) + line.substring(7 + ssrc.length()));
                } else if (line.startsWith("a=ssrc-group:")) {
                    // Every id after the semantics token goes through the map, so
                    // "a=ssrc-group:FID 555 556" becomes "a=ssrc-group:FID 1000 556".
                    String[] parts = line.split(" ");
                    for (int p = 1; p < parts.length; p++) {
                        parts[p] = renumbered.getOrDefault(parts[p], parts[p]);
                    }
                    section.set(i, String.join(" ", parts));
                }
            }
        }
        return parsed.toString();
    }

    /**
     * Skips the 7 characters of "a=ssrc:" and stops at the first space, or at the line end when
     * there is none.
     */
    private static String ssrcOfLine(String line) {
        int end = line.indexOf(' ');
        return line.substring(7, end < 0 ? line.length() : end);
    }

    private static List<String> payloads(List<String> section) {
        // An m-line is media, port and protocol, then the payload types from field 3 onward.
        String[] m = section.get(0).split(" ");
        List<String> payloads = new ArrayList<>();
        for (int i = 3; i < m.length; i++) {
            payloads.add(m[i]);
        }
        return payloads;
    }

    private static void setPayloads(List<String> section, List<String> payloads) {
        String[] m = section.get(0).split(" ");
        // Keeps the first three fields and writes the given payloads; an empty list leaves no
        // trailing space.
        section.set(0, m[0] + " " + m[1] + " " + m[2] + (payloads.isEmpty() ? "" : " " + String.join(" ", payloads)));
    }

    /** The payload type of an a=rtpmap, a=fmtp or a=rtcp-fb line; null for other lines. */
    private static String payloadOfLine(String line) {
        for (String prefix : new String[] {"a=rtpmap:", "a=fmtp:", "a=rtcp-fb:"}) {
            if (line.startsWith(prefix)) {
                // The first space of the whole line ends the payload type, e.g. "a=fmtp:96
                // apt=100" gives 96.
                int end = line.indexOf(' ');
                return line.substring(prefix.length(), end < 0 ? line.length() : end);
            }
        }
        return null;
    }

    private static String attribute(List<String> section, String prefix, String pt) {
        for (String line : section) {
            // The trailing space keeps payload 9 from matching a line for 96.
            if (line.startsWith(prefix + pt + " ")) {
                return line.substring(prefix.length() + pt.length() + 1);
            }
        }
        return "";
    }

    private static String codecName(List<String> section, String pt) {
        // Keeps the name before the first slash, e.g. "H264/90000" gives H264.
        return attribute(section, "a=rtpmap:", pt).split("/")[0];
    }

    private static boolean isRtxOf(List<String> section, String pt, String codecPt) {
        // The regex must match the whole fmtp value, so apt=96 matches codec 96 but apt=960 does
        // not.
        return codecName(section, pt).equalsIgnoreCase("rtx")
                && attribute(section, "a=fmtp:", pt).matches("(.*;)?\\s*apt=" + codecPt + "\\s*(;.*)?");
    }

    /** The payloads of the listed codecs, token by token. */
    private static List<String> matching(List<String> section, List<String> payloads, List<String> codecOrder) {
        List<String> matched = new ArrayList<>();
        for (String token : codecOrder) {
            for (String pt : payloads) {
                // A payload taken by an earlier token is not added again for a later token.
                if (!matched.contains(pt) && isCodec(token, codecName(section, pt), attribute(section, "a=fmtp:", pt))) {
                    matched.add(pt);
                }
            }
        }
        return matched;
    }

    private static boolean isCodec(String token, String name, String fmtp) {
        if (!name.equalsIgnoreCase("H264")) {
            // Other codecs compare names ignoring case, and the H265 token also accepts the name
            // HEVC.
            return token.equalsIgnoreCase(name) || token.equals("H265") && name.equalsIgnoreCase("HEVC");
        }
        // With no fmtp parameters the payload counts as baseline (42) without
        // packetization-mode=1.
        String profile = "42";
        boolean mode1 = false;
        for (String param : fmtp.split(";")) {
            String[] kv = param.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("profile-level-id") && kv[1].length() >= 2) {
                // The first two hex digits of profile-level-id are the profile, e.g. 640c1f gives
                // 64.
                profile = kv[1].substring(0, 2).toLowerCase();
            } else if (kv.length == 2 && kv[0].equals("packetization-mode")) {
                mode1 = kv[1].equals("1");
            }
        }
        switch (token) {
            case "H264_BASE":
                return profile.equals("42") && mode1;
            case "H264_BASE0":
                return profile.equals("42") && !mode1;
            case "H264_PROFILE":
            case "H264_HIGH":
                return profile.equals("64") && mode1;
            case "H264_HIGH0":
                return profile.equals("64") && !mode1;
            default:
                // The plain token H264 accepts any H264 payload, while other tokens such as VP8
                // never match an H264 payload.
                return token.equalsIgnoreCase("H264");
        }
    }

    /** An SDP as lines: the part before the first m-line, then one list per m-line. */
    private static final class Sdp {
        /**
         * Remembered so that toString writes the text back with the same line ending.
         */
        private final String separator;
        /**
         * Needed because String.split drops trailing empty strings, which would otherwise lose the
         * final separator.
         */
        private final boolean trailing;
        private final List<String> head = new ArrayList<>();
        private final List<List<String>> sections = new ArrayList<>();

        Sdp(String text) {
            // CRLF is used when it appears anywhere in the text; otherwise plain LF.
            separator = text.contains("\r\n") ? "\r\n" : "\n";
            trailing = text.endsWith(separator);
            // Lines before the first m= line go into head; each m= line then starts a new section.
            List<String> current = head;
            for (String line : text.split(separator)) {
                if (line.startsWith("m=")) {
                    current = new ArrayList<>();
                    sections.add(current);
                }
                current.add(line);
            }
        }

        /**
         * Returns the live section lists, so edits made by callers change what toString writes.
         */
        List<List<String>> sections(String kind) {
            List<List<String>> found = new ArrayList<>();
            for (List<String> section : sections) {
                if (section.get(0).startsWith("m=" + kind + " ")) {
                    found.add(section);
                }
            }
            return found;
        }

        /** The lowest dynamic payload type (96-127) that no m-line uses. */
        String freePayloadType() {
            // Collects payload types from every m-line, so the free type is unique across the
            // whole description.
            Set<String> used = new LinkedHashSet<>();
            for (List<String> section : sections) {
                used.addAll(payloads(section));
            }
            for (int pt = 96; pt <= 127; pt++) {
                if (!used.contains(String.valueOf(pt))) {
                    return String.valueOf(pt);
                }
            }
            throw new IllegalStateException("no free payload type");
        }

        String text() {
            return toString();
        }

        @Override
        public String toString() {
            List<String> lines = new ArrayList<>(head);
            for (List<String> section : sections) {
                lines.addAll(section);
            }
            return String.join(separator, lines) + (trailing ? separator : "");
        }
    }
}
