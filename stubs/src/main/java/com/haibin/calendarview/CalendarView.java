// Stands in for the month calendar view of com.haibin.calendarview (served by no registry this build
// reaches), with the members the schedule screen calls. It shows one month as rows of day cells (a
// day with a scheme shows "•" after its number, the selected day is highlighted); "‹" and "›" page
// the months (the library swipes) and report the month shown; a tapped day is selected, or reported
// out of range when it lies outside setRange. Single-selection, fixed six-row mode only.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;
    private Map<String, Calendar> schemes = Collections.emptyMap();
    private int year;
    private int month;
    private final Calendar selected = new Calendar();
    private int minKey = 0;
    private int maxKey = Integer.MAX_VALUE;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        selected.setYear(year);
        selected.setMonth(month);
        selected.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        render();
    }

    /**
     * Empty here, because this stub always draws six week rows; in the library, this call is what
     * sets the month view to a fixed six rows.
     */
    public void setFixMode() {
    }

    /**
     * Empty here, because this stub only ever keeps one selected day; in the library, this call is
     * what switches the view to single selection.
     */
    public void setSelectSingleMode() {
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    /** The listener hears the month shown at once, then every month paged to. */
    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
        if (listener != null) {
            listener.onMonthChange(year, month);
        }
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = minYear * 10000 + minMonth * 100 + minDay;
        maxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
        render();
    }

    /** Marks the days of the map (keyed by Calendar.toString()); the map is kept, as the library does. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? Collections.<String, Calendar>emptyMap() : schemeDates;
        render();
    }

    public void scrollToCalendar(int year, int month, int day) {
        showMonth(year, month);
        select(day, false);
    }

    private void showMonth(int y, int m) {
        if (y == year && m == month) return;
        year = y;
        month = m;
        render();
        if (monthListener != null) monthListener.onMonthChange(year, month);
    }

    private void page(int delta) {
        int index = year * 12 + month - 1 + delta;
        showMonth(index / 12, index % 12 + 1);
    }

    private void select(int day, boolean isClick) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        int key = year * 10000 + month * 100 + day;
        if (key < minKey || key > maxKey) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(c);
            return;
        }
        selected.setYear(year);
        selected.setMonth(month);
        selected.setDay(day);
        render();
        if (selectListener != null) selectListener.onCalendarSelect(c, isClick);
    }

    private void render() {
        removeAllViews();
        LinearLayout bar = row();
        bar.addView(cell("‹", v -> page(-1)));
        bar.addView(cell("›", v -> page(1)));
        addView(bar);
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int lead = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = CalendarUtil.getMonthDaysCount(year, month);
        for (int r = 0; r < 6; r++) {
            LinearLayout week = row();
            for (int c = 0; c < 7; c++) {
                final int day = r * 7 + c - lead + 1;
                if (day < 1 || day > days) {
                    week.addView(cell("", null));
                    continue;
                }
                Calendar key = new Calendar();
                key.setYear(year);
                key.setMonth(month);
                key.setDay(day);
                TextView cell = cell(day + (schemes.containsKey(key.toString()) ? "•" : ""), v -> select(day, true));
                if (key.toString().equals(selected.toString())) cell.setBackgroundColor(Color.LTGRAY);
                week.addView(cell);
            }
            addView(week);
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView cell(String text, OnClickListener click) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 12, 0, 12);
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (click != null) cell.setOnClickListener(click);
        return cell;
    }
}
