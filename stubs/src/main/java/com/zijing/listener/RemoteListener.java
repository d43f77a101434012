package com.zijing.listener;

/**
 * Stand-in for the SIP vendor's RemoteListener (no registry serves it): what the SIP user agent
 * (com.selbemex.sip.WebRTCSipCall) reports of its registration and of the remote SDP.
 */
public interface RemoteListener {
    void unRegisterDown();

    void registed();

    void setRemoteSdp(String sdp, boolean isAck);

    void registrationFailed(String msg);
}
