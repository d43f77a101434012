/*
 * Callback contract through which a call reports its streams by id, local or remote, and the
 * moment the call is connected.
 */
package com.selbemex.listeners;

/** Streams and state of a conference call (SELBEMEXCall, SELBEMEXCustomCall, VCPresentationReceive). */
public interface SELBEMEXCallListener {

    void onAddStream(String pcId, String streamId);

    void onRemoteStream(String streamId);

    void onRemoveStream(String pcId, String streamId);

    void onCameraStream(String streamId);

    /** type: "camera", "cameraBig", "cameraSmall", "localStream", "smallStream". */
    void onLocalStream(String streamId, String type);

    void onConnected();
}
