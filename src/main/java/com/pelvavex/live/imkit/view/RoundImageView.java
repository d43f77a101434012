/*
 * Clips the image to a rounded rectangle covering the whole view, with the 6 dp corner radius
 * turned into pixels on every draw.
 */
package com.pelvavex.live.imkit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image with rounded corners (6 dp). */
public class RoundImageView extends AppCompatImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius stays a float and is not rounded: at density 2.75 it is 16.5 px.
        float radius = 6 * getResources().getDisplayMetrics().density;
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        // save and restore keep the clip to the image's own drawing.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
