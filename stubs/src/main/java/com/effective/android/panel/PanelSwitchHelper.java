package com.effective.android.panel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListener;
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.interfaces.listener.OnViewClickListener;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.panel.PanelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the panel switcher library (no registry serves it): inside the fragment's
 * PanelSwitchLayout, a tap on a panel's trigger opens that panel (and hides the keyboard), a second
 * tap or a tap on the edit text goes back to the keyboard; back or a touch on the content closes an
 * open panel.
 */
public class PanelSwitchHelper {
    private final List<OnKeyboardStateListener> keyboardListeners;
    private final List<OnEditFocusChangeListener> focusListeners;
    private final List<OnViewClickListener> clickListeners;
    private final List<OnPanelChangeListener> panelListeners;
    private final List<PanelView> panels = new ArrayList<>();
    private EditText editText;
    private PanelView openPanel;
    private boolean contentScrollOutsideEnable;
    private boolean keyboardShown;

    private PanelSwitchHelper(Builder builder) {
        keyboardListeners = builder.keyboardListeners;
        focusListeners = builder.focusListeners;
        clickListeners = builder.clickListeners;
        panelListeners = builder.panelListeners;
        contentScrollOutsideEnable = builder.contentScrollOutsideEnable;
        View root = builder.fragment.getView();
        PanelSwitchLayout layout = find(root, PanelSwitchLayout.class);
        if (layout == null) {
            return;
        }
        editText = find(layout, EditText.class);
        collectPanels(layout);
        if (editText != null) {
            editText.setOnFocusChangeListener((v, hasFocus) -> {
                for (OnEditFocusChangeListener l : focusListeners) {
                    l.onFocusChange(v, hasFocus);
                }
            });
            editText.setOnClickListener(v -> {
                notifyClick(v);
                showKeyboard();
            });
        }
        for (PanelView panel : panels) {
            View trigger = root.findViewById(panel.getBindingTriggerViewId());
            if (trigger != null) {
                trigger.setOnClickListener(v -> {
                    notifyClick(v);
                    if (openPanel == panel) {
                        showKeyboard();
                    } else {
                        showPanel(panel);
                    }
                });
            }
        }
    }

    private void collectPanels(View view) {
        if (view instanceof PanelView) {
            panels.add((PanelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectPanels(group.getChildAt(i));
            }
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void notifyClick(View view) {
        for (OnViewClickListener l : clickListeners) {
            l.onClickBefore(view);
        }
    }

    private void setKeyboard(boolean visible) {
        if (editText == null) {
            return;
        }
        // Follows only this class's own show and hide calls, so a keyboard closed some other way
        // is not noticed; the library watches the window's layout to see the keyboard come and go.
        keyboardShown = visible;
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) {
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        for (OnKeyboardStateListener l : keyboardListeners) {
            // The height is always 0 here; the library passes the keyboard's height in px.
            l.onKeyboardChange(visible, 0);
        }
    }

    private void showPanel(PanelView panel) {
        setKeyboard(false);
        if (openPanel != null) {
            openPanel.setVisibility(View.GONE);
        }
        openPanel = panel;
        panel.setVisibility(View.VISIBLE);
        for (OnPanelChangeListener l : panelListeners) {
            l.onPanel(panel);
        }
        View parent = (View) panel.getParent();
        int width = parent.getWidth() > 0 ? parent.getWidth() : panel.getResources().getDisplayMetrics().widthPixels;
        int height = panel.getLayoutParams().height > 0 ? panel.getLayoutParams().height : parent.getHeight();
        for (OnPanelChangeListener l : panelListeners) {
            // portrait is always true and the old size always 0 here; the library passes the
            // screen's orientation and the panel's previous size.
            l.onPanelSizeChange(panel, true, 0, 0, width, height);
        }
    }

    private void showKeyboard() {
        hidePanel();
        setKeyboard(true);
        for (OnPanelChangeListener l : panelListeners) {
            l.onKeyboard();
        }
    }

    private boolean hidePanel() {
        if (openPanel == null) {
            return false;
        }
        openPanel.setVisibility(View.GONE);
        openPanel = null;
        return true;
    }

    /** Closes the open panel (and the keyboard); true when something was closed. */
    public boolean hookSystemBackByPanelSwitcher() {
        boolean closed = hidePanel();
        if (keyboardShown) {
            setKeyboard(false);
            closed = true;
        }
        if (closed) {
            for (OnPanelChangeListener l : panelListeners) {
                l.onNone();
            }
        }
        return closed;
    }

    /** Closes whatever is open, as a touch on the content does. */
    public void resetState() {
        hookSystemBackByPanelSwitcher();
    }

    public void setContentScrollOutsideEnable(boolean enable) {
        contentScrollOutsideEnable = enable;
    }

    public boolean isContentScrollOutsizeEnable() {
        return contentScrollOutsideEnable;
    }

    public static class Builder {
        private final Fragment fragment;
        private final List<OnKeyboardStateListener> keyboardListeners = new ArrayList<>();
        private final List<OnEditFocusChangeListener> focusListeners = new ArrayList<>();
        private final List<OnViewClickListener> clickListeners = new ArrayList<>();
        private final List<OnPanelChangeListener> panelListeners = new ArrayList<>();
        private boolean contentScrollOutsideEnable = true;

        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder addKeyboardStateListener(OnKeyboardStateListener listener) {
            keyboardListeners.add(listener);
            return this;
        }

        public Builder addEditTextFocusChangeListener(OnEditFocusChangeListener listener) {
            focusListeners.add(listener);
            return this;
        }

        public Builder addViewClickListener(OnViewClickListener listener) {
            clickListeners.add(listener);
            return this;
        }

        public Builder addPanelChangeListener(OnPanelChangeListener listener) {
            panelListeners.add(listener);
            return this;
        }

        public Builder contentScrollOutsideEnable(boolean enable) {
            contentScrollOutsideEnable = enable;
            return this;
        }

        /**
         * The argument is ignored here; in the library it turns on logging of the helper's events.
         */
        public Builder logTrack(boolean log) {
            return this;
        }

        public PanelSwitchHelper build() {
            return new PanelSwitchHelper(this);
        }
    }
}
