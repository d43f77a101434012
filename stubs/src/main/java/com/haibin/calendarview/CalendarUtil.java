// Stands in for com.haibin.calendarview's date helper: the number of days of a month (1-12).
package com.haibin.calendarview;

public final class CalendarUtil {
    private CalendarUtil() {
    }

    public static int getMonthDaysCount(int year, int month) {
        return java.time.YearMonth.of(year, month).lengthOfMonth();
    }
}
