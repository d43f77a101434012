// Stands in for the month calendar view of com.haibin.calendarview (served by no registry this build
// reaches), as schedule_show_activity holds it. A plain FrameLayout: the schedule screen that drives
// it comes with its own issue, and with it the members it calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CalendarView extends FrameLayout {

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
