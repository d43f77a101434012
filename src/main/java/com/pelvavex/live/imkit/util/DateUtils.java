/*
 * Formats chat timestamps and decides when a row shows one.
 */
package com.pelvavex.live.imkit.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** "HH:mm" today, "昨天 HH:mm" yesterday, else "yyyy-MM-dd HH:mm". */
    public static String formatTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            // Days are compared by day of year only within the same year, so 31 Dec seen on 1 Jan
            // gets the full date, not the yesterday form.
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return hm;
            }
            if (days == 1) {
                return "昨天 " + hm;
            }
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /** True when time is at least seconds after the previous row's time. */
    public static boolean isShowChatTime(long time, long lastTime, int seconds) {
        // Uses the absolute difference, so the order of the two times does not matter; e.g.
        // seconds 300 needs a gap of 300000 ms.
        return Math.abs(time - lastTime) >= seconds * 1000L;
    }
}
