/*
 * Hosts a video surface and a cover overlay, and connects player callbacks, cover buttons, touch
 * gestures, network changes and the host activity's lifecycle to one player manager. The
 * constructors run init, which inflates the layout, creates the manager, installs every listener
 * and registers the network receiver; startPlay then hands the address to the manager. Playback
 * time fields are shared state: time updates from the player write them, scroll gestures move
 * them, and they are read back for seeking and reporting. GESTURE_FLAG is chosen on the first
 * scroll after a touch-down and cleared on ACTION_UP, so each touch drives at most one adjustment
 * mode.
 */
package com.pelvavex.live.player;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;

import com.pelvavex.live.player.util.ZGLCommonUtils;
import com.pelvavex.live.player.util.ZGLLogUtils;
import com.pelvavex.live.player.util.ZGLNetworkChangeReceiver;
import com.pelvavex.live.player.util.ZGLUtils;
import com.pelvavex.live.player.view.ZGLEmptyFragment;
import com.pelvavex.live.player.view.ZGLEnumCoverError;
import com.pelvavex.live.player.view.ZGLEnumScrollType;
import com.pelvavex.live.player.view.ZGLPlayerCoverView;
import com.pelvavex.live.player.view.ZGLScrollUIView;

import tv.brisazo.ZGMediaPlayer;
import tv.brisazo.ZGUtil;
import tv.brisazo.ZGVideoView;

public class ZGLVideoPlayerView extends RelativeLayout {

    public final static String TAG = ZGLVideoPlayerView.class.getSimpleName();

    /**
     * Values stored in GESTURE_FLAG; 0 means no mode is active, which is the value processOnTouch
     * restores on every ACTION_UP.
     */
    public final static int GESTURE_MODIFY_PROGRESS = 1;
    public final static int GESTURE_MODIFY_VOLUME = 2;
    public final static int GESTURE_MODIFY_BRIGHT = 3;

    /**
     * Both steps are in dp and converted to pixels per event; a scroll delta smaller than one step
     * in either direction changes nothing.
     */
    public final static float STEP_PROGRESS = 1f;// 设定进度滑动时的步长，避免每次滑动都改变，导致改变过快
    public final static int STEP_VOLUME = 1;// 协调音量滑动时的步长，避免每次滑动都改变，导致改变过快

    public ZGVideoView mVideoView;
    public ZGLPlayerCoverView mCoverView;
    public RelativeLayout mContainer;
    public RelativeLayout mRoot;

    public ZGLVideoPlayerManager mZGLPlayerManager;
    public GestureDetector mGestureDetector;
    public ZGLNetworkChangeReceiver mNetworkChangeReceiver;
    public OnPlayerListener mOnPlayerListener;

    /**
     * Written by onTimeUpdate and also by the horizontal-scroll gesture, which moves it in 5000 ms
     * steps before the seek on finger-up; onPrepared seeks back to it when it exceeds 5000.
     */
    public long mVideoCurPlayingTime;// 当前视频播放时间
    public long mVideoTotalTime;// 视频总时间
    public long mLastPlayingTime;//上次保存的时间

    public int GESTURE_FLAG;// 手势标志位
    public float mBrightness;// 亮度
    public boolean mGestureFirstScroll;// 用于首次记录手势状态

    /**
     * Raised, never lowered, by both time updates and cover seeks; reported to the listener on
     * onStop together with current and total time.
     */
    public long mVideoMaxPlayingTime;//视频播放最大时间即最远跳转到的位置

    public boolean mIsFullScreen;

    /**
     * Starts true, so the mobile-network checks in onPrepared and onBlockStart only block when
     * this is false; actionCoverResume sets it back to true.
     */
    public boolean mHasMobilePrompted = true;

    public boolean mHasOnStop = false;
    public boolean mIsLocal;
    public boolean mIsAutoPlay;
    /**
     * Lets only the first rendered frame trigger the pause used when auto-play is off.
     */
    public boolean mIsFirstRenderStart = true;
    public boolean mIsProgressTouchEnabled = true;
    public String mPlayUrl;

    /**
     * Set in initSettings; network events arriving within 5000 ms of it are ignored.
     */
    public long mFirstInTime;

    public ZGLVideoPlayerView(Context context) {
        super(context);
        init();
    }

