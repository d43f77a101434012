/*
 * A dialog whose content comes from a layout resource. BocDialogBuilder collects the layout, size,
 * gravity and window flags. build inflates the layout, keeps it as contentView, and applies the
 * window settings. setText and findView then look up child views in that content. contentView is
 * set only by build, so findView needs a dialog made through the builder.
 */
package com.welmenix.pbpspay.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welmenix.pbpspay.R;

/**
 * 按布局创建的弹窗
 */
public class BocDialog extends Dialog {
    /**
     * The inflated layout root, set by BocDialogBuilder.build before the dialog is returned.
     */
    private View contentView;

    public BocDialog(Context context) {
        super(context, R.style.Dialog_bocop);
    }

    /**
     * The view with this id must be a TextView, or the cast throws ClassCastException.
     */
    public void setText(int viewId, CharSequence text) {
        ((TextView) findView(viewId)).setText(text);
    }

    public View findView(int viewId) {
        return contentView.findViewById(viewId);
    }

    public View getView(int viewId) {
        return findView(viewId);
    }

    public static class BocDialogBuilder {
        private final Context context;
        private int layoutId;
        /**
         * Unless changed, the dialog wraps its content in both directions and is centered. It is
         * not full screen, has no dim, and does not cancel on an outside touch.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int gravity = Gravity.CENTER;
        private boolean fullScreen;
        private boolean dim;
        private boolean cancelOnTouchOutside;

        public BocDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Must be called before build. Inflating the default id 0 fails because no layout has that
         * id.
         */
        public BocDialogBuilder setLayout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        /** 默认宽度：屏宽的 4/5 */
        public BocDialogBuilder withDefaultWidth() {
            // Multiplying before dividing keeps precision: 1082 × 4 / 5 = 865, while 1082 / 5 × 4
            // would give 864.
            width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
            return this;
        }

        /**
         * Same as wrapHeight; the height stays WRAP_CONTENT.
         */
        public BocDialogBuilder withDefaultHeight() {
            return wrapHeight();
        }

        public BocDialogBuilder withCenterGravity() {
            return setGravityCenter();
        }

        public BocDialogBuilder matchWidth() {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        public BocDialogBuilder wrapHeight() {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
            return this;
        }

        public BocDialogBuilder setCenter() {
            return setGravityCenter();
        }

        public BocDialogBuilder setFullWidth() {
            return matchWidth();
        }

        /**
         * All the gravity setters set CENTER, so gravity cannot be set to anything else.
         */
        public BocDialogBuilder setGravityCenter() {
            gravity = Gravity.CENTER;
            return this;
        }

        public BocDialogBuilder setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        /**
         * There is no way to turn dimming off again once it is set.
         */
        public BocDialogBuilder setDim() {
            dim = true;
            return this;
        }

        public BocDialogBuilder setCancelOnTouchOutside(boolean cancel) {
            cancelOnTouchOutside = cancel;
            return this;
        }

        public BocDialog build() {
            BocDialog dialog = new BocDialog(context);
            dialog.contentView = View.inflate(context, layoutId, null);
            dialog.setContentView(dialog.contentView);
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            Window window = dialog.getWindow();
            // Full screen overrides only the height, to MATCH_PARENT. The width remains what the
            // builder set.
            window.setLayout(width, fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : height);
            window.setGravity(gravity);
            if (fullScreen) {
                // Hides the status bar while the dialog is showing.
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (dim) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            return dialog;
        }
    }
}
