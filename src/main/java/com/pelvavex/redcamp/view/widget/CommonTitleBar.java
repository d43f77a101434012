/*
 * Title bar built entirely in code: four TextViews are added to a RelativeLayout at the start, the
 * centre and the end, with a secondary action placed just before the end one. The constructor
 * copies text and drawables from XML attributes and hides any side view left with neither, while
 * the title always stays visible. Every view routes its clicks through onClick, which forwards
 * them to the Delegate when one is set. Height falls back to a fixed minimum unless the parent
 * sets it exactly.
 */
package com.pelvavex.redcamp.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelvavex.redcamp.R;

/**
 * 通用标题栏：左侧返回、居中标题、右侧两个操作，点击通过 Delegate 回调。
 * 布局属性 bgatitlebar_titleText / leftText / rightText / leftDrawable / rightDrawable；
 * 左右两侧既无文字也无图标时隐藏。
 */
public class CommonTitleBar extends RelativeLayout implements View.OnClickListener {

    private final TextView mLeftCtv;
    private final TextView mTitleCtv;
    private final TextView mRightSecondaryCtv;
    private final TextView mRightCtv;
    private Delegate mDelegate;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12dp in pixels is the side padding of every view, a third of it is the gap to a compound
        // drawable, and four times it is the minimum height; at density 3 that is 36 px and 144
        // px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setMinimumHeight(padding * 4);

        mLeftCtv = addCtv(RelativeLayout.ALIGN_PARENT_START, padding);
        mTitleCtv = addCtv(RelativeLayout.CENTER_IN_PARENT, padding);
        mTitleCtv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mRightCtv = addCtv(RelativeLayout.ALIGN_PARENT_END, padding);
        // The right view needs an id before the secondary view is added, because addCtv anchors
        // the secondary view to that id; creating them in the other order would read a null
        // mRightCtv.
        mRightCtv.setId(View.generateViewId());
        mRightSecondaryCtv = addCtv(RelativeLayout.START_OF, padding);

        // Only the title, left, right and secondary text plus the left and right drawables are
        // read; the array is recycled once all of them are copied into the views.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        mTitleCtv.setText(array.getText(R.styleable.CommonTitleBar_bgatitlebar_titleText));
        mLeftCtv.setText(array.getText(R.styleable.CommonTitleBar_bgatitlebar_leftText));
        mLeftCtv.setCompoundDrawablesRelativeWithIntrinsicBounds(array.getDrawable(R.styleable.CommonTitleBar_bgatitlebar_leftDrawable), null, null, null);
        mRightCtv.setText(array.getText(R.styleable.CommonTitleBar_bgatitlebar_rightText));
        mRightCtv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, array.getDrawable(R.styleable.CommonTitleBar_bgatitlebar_rightDrawable), null);
        mRightSecondaryCtv.setText(array.getText(R.styleable.CommonTitleBar_bgatitlebar_rightSecondaryText));
        array.recycle();

        // Visibility is set after the attributes are applied, so a side view given only a drawable
        // still counts as non-empty and stays shown.
        mLeftCtv.setVisibility(isEmpty(mLeftCtv) ? GONE : VISIBLE);
        mRightCtv.setVisibility(isEmpty(mRightCtv) ? GONE : VISIBLE);
        mRightSecondaryCtv.setVisibility(isEmpty(mRightSecondaryCtv) ? GONE : VISIBLE);
    }

    private TextView addCtv(int rule, int padding) {
        TextView ctv = new TextView(getContext());
        ctv.setGravity(Gravity.CENTER);
        ctv.setPadding(padding, 0, padding, 0);
        ctv.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        ctv.setCompoundDrawablePadding(padding / 3);
        ctv.setOnClickListener(this);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // START_OF needs the id of an anchor view; every other rule used here aligns to the parent
        // and takes no anchor.
        if (rule == RelativeLayout.START_OF) {
            params.addRule(rule, mRightCtv.getId());
        } else {
            params.addRule(rule);
        }
        addView(ctv, params);
        return ctv;
    }

    // 高度为 wrap_content 时取最小高度：子项 MATCH_PARENT 会让 RelativeLayout 占满父布局给的高度
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any parent height that is not exact is replaced, including an AT_MOST limit smaller than
        // the minimum height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static boolean isEmpty(TextView ctv) {
        // In relative order the start drawable is at index 0 and the end drawable at index 2; top
        // and bottom drawables are not considered.
        Drawable[] drawables = ctv.getCompoundDrawablesRelative();
        return TextUtils.isEmpty(ctv.getText()) && drawables[0] == null && drawables[2] == null;
    }

    @Override
    public void onClick(View v) {
        if (mDelegate == null) {
            return;
        }
        // Views are matched by identity, so each of the four dispatches to its own callback;
        // without a delegate, clicks are dropped.
        if (v == mLeftCtv) {
            mDelegate.onClickLeftCtv();
        } else if (v == mTitleCtv) {
            mDelegate.onClickTitleCtv();
        } else if (v == mRightCtv) {
            mDelegate.onClickRightCtv();
        } else if (v == mRightSecondaryCtv) {
            mDelegate.onClickRightSecondaryCtv();
        }
    }

    @Nullable
    public Delegate getDelegate() {
        return mDelegate;
    }

    public void setDelegate(@Nullable Delegate delegate) {
        mDelegate = delegate;
    }

    public void setTitleText(@Nullable CharSequence text) {
        mTitleCtv.setText(text);
    }

    // 数据绑定属性 bgatitlebar_titleText
    public void setBgatitlebar_titleText(@Nullable String text) {
        setTitleText(text);
    }

    public TextView getLeftCtv() {
        return mLeftCtv;
    }

    public TextView getTitleCtv() {
        return mTitleCtv;
    }

    public TextView getRightCtv() {
        return mRightCtv;
    }

    public void hiddenRightCtv() {
        mRightCtv.setVisibility(GONE);
    }

    public void showRightCtv() {
        mRightCtv.setVisibility(VISIBLE);
    }

    public void setRightDrawable(@DrawableRes int resId) {
        // Replaces the end drawable and also makes the right view visible, even if it was hidden
        // at construction for being empty.
        mRightCtv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), resId), null);
        showRightCtv();
    }

    public interface Delegate {
        void onClickLeftCtv();

        void onClickTitleCtv();

        void onClickRightCtv();

        void onClickRightSecondaryCtv();
    }

    /**
     * Empty implementation of every callback, so a caller can subclass it and override only the
     * clicks it handles.
     */
    public static class SimpleDelegate implements Delegate {
        @Override
        public void onClickLeftCtv() {
        }

        @Override
        public void onClickTitleCtv() {
        }

        @Override
        public void onClickRightCtv() {
        }

        @Override
        public void onClickRightSecondaryCtv() {
        }
    }
}
