package org.webrtc;

/** Stand-in for WebRTC's SdpObserver (see PeerConnection): the answer to a create or set call. */
public interface SdpObserver {

    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
