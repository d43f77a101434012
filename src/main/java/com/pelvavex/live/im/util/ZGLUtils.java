/*
 * Small helpers: readable byte sizes and media-scanner broadcasts.
 */
package com.pelvavex.live.im.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.Locale;

public class ZGLUtils {

    /** A byte count as B, KB, MB or GB with one decimal. */
    public static String getFormattedSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        // Divides while a larger unit is left: 1536 gives 1.5KB, 5 * 1024 * 1024 gives 5.0MB, and
        // anything from 1024 GB up stays in GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.ROOT keeps the dot as the decimal mark whatever the device language.
        return String.format(Locale.ROOT, "%.1f%s", value, units[unit]);
    }

    /**
     * Tells the media scanner of a saved file, so that galleries list it: a broadcast of action, or
     * of ACTION_MEDIA_SCANNER_SCAN_FILE when action is null.
     */
    public static void sendBroadcast(Context context, String action, File file) {
        if (context == null || file == null) {
            return;
        }
        context.sendBroadcast(new Intent(action != null ? action : Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
