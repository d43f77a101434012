package com.effective.android.panel.interfaces.listener;

import android.view.View;

/** Stand-in (panel switcher library, not served by any registry). */
public interface OnViewClickListener {
    void onClickBefore(View view);
}
