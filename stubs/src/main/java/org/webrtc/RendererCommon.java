package org.webrtc;

/** Stand-in for WebRTC's RendererCommon: the renderers' event listener. */
public class RendererCommon {

    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
    }
}
