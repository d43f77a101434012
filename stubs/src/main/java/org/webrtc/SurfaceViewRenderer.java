package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Stand-in for WebRTC's SurfaceViewRenderer: a view that a video track's frames are drawn on once it
 * is a sink of the track. No frames flow in this engine; the view knows whether it was initialised
 * and mirrors, and reports the size of a frame handed to it.
 */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink {

    private RendererCommon.RendererEvents events;
    private boolean initialized;
    private boolean mirror;
    private int frames;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        events = rendererEvents;
        initialized = true;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void release() {
        initialized = false;
        events = null;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        if (!initialized) {
            return;
        }
        // Only the first frame reports here, with rotation 0; WebRTC reports every later size or
        // rotation change, with the frame's rotation.
        if (frames++ == 0 && events != null) {
            events.onFirstFrameRendered();
            events.onFrameResolutionChanged(frame.getRotatedWidth(), frame.getRotatedHeight(), 0);
        }
    }
}
