/*
 * Closes whatever PanelSwitchHelper has open when a touch starts on the list, then lets the list
 * handle the touch as usual; without a helper set, touches only scroll.
 */
package com.pelvavex.live.imkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.effective.android.panel.PanelSwitchHelper;

/** The message list: a touch on it closes the open panel or keyboard. */
public class AutoHidePanelRecyclerView extends RecyclerView {
    private PanelSwitchHelper mPanelSwitchHelper;

    public AutoHidePanelRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPanelSwitchHelper(PanelSwitchHelper helper) {
        mPanelSwitchHelper = helper;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only ACTION_DOWN resets, so one gesture resets once and the later move events scroll
        // undisturbed.
        if (e.getAction() == MotionEvent.ACTION_DOWN && mPanelSwitchHelper != null) {
            mPanelSwitchHelper.resetState();
        }
        return super.onTouchEvent(e);
    }
}