    public ZGLVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZGLVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * 开始播放
     */
    public void startPlay(String urlOrCircuitId, String liveKey) {
        if (mZGLPlayerManager != null) {
            if (!TextUtils.isEmpty(urlOrCircuitId)) {
                mZGLPlayerManager.setVideoPath(getContext(), urlOrCircuitId, liveKey);
                // 非http/https开头的地址视为本地视频
                mIsLocal = !(urlOrCircuitId.startsWith("http:") || urlOrCircuitId.startsWith("https:"));
                mCoverView.setLocal(mIsLocal);

                mPlayUrl = urlOrCircuitId;
            } else {
                mCoverView.showErrorCover(true, ZGLEnumCoverError.PULL);
            }
        }
    }

    public void setVideoTitle(String titleTv) {
        mCoverView.setTitle(titleTv);
    }

    /**
     * Passes a resume position to the manager; needs init to have created the manager first.
     */
    public void setSeekTime(long seekTime) {
        mZGLPlayerManager.setLastPlaybackTime(seekTime);
    }

    public void setAutoPlay(boolean isAutoPlay) {
        mIsAutoPlay = isAutoPlay;
    }

    public void disableProgressTouch() {
        mIsProgressTouchEnabled = false;
    }

    public void hideBackBtn() {
        mCoverView.getIvBack().setVisibility(GONE);
    }

    public void hideFullBtn() {
        mCoverView.getIvInfoFull().setVisibility(GONE);
    }

    public void setMp3Bg(@DrawableRes int imgBg) {
        mCoverView.setMp3Bg(imgBg);
    }

    public void setMp3Bg(String imgBg) {
        mCoverView.setMp3Bg(imgBg);
    }

    public void setMp3Bg(Bitmap imgBg) {
        mCoverView.setMp3Bg(imgBg);
    }

    public void setOnPlayerListener(OnPlayerListener onPlayerListener) {
        mOnPlayerListener = onPlayerListener;
    }

    /**
     * The inflated view must be added before the lookups, and initVideoView must run before the
     * other steps because it creates the manager they call into. Inflating with a null parent
     * means the layout's root parameters are ignored and addView applies default ones.
     */
    private void init() {
        ZGLLogUtils.setLogEnabled(false);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.zgp_view_video, null);
        addView(view);

        mVideoView = (ZGVideoView) view.findViewById(R.id.video_view);
        mCoverView = view.findViewById(R.id.cover_view);
        mContainer = view.findViewById(R.id.container);
        mRoot = view.findViewById(R.id.root);

