/*
 * Builds a SIP account or peer: Builder prefixes sip: to a URI that lacks a scheme, splits it at
 * the first colon and the first @ into scheme, user and domain, and picks TLS for sips; the
 * setters store values, and build() returns the same object each time.
 */
package com.zijing.sip;

import java.text.ParseException;

/**
 * Stand-in for the SIP vendor's SipProfile (no registry serves it; the API of android.net.sip's, plus
 * TLS): a SIP account or peer, from a "sip:" / "sips:" user@domain[:port] URI. The protocol reads in
 * upper case.
 */
public class SipProfile {

    private String scheme = "sip";
    private String userName;
    private String domain;
    private int port = 5060;
    private String protocol = "UDP";
    private String displayName;
    private String password;
    private String outboundProxy;

    private SipProfile() {
    }

    public String getUriString() {
        return scheme + ":" + userName + "@" + domain;
    }

    public String getUserName() {
        return userName;
    }

    public String getSipDomain() {
        return domain;
    }

    public int getPort() {
        return port;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPassword() {
        return password;
    }

    public String getProxyAddress() {
        return outboundProxy;
    }

    @Override
    public String toString() {
        return (displayName == null ? "" : "\"" + displayName + "\" ") + "<" + getUriString() + ">;transport="
                + protocol;
    }

    public static class Builder {
        private final SipProfile p = new SipProfile();

        /** A URI without a scheme is read as sip:. */
        public Builder(String uri) throws ParseException {
            if (uri != null && !uri.regionMatches(true, 0, "sip:", 0, 4) && !uri.regionMatches(true, 0, "sips:", 0, 5)) {
                uri = "sip:" + uri;
            }
            int colon = uri == null ? -1 : uri.indexOf(':');
            int at = uri == null ? -1 : uri.indexOf('@');
            if (colon < 0 || at < colon + 2 || at == uri.length() - 1) {
                throw new ParseException("not a SIP URI: " + uri, 0);
            }
            p.scheme = uri.substring(0, colon).toLowerCase();
            if (!p.scheme.equals("sip") && !p.scheme.equals("sips")) {
                throw new ParseException("not a SIP URI: " + uri, 0);
            }
            p.userName = uri.substring(colon + 1, at);
            p.domain = uri.substring(at + 1);
            if (p.scheme.equals("sips")) {
                p.protocol = "TLS";
            }
        }

        public Builder setDisplayName(String displayName) {
            p.displayName = displayName;
            return this;
        }

        /** udp, tcp or tls, in any case. */
        public Builder setProtocol(String protocol) {
            p.protocol = protocol.toUpperCase();
            return this;
        }

        /** host[:port] that every request goes through. */
        public Builder setOutboundProxy(String proxy) {
            p.outboundProxy = proxy;
            return this;
        }

        public Builder setPassword(String password) {
            p.password = password;
            return this;
        }

        public Builder setPort(int port) {
            p.port = port;
            return this;
        }

        public SipProfile build() {
            return p;
        }
    }
}
