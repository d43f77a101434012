/*
 * Stand-in for the shared part of AndroidPicker's pickers (cn.qqtheme.framework, served by no
 * registry this build reaches): a dialog at the bottom of the screen with a top bar (cancel, title,
 * submit) over the picker's own content. The looks the screens set are kept; those a plain
 * platform view can show (the bar's colours, texts and height, the background, the text size and
 * colour of the items) are applied, the wheel's own (lines, dividers, loops, weights, labels,
 * spacing, corners) have nothing to draw them.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BasePicker {

    protected final Activity activity;
    private Dialog mDialog;
    private TextView mTitleView;

    private CharSequence mTitleText = "";
    private int mTitleTextColor = Color.BLACK;
    private int mTitleTextSize = 16;
    private int mCancelTextColor = Color.BLACK;
    private int mCancelTextSize = 14;
    private int mSubmitTextColor = Color.BLACK;
    private int mSubmitTextSize = 14;
    private int mTopBackgroundColor = Color.WHITE;
    private int mTopHeight = 40;
    private int mBackgroundColor = Color.WHITE;
    private boolean mCanceledOnTouchOutside = true;
    protected int textColor = Color.DKGRAY;
    protected int textSize = 16;
    private float mCornerRadius;

    protected BasePicker(Activity activity) {
        this.activity = activity;
    }

    /** The picker's own content, made as the dialog is first shown. */
    protected abstract View makeCenterView();

    /** The submit button: hand the selection to the listener. */
    protected abstract void onSubmit();

    /** Each show, before the dialog appears: bring the content up to date. */
    protected void onShow() {
    }

    public void show() {
        if (mDialog == null) {
            mDialog = makeDialog();
        }
        onShow();
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    private Dialog makeDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(mBackgroundColor);

        LinearLayout top = new LinearLayout(activity);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setBackgroundColor(mTopBackgroundColor);
        TextView cancel = barText("取消", mCancelTextColor, mCancelTextSize);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTitleView = barText(mTitleText, mTitleTextColor, mTitleTextSize);
        TextView submit = barText("确定", mSubmitTextColor, mSubmitTextSize);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit();
            }
        });
        top.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        top.addView(mTitleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        top.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(mTopHeight)));
        root.addView(makeCenterView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private TextView barText(CharSequence text, int color, int sizeSp) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(15), 0, dp(15), 0);
        return view;
    }

    protected int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitleText(CharSequence titleText) {
        mTitleText = titleText;
        if (mTitleView != null) {
            mTitleView.setText(titleText);
        }
    }

    public void setTitleTextColor(int color) {
        mTitleTextColor = color;
    }

    public void setTitleTextSize(int sizeSp) {
        mTitleTextSize = sizeSp;
    }

    public void setCancelTextColor(int color) {
        mCancelTextColor = color;
    }

    public void setCancelTextSize(int sizeSp) {
        mCancelTextSize = sizeSp;
    }

    public void setSubmitTextColor(int color) {
        mSubmitTextColor = color;
    }

    public void setSubmitTextSize(int sizeSp) {
        mSubmitTextSize = sizeSp;
    }

    public void setTopBackgroundColor(int color) {
        mTopBackgroundColor = color;
    }

    /** The top bar's height, in dp. */
    public void setTopHeight(int heightDp) {
        mTopHeight = heightDp;
    }

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(cancel);
        }
    }

    /** The items' text colour. */
    public void setTextColor(int color) {
        textColor = color;
    }

    /** The items' text size, in sp. */
    public void setTextSize(int sizeSp) {
        textSize = sizeSp;
    }

    public float getCornerRadius() {
        return mCornerRadius;
    }

    public void setCornerRadius(float radius) {
        mCornerRadius = radius;
    }

    // the wheel's own looks: a plain list or number wheels stand in for it, with nothing to draw them

    public void setTopLineVisible(boolean visible) {
    }

    /**
     * The library draws a line under the top bar in this colour. Here nothing draws that line, so
     * this setter, like setTopLineVisible above, changes nothing.
     */
    public void setTopLineColor(int color) {
    }

    public void setLineVisible(boolean visible) {
    }

    public void setLineColor(int color) {
    }

    public void setDividerVisible(boolean visible) {
    }

    public void setDividerColor(int color) {
    }

    public void setSelectedTextColor(int color) {
    }

    public void setTextSelectedColor(int color) {
    }

    public void setTextColorFocus(int color) {
    }

    public void setLabelTextColor(int color) {
    }

    public void setLabelTextSize(int sizeSp) {
    }

    public void setTextPadding(int padding) {
    }

    public void setLineSpaceMultiplier(float multiplier) {
    }

    public void setUseWeight(boolean useWeight) {
    }

    public void setWeightWidth(int weightWidth) {
    }

    /**
     * Ignored, like setCyclic and setCycleDisable below. The library's wheels can loop when asked
     * to. Here the date wheels never wrap, because DatePicker turns wrapping off, and the list in
     * SinglePicker never loops.
     */
    public void setCanLoop(boolean canLoop) {
    }

    public void setCyclic(boolean cyclic) {
    }

    public void setCycleDisable(boolean disable) {
    }

    public void setWheelModeEnable(int mode) {
    }

    public void setResetWhileWheel(boolean reset) {
    }
}
