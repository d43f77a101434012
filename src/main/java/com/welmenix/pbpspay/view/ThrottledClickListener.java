/*
 * Ignores a click that arrives too soon after the last one it accepted, and passes every other
 * click on to onSingleClick.
 */
package com.welmenix.pbpspay.view;

import android.view.View;

/**
 * 加入防抖动的clickListener，保证控件点击时不会重复触发，限制间隔时长为minInterval || 1000
 *
 */
public abstract class ThrottledClickListener implements View.OnClickListener {
    public long lastClickTime = 0;
    public long minInterval = 1000;

    @Override
    public void onClick(View v) {
        // Because lastClickTime starts at 0, the first click always passes. With accepted clicks
        // at 5000 ms, a click at 5800 is dropped (800 is not above 1000) and one at 6001 passes; a
        // gap of exactly minInterval is also dropped.
        if (System.currentTimeMillis() - lastClickTime > minInterval) {
            lastClickTime = System.currentTimeMillis();
            this.onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
