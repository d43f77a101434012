// Stands in for the page-load progress bar of YCWebView (com.ycbjie.webviewlib; on no registry this
// build reaches): a thin bar in the colour set, as wide as the progress (0 to 100) and shown while
// the page loads; hide() takes it away.
package com.ycbjie.webviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WebProgress extends FrameLayout {

    private final Paint mPaint = new Paint();
    private int mProgress;

    public WebProgress(Context context) {
        super(context);
        init();
    }

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        mPaint.setColor(Color.GREEN);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setWebProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        show();
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mPaint);
    }
}
