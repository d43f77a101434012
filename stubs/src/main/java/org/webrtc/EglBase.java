package org.webrtc;

/**
 * Stand-in for WebRTC's EglBase: the shared EGL context that renderers and hardware codecs use. No
 * GL here: the context is a plain handle.
 */
public interface EglBase {

    interface Context {
    }

    Context getEglBaseContext();

    static EglBase create() {
        // An empty handle, unlike WebRTC's real EGL context.
        Context context = new Context() {
        };
        return () -> context;
    }
}
