/*
 * A static switch in front of android.util.Log. Calls made while disabled do nothing, and
 * String.valueOf makes a null msg log as "null".
 */
package com.pelvavex.live.im.util;

import android.util.Log;

/**
 * Logs of the IM core and the chat kit; off unless OIMSDK.init or the chat screen turns them on.
 */
public class OIMLogUtils {
    private static boolean sLogEnabled;

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static void e(String tag, String msg) {
        if (sLogEnabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (sLogEnabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
