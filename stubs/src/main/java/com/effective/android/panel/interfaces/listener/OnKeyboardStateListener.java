package com.effective.android.panel.interfaces.listener;

/** Stand-in (panel switcher library, not served by any registry). */
public interface OnKeyboardStateListener {
    void onKeyboardChange(boolean visible, int height);
}
