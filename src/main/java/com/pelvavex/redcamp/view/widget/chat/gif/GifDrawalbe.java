/*
 * Animation drawable filled from a raw GIF resource: readFrames decodes it with Movie and renders
 * a still bitmap every 100 ms of its run time, each shown for 100 ms. It has no frames to show
 * until readFrames has been called.
 */
package com.pelvavex.redcamp.view.widget.chat.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import java.io.InputStream;

/**
 * GIF 表情的帧（每 100 ms 一帧），作动画播放
 */
public class GifDrawalbe extends AnimationDrawable {
    private static final int FRAME_MS = 100;
    /** 帧放大的倍数（屏幕密度） */
    public static float ration = 1f;

    private final Context mContext;
    private final int mResId;

    public GifDrawalbe(Context context, int resId) {
        mContext = context;
        mResId = resId;
    }

    /** 读出全部帧；only first 为 true 时只读第一帧 */
    public void readFrames(boolean onlyFirst) {
        InputStream in = mContext.getResources().openRawResource(mResId);
        Movie movie = Movie.decodeStream(in);
        // When Movie cannot decode the resource or reports no size, it is read as an ordinary
        // bitmap and used as a single frame; if that fails too, no frame is added.
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            Bitmap still = BitmapFactory.decodeResource(mContext.getResources(), mResId);
            if (still != null) {
                addFrame(new BitmapDrawable(mContext.getResources(), still), FRAME_MS);
            }
            return;
        }
        // Clamping to 1 ms still yields the frame at time 0 for a GIF that reports no duration; a
        // 250 ms GIF gives frames at 0, 100 and 200.
        int duration = Math.max(movie.duration(), 1);
        for (int t = 0; t < duration; t += FRAME_MS) {
            Bitmap frame = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
            movie.setTime(t);
            movie.draw(new Canvas(frame), 0, 0);
            addFrame(new BitmapDrawable(mContext.getResources(), frame), FRAME_MS);
            if (onlyFirst) {
                break;
            }
        }
        // Only the decoded path loops; the single-frame fallback returns before this.
        setOneShot(false);
    }
}
