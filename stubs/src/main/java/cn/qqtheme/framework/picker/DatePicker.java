/*
 * Stand-in for AndroidPicker's DatePicker (cn.qqtheme.framework, served by no registry this build
 * reaches): year, month and day wheels (platform NumberPickers) in a bottom dialog, kept inside the
 * range set (by default 1900-01-01 to 2100-12-31) and starting on the date selected (by default
 * today, or the nearest end of the range). Turning a wheel tells the OnWheelListener; submit hands
 * the date to the OnYearMonthDayPickListener as "yyyy", "MM", "dd".
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker extends BasePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private int[] mStart = {1900, 1, 1};
    private int[] mEnd = {2100, 12, 31};
    private int[] mSelected;
    private OnYearMonthDayPickListener mPickListener;
    private OnWheelListener mWheelListener;
    private NumberPicker mYearWheel;
    private NumberPicker mMonthWheel;
    private NumberPicker mDayWheel;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar today = Calendar.getInstance();
        mSelected = new int[]{today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)};
    }

    public void setRangeStart(int year, int month, int day) {
        mStart = new int[]{year, month, day};
    }

    /** The start of the range, as RegisterActivity names setRangeStart. */
    public void setRangeBegin(int year, int month, int day) {
        setRangeStart(year, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        mEnd = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        mSelected = new int[]{year, month, day};
    }

    /** The date to start on, as RegisterActivity names setSelectedItem. */
    public void setRange(int year, int month, int day) {
        setSelectedItem(year, month, day);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        mPickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        mWheelListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(clamped()[0]);
    }

    public String getSelectedMonth() {
        return two(clamped()[1]);
    }

    public String getSelectedDay() {
        return two(clamped()[2]);
    }

    private static String two(int value) {
        return String.format(Locale.ROOT, "%02d", value);
    }

    /** The selected date moved into the range. */
    private int[] clamped() {
        if (compare(mSelected, mStart) < 0) {
            return mStart.clone();
        }
        if (compare(mSelected, mEnd) > 0) {
            return mEnd.clone();
        }
        return mSelected.clone();
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 3; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        mYearWheel = new NumberPicker(activity);
        mMonthWheel = new NumberPicker(activity);
        mDayWheel = new NumberPicker(activity);
        // These platform wheels never receive the items' text colour and size that BasePicker
        // keeps, so setTextColor and setTextSize change nothing for DatePicker. The library's
        // DatePicker draws its wheel items in them.
        for (NumberPicker wheel : new NumberPicker[]{mYearWheel, mMonthWheel, mDayWheel}) {
            wheel.setWrapSelectorWheel(false);
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        mYearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mSelected = new int[]{newVal, mSelected[1], mSelected[2]};
                syncWheels();
                if (mWheelListener != null) {
                    mWheelListener.onYearWheeled(newVal - picker.getMinValue(), String.valueOf(newVal));
                }
            }
        });
        mMonthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mSelected = new int[]{mSelected[0], newVal, mSelected[2]};
                syncWheels();
                if (mWheelListener != null) {
                    mWheelListener.onMonthWheeled(newVal - picker.getMinValue(), two(newVal));
                }
            }
        });
        mDayWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mSelected = new int[]{mSelected[0], mSelected[1], newVal};
                if (mWheelListener != null) {
                    mWheelListener.onDayWheeled(newVal - picker.getMinValue(), two(newVal));
                }
            }
        });
        return row;
    }

    @Override
    protected void onShow() {
        syncWheels();
    }

    /** Each wheel's bounds follow the range and the wheels before it; the selection stays inside. */
    private void syncWheels() {
        int[] date = clamped();
        int year = date[0];
        int monthMin = year == mStart[0] ? mStart[1] : 1;
        int monthMax = year == mEnd[0] ? mEnd[1] : 12;
        int month = Math.max(monthMin, Math.min(monthMax, date[1]));
        int dayMin = year == mStart[0] && month == mStart[1] ? mStart[2] : 1;
        int dayMax = Math.min(daysIn(year, month), year == mEnd[0] && month == mEnd[1] ? mEnd[2] : 31);
        int day = Math.max(dayMin, Math.min(dayMax, date[2]));
        mSelected = new int[]{year, month, day};
        setWheel(mYearWheel, mStart[0], mEnd[0], year);
        setWheel(mMonthWheel, monthMin, monthMax, month);
        setWheel(mDayWheel, dayMin, dayMax, day);
    }

    private static void setWheel(NumberPicker wheel, int min, int max, int value) {
        if (wheel == null) {
            return;
        }
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
    }

    @Override
    protected void onSubmit() {
        if (mPickListener != null) {
            mPickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }
}
