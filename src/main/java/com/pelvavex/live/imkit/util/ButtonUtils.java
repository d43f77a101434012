/*
 * Debounces taps app-wide with one shared last view id and time, updated on every call, so a tap
 * on another view resets the pair.
 */
package com.pelvavex.live.imkit.util;


public class ButtonUtils {
    private static long sLastTime;
    private static int sLastId = -1;

    /** True for a second tap on the same view within 500 ms. */
    public static synchronized boolean isFastDoubleClick(int viewId) {
        long now = System.currentTimeMillis();
        boolean fast = viewId == sLastId && now - sLastTime < 500;
        sLastId = viewId;
        sLastTime = now;
        return fast;
    }
}
