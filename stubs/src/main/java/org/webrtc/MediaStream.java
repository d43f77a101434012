package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for WebRTC's MediaStream (see PeerConnection): an id and its audio and video tracks. */
public class MediaStream {

    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<VideoTrack> videoTracks = new ArrayList<>();
    private final String id;

    MediaStream(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean addTrack(AudioTrack track) {
        return audioTracks.add(track);
    }

    public boolean addTrack(VideoTrack track) {
        return videoTracks.add(track);
    }

    public boolean removeTrack(AudioTrack track) {
        return audioTracks.remove(track);
    }

    public boolean removeTrack(VideoTrack track) {
        return videoTracks.remove(track);
    }

    /** Disposes the tracks that the stream still holds, as WebRTC does. */
    public void dispose() {
        for (AudioTrack track : audioTracks) {
            track.dispose();
        }
        for (VideoTrack track : videoTracks) {
            track.dispose();
        }
        audioTracks.clear();
        videoTracks.clear();
    }

    List<MediaStreamTrack> tracks() {
        List<MediaStreamTrack> all = new ArrayList<>(audioTracks);
        all.addAll(videoTracks);
        return all;
    }
}
