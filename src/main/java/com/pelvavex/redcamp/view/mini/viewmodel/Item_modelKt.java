/*
 * Formats a duration in seconds as a clock-style string.
 */
package com.pelvavex.redcamp.view.mini.viewmodel;

public final class Item_modelKt {
    //时间换算为分钟和秒
    public static final String formatSeconds(long seconds) {
        String timeStr = "00:" + seconds;
        // Under a minute the result is 00:ss, zero-padded below 10, so 7 gives 00:07.
        if (seconds < 10L) {
            timeStr = "00:0" + seconds;
        } else if (seconds >= 60L) {
            String second = seconds % 60L < 10L ? "0" + seconds % 60L : String.valueOf(seconds % 60L);
            String minute = seconds / 60L < 10L ? "0" + seconds / 60L : String.valueOf(seconds / 60L);
            timeStr = minute + ":" + second;
            // From one hour up, hours and minutes are not padded, so 3725 gives 1:2:05.
            if (seconds / 60L >= 60L) {
                timeStr = seconds / 60L / 60L + ":" + seconds / 60L % 60L + ":" + second;
            }
        }

        return timeStr;
    }
}
