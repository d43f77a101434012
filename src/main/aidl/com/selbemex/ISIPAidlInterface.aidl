package com.selbemex;

import com.selbemex.ISIPAidlCallback;

// The SIP service (sip/SIPService): calls on its registered SIP stack.
interface ISIPAidlInterface {
    void sendFurRequest(String body);
    void endCall();
    void answerCall(String sdp);
    void makeCall(String remote, String sdp);
    void sendReinvite(String sdp);
    void registerCallback(ISIPAidlCallback cb);
    void unregisterCallback(ISIPAidlCallback cb);
}
