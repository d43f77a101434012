/*
 * Stand-in for AndroidPicker's TimePicker (cn.qqtheme.framework, served by no registry this build
 * reaches): hour and minute wheels (platform NumberPickers) in a bottom dialog, from the start of
 * the range set (by default 00:00) to 23:59, starting on the time selected. Submit hands the time
 * to the OnTimePickListener as "HH", "mm".
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Locale;

public class TimePicker extends BasePicker {

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    private int mStartHour;
    private int mStartMinute;
    private int mHour;
    private int mMinute;
    private OnTimePickListener mListener;
    private NumberPicker mHourWheel;
    private NumberPicker mMinuteWheel;

    public TimePicker(Activity activity) {
        super(activity);
    }

    public void setRangeStart(int hour, int minute) {
        mStartHour = hour;
        mStartMinute = minute;
    }

    public void setSelectedItem(int hour, int minute) {
        mHour = hour;
        mMinute = minute;
    }

    /** The time to start on, as CreateActivitiesActivity names setSelectedItem. */
    public void setCurrentItem(int hour, int minute) {
        setSelectedItem(hour, minute);
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        mListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        mHourWheel = new NumberPicker(activity);
        mMinuteWheel = new NumberPicker(activity);
        row.addView(mHourWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(mMinuteWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        mHourWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mHour = newVal;
                syncWheels();
            }
        });
        mMinuteWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mMinute = newVal;
            }
        });
        return row;
    }

    @Override
    protected void onShow() {
        syncWheels();
    }

    /** Keeps the time at or after the start of the range; the minute wheel starts there in its first hour. */
    private void syncWheels() {
        if (mHour < mStartHour || (mHour == mStartHour && mMinute < mStartMinute)) {
            mHour = mStartHour;
            mMinute = mStartMinute;
        }
        mHour = Math.min(23, mHour);
        mMinute = Math.min(59, mMinute);
        int minuteMin = mHour == mStartHour ? mStartMinute : 0;
        mMinute = Math.max(minuteMin, mMinute);
        mHourWheel.setMinValue(mStartHour);
        mHourWheel.setMaxValue(23);
        mHourWheel.setValue(mHour);
        mMinuteWheel.setMinValue(minuteMin);
        mMinuteWheel.setMaxValue(59);
        mMinuteWheel.setValue(mMinute);
    }

    @Override
    protected void onSubmit() {
        if (mListener != null) {
            mListener.onTimePicked(two(mHour), two(mMinute));
        }
    }

    private static String two(int value) {
        return String.format(Locale.ROOT, "%02d", value);
    }
}
