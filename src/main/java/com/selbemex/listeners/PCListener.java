/*
 * Callback contract for the events of one peer connection. States arrive as plain strings and
 * streams by their ids; PCListenerImpl supplies empty defaults, so implementers need only the
 * events they handle.
 */
package com.selbemex.listeners;

/** Events of one peer connection, as PeerConnectionObserver reports them. */
public interface PCListener {

    /** ICE gathering state: NEW, GATHERING, COMPLETE. */
    void onICEGatheringState(String state);

    /** ICE connection state (NEW, CHECKING, CONNECTED, FAILED, CLOSED, ...). */
    void onIceGatheringChange(String state);

    void onAddStream(String pcId, String streamId);

    void onRemoveStream(String pcId, String streamId);

    /** A remote track of kind "audio" or "video" arrived in the stream. */
    void onAddRemoteTrack(String streamId, String kind);

    void onKeyFrameRequsting(String streamId);
}
