package com.effective.android.panel.view.panel;

/** Stand-in (panel switcher library, not served by any registry): a panel of PanelSwitchLayout. */
public interface IPanelView {
    int getBindingTriggerViewId();
}