        initVideoView();
        initCoverView();
        initGestureDetector();
        initSettings();
    }

    private void initVideoView() {
        // The manager is bound to the video view before getMediaPlayer is used to install the
        // listener.
        mZGLPlayerManager = new ZGLVideoPlayerManager();
        mZGLPlayerManager.init(mVideoView);
        // 设置视频播放监听事件
        mZGLPlayerManager.getMediaPlayer().setListener(new ZGMediaPlayer.PlayerListener() {

            @Override
            public void onPrepared() {
                ZGLLogUtils.e(TAG, "onPrepared");

                // A remote stream on mobile data without the prompt accepted is paused right after
                // preparing and the MOBILE cover is shown; the position restore below is skipped
                // in that case.
                if (!mIsLocal && ZGLCommonUtils.isNetMobile(getContext()) && !mHasMobilePrompted) {
                    mZGLPlayerManager.onPause();
                    mCoverView.showErrorCover(true, ZGLEnumCoverError.MOBILE);
                    return;
                }

                // Only positions past 5 s are restored; for example, a saved 3000 ms starts from
                // the beginning while 12000 ms seeks there.
                if (mVideoCurPlayingTime > 5000 && mZGLPlayerManager.getMediaPlayer() != null) {
                    mZGLPlayerManager.getMediaPlayer().seekTo(mVideoCurPlayingTime);
                }

                // The spinner stays up until onRenderStart hides it.
                mCoverView.showLoading(true, true);
            }

            @Override
            public void onVideoSizeChange(int width, int height, int sarNum, int sarDen) {
                if (mVideoView != null) {
                    mVideoView.onVideoSizeChanged(width, height, sarNum, sarDen);
                }
            }

            @Override
            public void onRenderStart() {
                ZGLLogUtils.e(TAG, "onRenderStart");
                mCoverView.showLoading(false);

                mZGLPlayerManager.getVideoView().showMediaPlayer();

                mCoverView.showInfoCover(true);

                // With auto-play off, the player runs until the first frame renders and then
                // pauses, so a still frame is visible; the play button is set to its paused state.
                if (!mIsAutoPlay && mIsFirstRenderStart) {
                    mIsFirstRenderStart = false;
                    mCoverView.setPlayEnabled(false);
                    mZGLPlayerManager.onPause();
                }
            }

            @Override
            public void onTimeUpdate(long curTimeton, long secondaryProgressTime, long duration) {
                // The cover's seek bar receives current, buffered and total times on each update.
                mCoverView.setSeekBarTime(curTimeton, secondaryProgressTime, duration);

                mVideoCurPlayingTime = curTimeton;
                mVideoTotalTime = duration;

                if (curTimeton > mVideoMaxPlayingTime) {
                    mVideoMaxPlayingTime = curTimeton;
                }
            }

            @Override
            public void onComplete() {
                ZGLLogUtils.e(TAG, "omComplete");

                // The finished flag is cleared again by onBlockStart and onRePlay.
                mCoverView.setIsFinished(true);
            }

            @Override
            public void onBlockStart() {
                // Buffering means playback is not finished, so the flag is cleared before the
                // spinner decision.
                mCoverView.setIsFinished(false);

                if (mIsLocal) {
                    mCoverView.showLoading(true, true);
                } else {
                    // On mobile data without the prompt accepted no spinner is shown, since
                    // onPrepared already leaves the MOBILE cover up.
                    if (ZGLCommonUtils.isNetMobile(getContext()) && !mHasMobilePrompted) {
                        return;
                    } else {
                        mCoverView.showLoading(true, true);
                    }
                }
            }

            @Override
            public void onBlockEnd() {
                mCoverView.showLoading(false);
            }

            @Override
            public void onError(int what, int extra) {
                ZGLLogUtils.e(TAG, "onError " + what + " " + extra);
                // onError and onTimeout react the same way: PULL error cover, then pause if a
                // media player exists.
                mCoverView.showErrorCover(true, ZGLEnumCoverError.PULL);

                if (mZGLPlayerManager.getMediaPlayer() != null) {
                    mZGLPlayerManager.getMediaPlayer().pause();
                }
            }

            @Override
            public void onTimeout() {
                ZGLLogUtils.e(TAG, "onTimeout");
                mCoverView.showErrorCover(true, ZGLEnumCoverError.PULL);

                if (mZGLPlayerManager.getMediaPlayer() != null) {
                    mZGLPlayerManager.getMediaPlayer().pause();
                }
            }

            @Override
            public void onPlayStateChanged(int state) {

            }

            @Override
            public void onNotifyPlayerCurrentOpenType(ZGUtil.CurPlayerOpenType curPlayerOpenType) {

            }

            @Override
            public void onKeyFrame() {

            }

            @Override
            public void onNetBandWidth(long speed) {

            }

            @Override
            public void onWhiteboardData(byte[] whiteboardData, int len) {

            }

            @Override
            public void onWhiteboardOperationIndex(int index) {

            }

            @Override
            public void onNotifyCurrentPlayerMode(ZGUtil.CurPlayerMode curPlayerMode) {

            }
        });

        // Play, pause and replay from the cover call the manager and then sync the cover's
        // play-button state.
        mCoverView.setOnPlaybackListener(new ZGLPlayerCoverView.IPlayerCoverViewPlaybackListener() {
            @Override
            public void onPlay() {
                mZGLPlayerManager.onResume();
                mCoverView.setPlayEnabled(true);
            }

            @Override
            public void onPause() {
                mZGLPlayerManager.onPause();
                mCoverView.setPlayEnabled(false);
            }

            @Override
            public void onRePlay() {
                // Replay also clears the finished flag set by onComplete.
                mZGLPlayerManager.onRePlay();
                mCoverView.setPlayEnabled(true);
                mCoverView.setIsFinished(false);
            }

            @Override
            public void onProgress(boolean byUser, int progress, long seekTime) {
                if (mZGLPlayerManager.getMediaPlayer() != null) {
                    mZGLPlayerManager.getMediaPlayer().seekTo(seekTime);
                }

                if (seekTime > mVideoMaxPlayingTime) {
                    mVideoMaxPlayingTime = seekTime;
                }
            }

            @Override
            public void onSpeedRate(float speedRate, String btName) {
                if (mZGLPlayerManager.getMediaPlayer() != null) {
                    mZGLPlayerManager.getMediaPlayer().setPlayRate(speedRate);
                }
            }
        });
    }

    private void initGestureDetector() {
        // The detector's callbacks run on events forwarded by processOnTouch from the video view.
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent event, MotionEvent event1, float downX, float distanceY) {
                float mDownX = event.getX();
                float mDownY = event.getY();
                float mMoveY = event1.getRawY();

                // Only the first scroll after onDown picks the mode. Mostly horizontal movement
                // selects progress (only if enabled, and pauses playback); otherwise the start
                // point picks volume on the right half or brightness on the left. With width 1000,
                // a start at x = 500 matches neither and no mode is set.
                if (mGestureFirstScroll) {

                    if (Math.abs(downX) >= Math.abs(distanceY)) {// 横向移动不小于纵向移动
                        if (mIsProgressTouchEnabled) {
                            GESTURE_FLAG = GESTURE_MODIFY_PROGRESS;
                            mZGLPlayerManager.onPause();
                        }
                    } else {
                        if (mDownX > (getWidth() * 2.5 / 5)) {
                            GESTURE_FLAG = GESTURE_MODIFY_VOLUME;
                        } else if (mDownX < (getWidth() * 2.5 / 5)) {
                            GESTURE_FLAG = GESTURE_MODIFY_BRIGHT;
                        }
                    }
                }

                // 如果每次触摸屏幕后第一次scroll是调节进度，那之后的scroll事件都处理进度，直到离开屏幕执行下一次操作
                if (GESTURE_FLAG == GESTURE_MODIFY_PROGRESS) {
                    // Each later event must also be mostly horizontal and exceed one step, and
                    // moves the time by exactly 5000 ms regardless of distance. Left from 12000
                    // gives 7000; left from 3000 gives 0.
                    if (getContext() != null && Math.abs(downX) > Math.abs(distanceY)) {

                        if (downX >= ZGLCommonUtils.dp2px(getContext(), STEP_PROGRESS)) {// 左滑, downX是左滑时onScroll方法获取到的是一个正数.
                            if (mVideoCurPlayingTime > 5000) {
                                mVideoCurPlayingTime -= 5000;
                            } else {
                                mVideoCurPlayingTime = 0;
                            }
                        } else if (downX <= -ZGLCommonUtils.dp2px(getContext(), STEP_PROGRESS)) {// 右滑,downX是右滑时onScroll方法获取到的值是一个负数.

                            // Forward steps add 5000, capped at total - 10; once at or past that,
                            // the time is pinned to total - 10. For example, total 60000 and current
                            // 59995 gives 59990.
                            if (mVideoCurPlayingTime < (mVideoTotalTime - 10)) {
                                mVideoCurPlayingTime = Math.min(mVideoCurPlayingTime + 5000, mVideoTotalTime - 10);
                            } else {
                                mVideoCurPlayingTime = mVideoTotalTime - 10;
                            }
                        }

                        // Catches the case where total - 10 is negative, as when the total is
                        // still 0.
                        if (mVideoCurPlayingTime < 0) {
                            mVideoCurPlayingTime = 0;
                        }

                        mCoverView.showInfoCover(true);
                        mCoverView.setHideInfoCoverDelayed(true);

                        // Percent of the total, truncated; 30000 of 60000 gives 50.
                        int mProgress = (int) (mVideoCurPlayingTime * 100.0F / mVideoTotalTime);

                        ZGLScrollUIView scrollUIView = mCoverView.getScrollUIView();
                        mCoverView.showScrollUI(true);
                        // Buffered progress is set equal to the gesture position while dragging.
                        mCoverView.setSeekBarTime(mVideoCurPlayingTime, mVideoCurPlayingTime, mVideoTotalTime);
                        scrollUIView.setType(ZGLEnumScrollType.SEEKBAR);
                        scrollUIView.setProgress(mProgress, ZGLUtils.formatFromMills(mVideoCurPlayingTime));
                    }
                } else if (GESTURE_FLAG == GESTURE_MODIFY_VOLUME) {
                    if (getContext() != null) {
                        // One volume step per qualifying vertical event, clamped to 0 and the
                        // stream maximum. With max 15 and current 7, an upward event sets 8 and
                        // the indicator shows 53.
                        AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                        int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        int streamVolume = currentVolume;
                        if (Math.abs(distanceY) > Math.abs(downX)) {// 上下滑动

                            if (distanceY >= ZGLCommonUtils.dp2px(getContext(), STEP_VOLUME)) {// 上滑
                                if (streamVolume < maxVolume) {// 音量小于最大值
                                    streamVolume = streamVolume + 1;
                                }
                            } else if (distanceY <= -ZGLCommonUtils.dp2px(getContext(), STEP_VOLUME)) {// 下滑
                                if (streamVolume > 0) {

                                    streamVolume = streamVolume - 1;
                                }
                            }

                            // Flags 0 changes the volume without showing the system volume panel.
                            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, 0);

                            int mProgress = (int) (100f * streamVolume / maxVolume);
                            ZGLScrollUIView scrollUIView = mCoverView.getScrollUIView();
                            mCoverView.showScrollUI(true);
                            scrollUIView.setType(ZGLEnumScrollType.VOLUME);
                            scrollUIView.setProgress(mProgress, "");
                        }
                    }
                } else if (GESTURE_FLAG == GESTURE_MODIFY_BRIGHT && getContext() != null && ZGLUtils.getActivity(getContext()) != null) {
                    // The window value is negative when it follows the system setting, so that
                    // case starts from 0.5. The activity is unwrapped from the context.
                    Activity activity = ZGLUtils.getActivity(getContext());
                    // The window value is read again on every event, so changes accumulate through
                    // the window attributes.
                    mBrightness = activity.getWindow().getAttributes().screenBrightness;
                    if (mBrightness <= 0) {
                        mBrightness = 0.5f;
                    }

                    // Only matters for a stored value between 0 and 0.01, since non-positive
                    // values were already replaced by 0.5.
                    if (mBrightness < 0.01f) {
                        mBrightness = 0.01f;
                    }

                    WindowManager.LayoutParams mWindowLayoutParams = activity.getWindow().getAttributes();

                    // The change scales with view height: distanceY 10 on a 1000 px view adds
                    // 0.02, so 0.5 becomes 0.52, then is clamped to 0.01–1.0.
                    mWindowLayoutParams.screenBrightness = mBrightness + ((distanceY * 2) / getHeight());
                    if (mWindowLayoutParams.screenBrightness > 1.0f) {
                        mWindowLayoutParams.screenBrightness = 1.0f;
                    } else if (mWindowLayoutParams.screenBrightness < 0.01f) {
                        mWindowLayoutParams.screenBrightness = 0.01f;
                    }

                    // 设置当前Activity的亮度
                    activity.getWindow().setAttributes(mWindowLayoutParams);

                    // The indicator uses mBrightness, the value read before this event's change.
                    int mProgress = (int) (mBrightness * 100);

                    ZGLScrollUIView scrollUIView = mCoverView.getScrollUIView();
                    mCoverView.showScrollUI(true);
                    scrollUIView.setType(ZGLEnumScrollType.BRIGHT);
                    scrollUIView.setProgress(mProgress, "");
                }
                // From here on the mode chosen above is kept until processOnTouch clears
                // GESTURE_FLAG on ACTION_UP.
                mGestureFirstScroll = false;
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float smoothFactorX, float smoothFactorY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onDown(MotionEvent e) {
                if (!mCoverView.isErrorNow()) {
                    mGestureFirstScroll = true;
                    mCoverView.toggleInfoCover();
                }
                return true;
            }
        });

        mGestureDetector.setIsLongpressEnabled(true);

        // Gestures are read only from the video view.
        mVideoView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return processOnTouch(event);
            }
        });
    }

    private void initCoverView() {
        mCoverView.setClickListener(new ZGLPlayerCoverView.IPlayerCoverViewClickListener() {
            @Override
            public void onReload() {
                actionCoverReload();
            }

            @Override
            public void onResume() {
                actionCoverResume();
            }

            @Override
            public void onBack() {
                // Back first leaves full screen if active; the listener hears the click only when
                // nothing was consumed.
                if (!onBackPressed() && mOnPlayerListener != null) {
                    mOnPlayerListener.onBackClick();
                }
            }

            @Override
            public void onFull(boolean full) {
                toggleFullScreen(full);
            }

            @Override
            public void onMini() {

            }
        });
    }

    /**
     * The receiver is registered on the view's context here and unregistered in onDestroy.
     */
    private void initSettings() {
        // 记录初始化时间，5秒内的网络变化不做处理
        mFirstInTime = System.currentTimeMillis();
        if (mNetworkChangeReceiver == null) {
            mNetworkChangeReceiver = new ZGLNetworkChangeReceiver();
        }

        mNetworkChangeReceiver.setOnNetChangeListener(new ZGLNetworkChangeReceiver.OnNetChangeListener() {
            @Override
            public void onConnected(boolean isMobile) {
                ZGLLogUtils.e(TAG, "onConnected " + isMobile);

                // Network events in the first 5000 ms after init are dropped, so an event arriving
                // right after registration does not restart playback.
                if (System.currentTimeMillis() - mFirstInTime < 5000) return;

                // Local videos ignore network changes. On mobile data the cover is cleared and a
                // spinner shown; in both playing branches nothing is started while the app is in
                // the background, and a time of 0 restarts instead of resuming.
                if (!mIsLocal) {
                    if (isMobile) {
                        mCoverView.hideAll();
                        mCoverView.showLoading(true, true);
                        if (!ZGLCommonUtils.isBackgroundRunning(getContext())) {
                            if (mVideoCurPlayingTime == 0) {
                                mZGLPlayerManager.onRestart();
                            } else {
                                mZGLPlayerManager.onResume();
                            }
                        }
                    } else if (mHasMobilePrompted) {
                        if (!ZGLCommonUtils.isBackgroundRunning(getContext())) {
                            if (mVideoCurPlayingTime == 0) {
                                mZGLPlayerManager.onRestart();
                            } else {
                                mZGLPlayerManager.onResume();
                            }
                        }
                    } else {
                        // Reached on a non-mobile connection while the prompt is not accepted;
                        // playback pauses behind the MOBILE cover.
                        mZGLPlayerManager.onPause();
                        mCoverView.showErrorCover(true, ZGLEnumCoverError.MOBILE);
                    }
                }
            }

            @Override
            public void onDisconnected() {
                ZGLLogUtils.e(TAG, "onDisconnected ");

                if (!mIsLocal) {
                    // Remote playback pauses behind the NET cover; onConnected is the path that
                    // starts it again.
                    mZGLPlayerManager.onPause();
                    mCoverView.showErrorCover(true, ZGLEnumCoverError.NET);
                }
            }
        });

        IntentFilter intentFilter = new IntentFilter();
        // The same action string as ConnectivityManager.CONNECTIVITY_ACTION.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        getContext().registerReceiver(mNetworkChangeReceiver, intentFilter);
    }

    /**
     * ACTION_UP is handled before the detector sees it: it hides the scroll indicator and, for a
     * progress gesture, seeks to the time built up by onScroll and starts playback again, since
     * the gesture paused it. The flag is then cleared so the next touch picks a new mode.
     */
    private boolean processOnTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mCoverView.setHideInfoCoverDelayed(false);
            mCoverView.showScrollUI(false);
            if (GESTURE_FLAG == GESTURE_MODIFY_PROGRESS) {
                if (mZGLPlayerManager.getMediaPlayer() != null) {
                    mZGLPlayerManager.getMediaPlayer().seekTo(mVideoCurPlayingTime);
                    mZGLPlayerManager.getMediaPlayer().start2();
                    mCoverView.showInfoCover(true);
                }
            }
            GESTURE_FLAG = 0;
        }
        return mGestureDetector.onTouchEvent(event);
    }

    private void actionCoverReload() {
        mZGLPlayerManager.onRestart();
    }

    private void actionCoverResume() {
        // Accepting the prompt lets later mobile-network checks in onPrepared and onBlockStart
        // pass.
        mHasMobilePrompted = true;
        mZGLPlayerManager.onResume();
    }

    /**
     * Moves mContainer between mRoot and the activity's content root and sets the orientation.
     * mIsFullScreen is flipped rather than set from land, so callers must alternate true and false
     * to keep it in step. Any exception is printed and swallowed; if it occurs before the flip,
     * the flag stays unchanged.
     */
    private void toggleFullScreen(boolean land) {
        if (getContext() == null) {
            return;
        }

        try {
            Activity activity = ZGLUtils.getActivity(getContext());
            if (activity == null) {
                return;
            }

            if (land) {
                // 切换成横屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

                // The container must leave its current parent before being added to another, or
                // addView throws.
                mRoot.removeView(mContainer);
                ZGLUtils.getAndroidRoot(activity).addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                // 隐藏状态栏
                ZGLUtils.immerse(activity);
            } else {
                // 切换竖屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                ZGLUtils.getAndroidRoot(activity).removeView(mContainer);
                mRoot.addView(mContainer);
                // 显示状态栏
                ZGLUtils.unimmerse(activity);
            }

            // The loading animation is applied again after the container changes parent.
            if (mCoverView.isLoadingNow()) {
                mCoverView.setLoadingAnim();
            }

            mIsFullScreen = !mIsFullScreen;

            mCoverView.setIsFull(mIsFullScreen);
            mCoverView.setOrientationLand(mIsFullScreen);

            // The listener receives the new state after the cover is updated.
            if (mOnPlayerListener != null) {
                mOnPlayerListener.onSwitch(mIsFullScreen);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 返回事件处理
     */
    public boolean onBackPressed() {
        if (mIsFullScreen) {
            toggleFullScreen(false);
            return true;
        }
        return false;
    }

    /**
     * Reuses a headless fragment found under TAG, or adds a new one. commitAllowingStateLoss lets
     * the add happen after the activity saved its state.
     */
    private ZGLEmptyFragment getEmptyFragment(FragmentManager fragmentManager) {
        ZGLEmptyFragment fragment = (ZGLEmptyFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ZGLEmptyFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        return fragment;
    }

    private ZGLEmptyFragment getEmptyFragment(Activity activity) {
        return getEmptyFragment(activity.getFragmentManager());
    }

    /**
     * The fragment forwards the activity lifecycle: pause and stop pause playback, stop also
     * reports the play times, and destroy releases the player and unregisters the receiver.
     */
    private void addLifeListener(Activity activity) {
        ZGLEmptyFragment fragment = getEmptyFragment(activity);
        fragment.addLifeListener(new ZGLVideoPlayerLifeListener() {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                ZGLLogUtils.e(TAG, "onCreate");
            }

            @Override
            public void onStart() {
                ZGLLogUtils.e(TAG, "onStart");
            }

            @Override
            public void onResume() {
                ZGLLogUtils.e(TAG, "onResume");
            }

            @Override
            public void onPause() {
                ZGLLogUtils.e(TAG, "onPause");
                ZGLVideoPlayerView.this.onPause();
            }

            @Override
            public void onStop() {
                ZGLLogUtils.e(TAG, "onStop");
                mHasOnStop = true;
                ZGLVideoPlayerView.this.onPause();
                if (mOnPlayerListener != null) {
                    mOnPlayerListener.onPlayingTime(mPlayUrl, mVideoCurPlayingTime, mVideoMaxPlayingTime, mVideoTotalTime);
                }
            }

            @Override
            public void onDestroy() {
                ZGLLogUtils.e(TAG, "onDestroy");
                ZGLVideoPlayerView.this.onDestroy();
            }
        });
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, so a second
     * call is caught and ignored.
     */
    public void onDestroy() {
        if (mZGLPlayerManager != null) {
            mZGLPlayerManager.onDestroy();
        }
        if (mCoverView != null) {
            mCoverView.onDestroy();
        }

        if (mNetworkChangeReceiver != null) {
            try {
                getContext().unregisterReceiver(mNetworkChangeReceiver);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Also clears the cover's play state so the button shows paused.
     */
    public void onPause() {
        if (mZGLPlayerManager != null) {
            mZGLPlayerManager.onPause();
            mCoverView.setPlayEnabled(false);
        }
    }

    private void onResume() {
        // 非本地视频在无网络时不恢复播放
        if (!mIsLocal && !ZGLCommonUtils.isNetConnected(getContext())) {
            return;
        }

        if (!mIsLocal && ZGLCommonUtils.isNetMobile(getContext()) && !mHasMobilePrompted) {
            return;
        }

        if (mZGLPlayerManager != null) {
            mZGLPlayerManager.onResume();
            mCoverView.setPlayEnabled(true);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Activity activity = ZGLUtils.getActivity(getContext());
        if (activity != null) {
            addLifeListener(activity);
        }
    }

    /**
     * onSwitch fires after each full-screen toggle, onBackClick when back was not consumed, and
     * onPlayingTime on the host's onStop.
     */
    public interface OnPlayerListener {
        void onSwitch(boolean isFullScreen);

        void onBackClick();

        void onPlayingTime(String url, long curTime, long maxPlayTime, long totalTime);
    }

}
