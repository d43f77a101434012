/*
 * Draws a translucent dark veil over the view and cuts a growing pie sector out of it, so the
 * content beneath shows clockwise from twelve o'clock as progress goes from 0 to 100. onDraw
 * paints the veil into an offscreen layer and erases the sector with DST_OUT before merging the
 * layer. setPercent hides the view once progress reaches 100.
 */
package com.pelvavex.live.imkit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * 0-100
 */
public class OIMFileLoadingView extends View {
    public Paint mPaint = null;
    /**
     * Starts at 1, so a new view already shows a 3.6-degree cut before any setPercent.
     */
    public int mProgress = 1;
    public int mW;
    public PorterDuffXfermode mPorterDuffXfermode;
    public int mH;
    public long mLastSetPercentTime;

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        setLayerType(LAYER_TYPE_SOFTWARE, mPaint);
    }

    public OIMFileLoadingView(Context context) {
        super(context);
        init();
    }

    public OIMFileLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OIMFileLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public OIMFileLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The layer and the arc oval reach half a size past every edge. The oval is therefore
        // twice the view's width and height, and its sector covers all four corners.
        int saveLayer = canvas.saveLayer(-mW / 2f, -mH / 2f, mW + mW / 2f, mH + mH / 2f, mPaint,
                Canvas.ALL_SAVE_FLAG);
        drawBackground(canvas);
        // DST_OUT keeps the veil only where the next shape is absent, so the fully opaque arc
        // clears it and the paint's RGB does not matter. The mode is reset afterwards so the next
        // frame's background draws normally.
        mPaint.setXfermode(mPorterDuffXfermode);
        drawHollowFileds(canvas);
        mPaint.setXfermode(null);
        canvas.restoreToCount(saveLayer);
    }

    private void drawHollowFileds(Canvas canvas) {
        mPaint.setColor(0xFFFFFF00);
        RectF rectF = new RectF(-mW / 2f, -mH / 2f, mW + mW / 2f, mH + mH / 2f);
        // Example: progress 25 gives 90 degrees and clears the top-right quarter.
        float angle = mProgress * 360f / 100f;
        canvas.drawArc(rectF, -90, angle, true, mPaint);
    }

    private void drawBackground(Canvas canvas) {
        mPaint.setColor(0x88000000);
        RectF rectF = new RectF(0, 0, mW, mH);
        canvas.drawRect(rectF, mPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Sizes are known only after layout; before that they are 0 and nothing visible is drawn.
        mH = getHeight();
        mW = getWidth();
    }

    public void setPercent(int percent) {
        if (mProgress == percent) return;
        mProgress = percent;

        if (mProgress < 100) {//限制重画频率
            long cur = System.currentTimeMillis();
            // A throttled value is stored, but no redraw or visibility change is scheduled, so it
            // appears only at the next draw caused elsewhere. Values of 100 or more skip this
            // check and always take effect.
            if (cur - mLastSetPercentTime < 500) {
                return;
            }
            mLastSetPercentTime = cur;
        }

        setVisibility(percent >= 100 ? GONE : VISIBLE);
        if (Looper.getMainLooper() == Looper.myLooper())
            invalidate();
        else
            postInvalidate();

    }
}
