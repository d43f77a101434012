/*
 * Funnels work onto one daemon thread named RTCManager, so tasks run one at a time in the order
 * submitted, and the thread alone doesn't keep the process alive.
 */
package com.selbemex.webrtc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The media engine's one worker thread. Every RTCManager call runs on it in the order it was made
 * (init, getUserMedia, addStream, offer, ...), which is what the callers rely on.
 */
public class ThreadUtils {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "RTCManager");
        thread.setDaemon(true);
        return thread;
    });

    public static void runOnExecutor(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
