package org.webrtc;

import java.util.Locale;

/** Stand-in for WebRTC's SessionDescription (see PeerConnection): an SDP text and its type. */
public class SessionDescription {

    public enum Type {
        OFFER,
        /**
         * No PRANSWER or ROLLBACK here, unlike WebRTC; fromCanonicalForm throws on them.
         */
        ANSWER;

        public String canonicalForm() {
            return name().toLowerCase(Locale.US);
        }

        public static Type fromCanonicalForm(String canonical) {
            return Type.valueOf(canonical.toUpperCase(Locale.US));
        }
    }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
