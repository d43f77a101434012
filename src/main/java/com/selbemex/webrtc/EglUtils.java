/*
 * Creates one EglBase on first request and gives every caller its context; if creation throws,
 * null is returned and the next call tries again.
 */
package com.selbemex.webrtc;

import org.webrtc.EglBase;

/** The root EGL context shared by renderers and hardware codecs; null where EGL can't be had. */
public class EglUtils {

    private static EglBase rootEglBase;

    public static synchronized EglBase.Context getRootEglBaseContext() {
        if (rootEglBase == null) {
            try {
                rootEglBase = EglBase.create();
            } catch (RuntimeException e) {
                e.printStackTrace();
                return null;
            }
        }
        return rootEglBase.getEglBaseContext();
    }
}
