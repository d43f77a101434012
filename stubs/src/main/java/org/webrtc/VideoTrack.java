package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for WebRTC's VideoTrack (see MediaStreamTrack), with the sinks its frames would go to. */
public class VideoTrack extends MediaStreamTrack {

    private final List<VideoSink> sinks = new ArrayList<>();

    VideoTrack(String id) {
        super(id, VIDEO_TRACK_KIND);
    }

    /**
     * A null sink is kept here; WebRTC's addSink throws IllegalArgumentException for it.
     */
    public void addSink(VideoSink sink) {
        if (!sinks.contains(sink)) {
            sinks.add(sink);
        }
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }
}
