package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in (panel switcher library, not served by any registry): a panel whose trigger is the view
 * named by its panel_trigger attribute; hidden until the trigger is tapped.
 */
public class PanelView extends FrameLayout implements IPanelView {
    private int triggerViewId;

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("panel_trigger".equals(attrs.getAttributeName(i))) {
                triggerViewId = attrs.getAttributeResourceValue(i, 0);
            }
        }
        setVisibility(GONE);
    }

    @Override
    public int getBindingTriggerViewId() {
        return triggerViewId;
    }
}
