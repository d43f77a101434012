/*
 * Draws a progress ring as a filled circle in the big color, with a pie sector in the small color
 * on top. The sector sweeps clockwise from twelve o'clock in proportion to a 0–100 value. The
 * constructor reads colors and sizes from styled attributes. onMeasure fixes the size, the center
 * and the bounds rectangle that onDraw uses. setPercent passes new values through a throttle that
 * limits redraws of values below 100 to about one per 500 ms.
 */
package com.pelvavex.live.imkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.jyall.base.util.CommonUtils;
import com.pelvavex.live.imkit.R;

/**
 * 带百分百的圆环
 */

public class OIMCirclePercentView extends View {
    public float mStripeWidth;
    public int mCurPercent;
    public int mSmallColor;
    public int mBigColor;
    public float mCenterTextSize;

    /**
     * Radius of the full circle. It comes from the radius attribute (default 100dp) and is
     * replaced by half the width when both measure specs are exact.
     */
    public float mRadius;

    public Paint bigCirclePaint = new Paint();
    public Paint sectorPaint = new Paint();

    public float x, y;

    public int mWidth;
    public int mHeight;

    /**
     * Sweep in whole degrees, recomputed from mCurPercent on every draw.
     */
    public int mEndAngle;

    /**
     * Time of the last redraw that was not put off; only the throttle in setCurPercent reads and
     * writes it.
     */
    public long mLastSetTime;

    /**
     * Stores the new value even when the redraw is put off, so the next onDraw still shows it.
     * Only values below 100 are throttled, so 100 always redraws at once.
     */
    private void setCurPercent(int curPercent) {
        if (this.mCurPercent == curPercent) return;

        mCurPercent = curPercent;

        if (mCurPercent < 100) {
            {//限制重画频率
                long cur = System.currentTimeMillis();
                // Puts the redraw off to 500 ms after the last accepted one, which it shows then.
                if (cur - mLastSetTime < 500) {
                    postInvalidateDelayed(500 - (cur - mLastSetTime));
                    return;
                }
                mLastSetTime = cur;
            }
        }

        // invalidate may only be called on the UI thread, so other threads go through
        // postInvalidate.
        if (Looper.getMainLooper() == Looper.myLooper())
            invalidate();
        else
            postInvalidate();

    }

    public OIMCirclePercentView(Context context) {
        this(context, null);
    }

    public OIMCirclePercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OIMCirclePercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.OIMCirclePercentView, defStyleAttr, 0);
        mStripeWidth = t.getDimension(R.styleable.OIMCirclePercentView_stripeWidth, CommonUtils.dp2px(context, 0));
        mCurPercent = t.getInteger(R.styleable.OIMCirclePercentView_percent, 0);
        mSmallColor = t.getColor(R.styleable.OIMCirclePercentView_smallColor, 0xffafb4db);
        mBigColor = t.getColor(R.styleable.OIMCirclePercentView_bigColor, 0xff6950a1);
        mCenterTextSize = t.getDimensionPixelSize(R.styleable.OIMCirclePercentView_centerTextSize, CommonUtils.sp2px(context, 20));
        mRadius = t.getDimensionPixelSize(R.styleable.OIMCirclePercentView_radius, CommonUtils.dp2px(context, 100));
        // Both calls put the view on a software layer, and the layer keeps the paint passed last.
        setLayerType(LAYER_TYPE_SOFTWARE, bigCirclePaint);
        setLayerType(LAYER_TYPE_SOFTWARE, sectorPaint);


        bigCirclePaint.setAntiAlias(true);
        bigCirclePaint.setColor(mBigColor);
        sectorPaint.setColor(mSmallColor);
        sectorPaint.setAntiAlias(true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Exact size on both axes: the circle is centered in the given box with half its width as
        // radius, while mRectF still spans the full width and height.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            mWidth = width;
            mHeight = height;
            mRadius = width / 2;
            x = width / 2;
            y = height / 2;
        }

        // Wrap content on both axes: the view shrinks to the circle's diameter, so a 100dp radius
        // gives a 200dp square.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            mWidth = (int) (2 * mRadius);
            mHeight = (int) (2 * mRadius);
            x = mRadius;
            y = mRadius;
        }

        // Fallback for mixed specs. It applies only while no earlier pass has set a size, because
        // mWidth and mHeight keep their values from previous measures.
        if (mWidth == 0 || mHeight == 0) {
            mWidth = (int) (2 * mRadius);
            mHeight = (int) (2 * mRadius);
            x = mRadius;
            y = mRadius;
        }


        setMeasuredDimension(mWidth, mHeight);
        // Rebuilt on each measure; onDraw takes the sector bounds from it.
        mRectF = new RectF(0, 0, mWidth, mHeight);
    }

    public RectF mRectF;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: 25 percent gives (int)(3.6 × 25) = 90 degrees, a quarter sector from 270
        // (twelve o'clock) clockwise to three o'clock.
        mEndAngle = (int) (3.6 * mCurPercent);
        canvas.drawCircle(x, y, mRadius, bigCirclePaint);

        canvas.drawArc(mRectF, 270, mEndAngle, true, sectorPaint);

    }

    /**
     * 0-100
     */
    public void setPercent(int percent) {
        // Only the upper bound is clamped, so a value below 0 passes on unchanged. An equal value
        // returns before any redraw is scheduled.
        if (percent > 100) {
            percent = 100;
        }
        if (percent == mCurPercent) return;
        setCurPercent(percent);
    }
}
