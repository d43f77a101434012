/*
 * Stand-in for com.aliyun.vodplayerview.widget.AliyunVodPlayerView (the Aliyun player SDK's view,
 * served by no registry; a device-level player): the video area of the live and playback screens.
 * It plays nothing but keeps the player's state as the screens drive it: the source, prepared,
 * playing or paused, the position (set by seekTo), and the settings. A new source is prepared on
 * the next turn of the main loop (onPrepared), then started if auto-play is on (onFirstFrameStart);
 * replacing a started source stops it (onStopped). onStop pauses a playing source and onResume
 * starts it again; onDestroy releases it. With no media there is no duration (0), no progress and
 * no completion.
 */
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayerview.view.control.ControlView;

public class AliyunVodPlayerView extends RelativeLayout {

    public enum Theme {
        Blue, Green, Orange, Red
    }

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnFirstFrameStartListener {
        void onFirstFrameStart();
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnStoppedListener {
        void onStop();
    }

    public interface OnInfoListener {
        void onInfo(int what, int extra);
    }

    public interface OnBackClickListener {
        void onClick();
    }

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private ImageView mCoverImageView;
    private ControlView mControlView;

    private AliyunLocalSource mSource;
    private boolean mPrepared;
    private boolean mPlaying;
    private boolean mStarted;
    private boolean mPausedByStop;
    private int mPosition;
    private boolean mAutoPlay;
    private boolean mCirclePlay;
    private boolean mControlBarCanShow = true;
    private boolean mForbidOrientationWatchDog;
    private Theme mTheme = Theme.Blue;
    private String mCacheDir;

    private OnPreparedListener mOnPreparedListener;
    private OnFirstFrameStartListener mOnFirstFrameStartListener;
    private OnCompletionListener mOnCompletionListener;
    private OnStoppedListener mOnStoppedListener;
    private OnInfoListener mOnInfoListener;
    private OnBackClickListener mOnBackClickListener;

    public AliyunVodPlayerView(Context context) {
        super(context);
        init(context);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mCoverImageView = new ImageView(context);
        mCoverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mCoverImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mControlView = new ControlView(context);
        addView(mControlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getCoverImageView() {
        return mCoverImageView;
    }

    public ControlView getControlView() {
        return mControlView;
    }

    public void setTheme(Theme theme) {
        mTheme = theme;
    }

    public Theme getTheme() {
        return mTheme;
    }

    /** Caching of what is played: on/off, where, up to maxDuration s and maxSize MB. Nothing is played, so nothing is cached. */
    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, int maxSize) {
        mCacheDir = enable ? saveDir : null;
    }

    public void setForbidOrientationWatchDog(boolean forbid) {
        // Only the flag is kept here; the SDK uses it to stop watching the device's orientation
        // for switches to and from full screen.
        mForbidOrientationWatchDog = forbid;
    }

    public void setCirclePlay(boolean circlePlay) {
        // Only the flag is kept: nothing here plays the source again from the start when it ends,
        // as the SDK does with circle play on.
        mCirclePlay = circlePlay;
    }

    public void setControlBarCanShow(boolean canShow) {
        mControlBarCanShow = canShow;
        if (!canShow) {
            mControlView.hide();
        }
    }

    public boolean isControlBarCanShow() {
        return mControlBarCanShow;
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public AliyunLocalSource getLocalSource() {
        return mSource;
    }

    /** Plays this source from the start: the present one is stopped, this one prepared. */
    public void setLocalSource(final AliyunLocalSource source) {
        boolean wasStarted = mStarted;
        mPlaying = false;
        mStarted = false;
        mPausedByStop = false;
        mPrepared = false;
        mPosition = 0;
        mSource = source;
        if (wasStarted && mOnStoppedListener != null) {
            mOnStoppedListener.onStop();
        }
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (mSource != source) {
                    return;
                }
                mPrepared = true;
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared();
                }
                if (mAutoPlay) {
                    start();
                }
            }
        });
    }

    public void start() {
        if (mSource == null || !mPrepared || mPlaying) {
            return;
        }
        mPlaying = true;
        mPausedByStop = false;
        mCoverImageView.setVisibility(GONE);
        if (!mStarted) {
            mStarted = true;
            if (mOnFirstFrameStartListener != null) {
                mOnFirstFrameStartListener.onFirstFrameStart();
            }
        }
    }

    public void pause() {
        mPlaying = false;
    }

    /** From the start again. */
    public void rePlay() {
        mPlaying = false;
        mStarted = false;
        mPosition = 0;
        start();
    }

    /** Moves to position ms. */
    public void seekTo(int position) {
        mPosition = Math.max(0, position);
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /** The position in ms. */
    public int getCurrentPosition() {
        return mPosition;
    }

    /** The length in ms: unknown (0), nothing is decoded. */
    public int getDuration() {
        return 0;
    }

    public void onResume() {
        if (mPausedByStop) {
            start();
        }
    }

    public void onStop() {
        if (mPlaying) {
            pause();
            mPausedByStop = true;
        }
    }

    public void onDestroy() {
        mMain.removeCallbacksAndMessages(null);
        mPlaying = false;
        mStarted = false;
        mPrepared = false;
        mSource = null;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnFirstFrameStartListener(OnFirstFrameStartListener listener) {
        mOnFirstFrameStartListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnStoppedListener(OnStoppedListener listener) {
        mOnStoppedListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        // The listener is kept but never called here; the SDK calls it with the player's info
        // events.
        mOnInfoListener = listener;
    }

    public void setOnBackCliListener(OnBackClickListener listener) {
        // The listener is kept but never called here, since this view has no back button; the SDK
        // calls it when its title bar's back button is tapped.
        mOnBackClickListener = listener;
    }
}
