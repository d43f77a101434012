/*
 * Error logging behind one static switch that is on by default; while the switch is off, e drops
 * the message.
 */
package com.pelvavex.live.player.util;

import android.util.Log;

/**
 * 播放器日志，可整体关闭
 */
public final class ZGLLogUtils {

    public static boolean sLogEnabled = true;

    private ZGLLogUtils() {
    }

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static void e(String tag, String msg) {
        if (sLogEnabled) Log.e(tag, msg);
    }
}
