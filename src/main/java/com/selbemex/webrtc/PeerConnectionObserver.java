/*
 * Wraps one engine peer connection, tracking the local streams pushed into it and the remote
 * streams and tracks the engine reports, and relays engine callbacks to a PCListener tagged with
 * the id RTCManager keeps this observer under. Call setPeerConnection before addStream,
 * removeStream, close or getStats. After close nulls the connection, the stream calls do nothing.
 * All fields are plain collections that rely on every call arriving on the single RTCManager
 * thread.
 */
package com.selbemex.webrtc;

import android.util.SparseArray;

import com.selbemex.callbacks.VCCallback;
import com.selbemex.listeners.PCListener;

import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one peer connection of RTCManager with its local and remote streams, and hands the engine's
 * events on to the connection's PCListener. Runs on the RTCManager thread.
 */
public class PeerConnectionObserver implements PeerConnection.Observer {

    /**
     * Remote streams keyed by stream id. onAddStream puts them, onRemoveStream drops them and
     * close clears the map.
     */
    public final Map<String, MediaStream> remoteStreams = new HashMap<>();
    /**
     * Remote tracks keyed by track id, filled by onAddTrack. Only close empties this map.
     */
    public final Map<String, MediaStreamTrack> remoteTracks = new HashMap<>();
    /** Remote tracks of a SIP call, by the id of the stream they came in. */
    public final Map<String, MediaStreamTrack> SIPTracks = new HashMap<>();

    /**
     * Streams the engine accepted through addStream, with no duplicates. close walks this list to
     * take each one back out.
     */
    private final List<MediaStream> localStreams = new ArrayList<>();
    private PeerConnection peerConnection;
    private PCListener listener;

    public void setPeerConnection(PeerConnection peerConnection) {
        this.peerConnection = peerConnection;
    }

    public PeerConnection getPeerConnection() {
        return peerConnection;
    }

    public void setPCListener(PCListener listener) {
        this.listener = listener;
    }

    public void addStream(MediaStream stream) {
        // A stream is recorded only when a connection exists, the stream isn't already recorded
        // and the engine's addStream returns true, so a refused stream stays out of the list.
        if (peerConnection != null && !localStreams.contains(stream) && peerConnection.addStream(stream)) {
            localStreams.add(stream);
        }
    }

    public void removeStream(MediaStream stream) {
        // The engine is asked to remove only streams this observer recorded, so removing an
        // unknown stream is a no-op.
        if (peerConnection != null && localStreams.remove(stream)) {
            peerConnection.removeStream(stream);
        }
    }

    /** Closes the connection; the local streams stay with RTCManager, the remote ones go. */
    public void close() {
        // Iterates over a copy because removeStream deletes from localStreams while the loop runs.
        for (MediaStream stream : new ArrayList<>(localStreams)) {
            removeStream(stream);
        }
        peerConnection.close();
        peerConnection.dispose();
        peerConnection = null;
        remoteStreams.clear();
        remoteTracks.clear();
        SIPTracks.clear();
    }

    /** Answers with the engine's RTCStatsReport. */
    public void getStats(VCCallback callback) {
        peerConnection.getStats(callback::invoke);
    }

    /** The id under which RTCManager keeps this connection. */
    private String pcId() {
        SparseArray<PeerConnectionObserver> observers = RTCManager.getInstance().mPeerConnectionObservers;
        // SparseArray.indexOfValue compares with ==, so this is a linear identity search. An
        // unregistered observer yields null, which then reaches the listener as the id; a key of 3
        // yields "3".
        int index = observers.indexOfValue(this);
        return index < 0 ? null : String.valueOf(observers.keyAt(index));
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
        if (listener != null) {
            // Passes the enum constant's name, so CONNECTED arrives as "CONNECTED".
            listener.onIceGatheringChange(newState.name());
        }
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
        if (listener != null) {
            listener.onICEGatheringState(newState.name());
        }
    }

    @Override
    public void onAddStream(MediaStream stream) {
        remoteStreams.put(stream.getId(), stream);
        if (listener != null) {
            listener.onAddStream(pcId(), stream.getId());
        }
    }

    @Override
    public void onRemoveStream(MediaStream stream) {
        remoteStreams.remove(stream.getId());
        if (listener != null) {
            listener.onRemoveStream(pcId(), stream.getId());
        }
    }

    @Override
    public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        MediaStreamTrack track = receiver.track();
        remoteTracks.put(track.id(), track);
        // Fires one event per enclosing stream: a track in two streams is reported twice, and a
        // track in no stream is only stored in remoteTracks.
        for (MediaStream stream : mediaStreams) {
            if (RTCManager.use_sip) {
                // Keyed by stream id, so a later track in the same stream, say video after audio,
                // replaces the earlier one.
                SIPTracks.put(stream.getId(), track);
            }
            if (listener != null) {
                listener.onAddRemoteTrack(stream.getId(), track.kind());
            }
        }
    }
}
