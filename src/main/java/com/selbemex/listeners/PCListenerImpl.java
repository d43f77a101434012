/*
 * Null-object adapter in which every PCListener callback is an empty method. A subclass overrides
 * only the events it cares about, and every other event is dropped silently.
 */
package com.selbemex.listeners;

/** A PCListener that ignores every event; callers override the ones they need. */
public class PCListenerImpl implements PCListener {

    @Override
    public void onICEGatheringState(String state) {
    }

    @Override
    public void onIceGatheringChange(String state) {
    }

    @Override
    public void onAddStream(String pcId, String streamId) {
    }

    @Override
    public void onRemoveStream(String pcId, String streamId) {
    }

    @Override
    public void onAddRemoteTrack(String streamId, String kind) {
    }

    @Override
    public void onKeyFrameRequsting(String streamId) {
    }
}
