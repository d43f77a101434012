/*
 * Immutable holder of string fields set once by the constructor and read only through getters. It
 * is Serializable, so a whole instance can be handed between components. Nothing is parsed or
 * checked, so each field is exactly what the creator passed, null included.
 */
package com.selbemex.entities;

import java.io.Serializable;

/** A call that the registration server pushes to the logged-in user; raw is the push as received. */
public class IncomingCall implements Serializable {

    private final String conferenceAlias;
    private final String remoteAlias;
    private final String remoteDisplayName;
    private final String conferenceName;
    private final String serviceType;
    private final String owner;
    private final String token;
    private final String time;
    private final String bsskey;
    private final String platform;
    /**
     * raw keeps the source text, so anything not mapped to a field can still be read from it.
     */
    private final String raw;

    /**
     * Arguments are stored as given and in this order; every parameter is a String, so swapping
     * two of them still compiles and goes unnoticed.
     */
    public IncomingCall(String conferenceAlias, String remoteAlias, String remoteDisplayName, String conferenceName,
                        String serviceType, String owner, String token, String time, String bsskey,
                        String platform, String raw) {
        this.conferenceAlias = conferenceAlias;
        this.remoteAlias = remoteAlias;
        this.remoteDisplayName = remoteDisplayName;
        this.conferenceName = conferenceName;
        this.serviceType = serviceType;
        this.owner = owner;
        this.token = token;
        this.time = time;
        this.bsskey = bsskey;
        this.platform = platform;
        this.raw = raw;
    }

    public String getConferenceAlias() {
        return conferenceAlias;
    }

    public String getRemoteAlias() {
        return remoteAlias;
    }

    public String getRemoteDisplayName() {
        return remoteDisplayName;
    }

    public String getConferenceName() {
        return conferenceName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getOwner() {
        return owner;
    }

    public String getToken() {
        return token;
    }

    public String getTime() {
        return time;
    }

    public String getBsskey() {
        return bsskey;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRaw() {
        return raw;
    }

    @Override
    public String toString() {
        // Leaves out conferenceName, token, bsskey and raw, so logging an instance does not print
        // the token, bsskey or the full push text.
        return "IncomingCall{conferenceAlias=" + conferenceAlias + ", remoteAlias=" + remoteAlias
                + ", remoteDisplayName=" + remoteDisplayName + ", serviceType=" + serviceType + ", owner=" + owner
                + ", time=" + time + ", platform=" + platform + "}";
    }
}
