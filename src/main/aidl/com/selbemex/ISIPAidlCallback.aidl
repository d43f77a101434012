package com.selbemex;

// What the SIP service asks of and tells the room call (sip/SIPRTCCall).
interface ISIPAidlCallback {
    void onDecline(String reason);
    void onCallDisconnect(String reason);
    String onReInvite(String remoteOffer);
    void setRemoteSDP(String sdp, boolean isAck);
    String getLocalSDP();
    void requestKeyFrame(boolean force);
}
