/*
 * Static logging helpers that write to the Android log under the pbpspay tag or a given tag, all
 * gated by one global switch.
 */
package com.welmenix.pbpspay.log;

import android.util.Log;

/**
 * SDK 日志
 */
public class LogUtil2 {
    public static final String TAG = "pbpspay";
    /**
     * Global and mutable: setting it to false silences every overload at once, for all callers.
     */
    public static boolean enabled = true;

    public static void debug(String msg) { debugWithTag(TAG, msg); }
    public static void debug(String tag, String msg) { debugWithTag(tag, msg); }
    /**
     * String.valueOf turns a null message into the text "null", so a null message is logged as
     * that text.
     */
    public static void debugWithTag(String tag, String msg) { if (enabled) Log.d(tag, String.valueOf(msg)); }
    public static void info(String msg) { logWithTag(TAG, msg); }
    public static void info(String tag, String msg) { logWithTag(tag, msg); }
    /**
     * info, print and logWithTag all end here, so they behave the same.
     */
    public static void logWithTag(String tag, String msg) { if (enabled) Log.i(tag, String.valueOf(msg)); }
    public static void print(String msg) { logWithTag(TAG, msg); }
    public static void print(String tag, String msg) { logWithTag(tag, msg); }
}
