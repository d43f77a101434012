package com.pelvavex.live.im.util;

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
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ROOT, "%.1f%s", value, units[unit]);
    }
}
