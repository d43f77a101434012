package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in (panel switcher library, not served by any registry): holds the PanelViews. */
public class PanelContainer extends FrameLayout {
    public PanelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
