/*
 * Custom RelativeLayout that inflates the player's cover layout and runs its overlay controls: the
 * auto-hiding info cover with seek bar and play/pause, the loading spinner, the error and state
 * covers, and a slide-in speed-rate list. User actions arrive through click, touch, seek-bar and
 * adapter callbacks. They update local flags such as mIsPlaying, mIsFinished and
 * mIsSeekBarChanging, then go out through the click and playback listener interfaces. The owner
 * pushes state back in through setters such as setSeekBarTime, setIsFinished and showErrorCover. A
 * weak handler holder delivers one delayed hide message, and most interactions cancel pending
 * messages and reschedule it, so the info cover fades after DELAY ms without input. init runs from
 * every constructor and must finish before any other method, since all view fields are looked up
 * there.
 */
package com.pelvavex.live.player.util;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.live.player.R;
import com.pelvavex.live.player.view.ZGLEnumCoverError;
import com.pelvavex.live.player.view.ZGLScrollUIView;
import com.pelvavex.live.player.view.ZGLSpeedRateAdapter;
import com.pelvavex.live.player.view.ZGLSpeedRateBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ZGLVideoPlayerController extends RelativeLayout implements View.OnClickListener {

    public static final String TAG = ZGLVideoPlayerController.class.getSimpleName();

    /**
     * View references, all filled by init from the inflated layout.
     */
    public RelativeLayout mContainerProgressBar;
    public LinearLayout mContainerProgress;
    public RelativeLayout mContainerInfoCover;
    public ImageView mIvPlayPause;
    public TextView mTvLoading;
    public TextView mTvLoadingDesc;
    public ImageView mIvLoading;
    public ImageView mIvInfoFull;
    public LinearLayout mContainerErrorCover;
    public LinearLayout mContainerStateCover;
    public TextView mTvStateDesc;
    public ImageView mIvState;
    public TextView mTvErrorDesc;
    public TextView mTvErrorPlay;
    public TextView mTvSpeed;
    public SeekBar mSeekBar;
    public LinearLayout mContainerSb;
    public TextView mTvTimeBegin;
    public TextView mTvTimeEnd;
    public TextView mTvReplay;
    public ZGLScrollUIView mScrollUIView;
    public LinearLayout mContainerRate;
    public View mViewRateEmpty;
    public RecyclerView mRvRate;

    /**
     * Outward callbacks that may be null; every call site in this class checks for null first, so
     * an unset listener turns the matching action into a local no-op.
     */
    public IPlayerCoverViewClickListener mClickListener;
    public IPlayerCoverViewPlaybackListener mPlaybackListener;
    public OnToggleInfoCoverListener mOnToggleInfoCoverListener;
    /**
     * Rotating animation for mIvLoading, created lazily in init or showLoading and reused
     * afterwards.
     */
    public Animation mLoadingAnimator;
    public ZGLSpeedRateAdapter mSpeedRateAdapter;

    /**
     * Starts true, which matches init scheduling a hide right away; toggleInfoCover inverts it.
     */
    public boolean mIsInfoShowing = true;
    /**
     * When true, the hide message is ignored and the info cover stays on screen; set through
     * setHideInfoCoverDelayed.
     */
    public boolean mIsHideInfoCoverDelayed;
    /**
     * Idle time before the info cover hides: 1000 * 5 = 5000 ms.
     */
    public static final int DELAY = 1000 * 5;
    public boolean mIsFull = false;
    public boolean mIsFinished;
    /**
     * Local play state, flipped on each play/pause click before the listener is told; starts true.
     */
    public boolean mIsPlaying = true;
    /**
     * True while the user drags the seek bar; setSeekBarTime ignores player updates then, and
     * onProgressChanged reports progress only then.
     */
    public boolean mIsSeekBarChanging;
    public boolean mIsScrollUIShowing;
    /**
     * Last values accepted by setSeekBarTime, in the units passed there; seek-bar progress is
     * converted back to a time through mSeekBarTotalTime.
     */
    public long mSeekBarTotalTime;
    public long mSeekBarCurTime;

    public static final int MSG_WHAT_HIDE = 0; // 消息为最后一个按钮操作后的5秒隐藏控制UI

    /**
     * 消息处理器
     */
    public final ZGLWeakHandler.OnReceiveMessageListener mOnReceiveMessageListener = new ZGLWeakHandler.OnReceiveMessageListener() {
        @Override
        public void handlerMessage(Message msg) {
            switch (msg.what) {

                case MSG_WHAT_HIDE:
                    // The flag is checked when the message is delivered, so a hide scheduled
                    // earlier is dropped if delayed hiding was switched on in the meantime.
                    if (!mIsHideInfoCoverDelayed) {
                        hideInfoCover();
                    }
                    break;
            }
        }
    };
    /**
     * Declared after mOnReceiveMessageListener so that field is already assigned when this
     * initializer runs; the opposite order would hand the holder null.
     */
    public final ZGLWeakHandler.HandlerHolder mHandlerHolder = new ZGLWeakHandler.HandlerHolder(mOnReceiveMessageListener);

    /**
     * Every constructor calls init after super, so views, listeners and the first hide message are
     * set up whichever constructor inflation uses.
     */
    public ZGLVideoPlayerController(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ZGLVideoPlayerController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLVideoPlayerController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLVideoPlayerController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public ZGLScrollUIView getScrollUIView() {
        return mScrollUIView;
    }

    public long getSeekBarCurTime() {
        return mSeekBarCurTime;
    }

    public long getSeekBarTotalTime() {
        return mSeekBarTotalTime;
    }

    /**
     * Fades the info cover and removes the error cover; the loading and state covers are left as
     * they are.
     */
    public void hideAll() {
        hideInfoCover();
        hideErrorCover();
    }

    public void hideErrorCover() {
        // Passing null is allowed only because show is false, so the switch on the error type is
        // never reached.
        showErrorCover(false, null);
    }

    public void hideInfoCover() {
        showInfoCover(false);
    }

    /**
     * Reads visibility directly, so it reflects both showErrorCover and showLoading, which hides
     * the error cover.
     */
    public boolean isErrorNow() {
        return mContainerErrorCover.getVisibility() == View.VISIBLE;
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    @Override
    public void onClick(View v) {
        // Any click restarts the countdown, so the info cover stays up for a full DELAY after the
        // last tap; a click on mTvTimeEnd, which matches no branch below, does only this.
        mHandlerHolder.removeCallbacksAndMessages(null);
        mHandlerHolder.sendEmptyMessageDelayed(MSG_WHAT_HIDE, DELAY);
        int id = v.getId();
        if (id == R.id.iv_full) {
            if (mClickListener != null) {
                mClickListener.onFull(!mIsFull);
            }
        } else if (id == R.id.tv_error_play) {
            if (mClickListener != null) {
                // The tag is set only by showErrorCover, so an error must have been shown before
                // this button is clicked, or unboxing a null tag throws. A tag other than the two
                // known strings falls back to reload.
                int type = (int) mTvErrorPlay.getTag();
                if (type == R.string.zgl_player_cover_reload) {
                    mClickListener.onReload();
                    showLoading(true);
                } else if (type == R.string.zgl_player_cover_resume) {
                    mClickListener.onResume();
                    showLoading(true);
                } else {
                    mClickListener.onReload();
                    showLoading(true);
                }
            }
        } else if (id == R.id.container_error) {
            toggleInfoCover();
        } else if (id == R.id.container_state) {
            toggleInfoCover();
        } else if (id == R.id.container_loading) {
            toggleInfoCover();
        } else if (id == R.id.iv_play_pause) {
            // The flag flips before dispatch, so going from paused to playing sends onPlay and the
            // reverse sends onPause. Once finished, onRePlay takes precedence, though the flag
            // still flips.
            mIsPlaying = !mIsPlaying;
            // 外部
            if (mPlaybackListener != null) {
                if (mIsFinished) {
                    mPlaybackListener.onRePlay();
                } else if (mIsPlaying) {
                    mPlaybackListener.onPlay();
                } else {
                    mPlaybackListener.onPause();
                }
            }
        } else if (id == R.id.tv_replay) {
            // 外部
            if (mPlaybackListener != null) {
                mPlaybackListener.onRePlay();
            }
        } else if (id == R.id.view_rate_empty) {
            hideSpeedRateCover();
        } else if (id == R.id.iv_mini) {
            if (mClickListener != null) {
                mClickListener.onMini();
            }
        } else if (id == R.id.tv_speed) {
            showSpeedRateCover();
        }
    }

    /**
     * Cancels the pending hide so the handler does not call back into this view after the owner is
     * done with it.
     */
    public void onDestroy() {
        if (mHandlerHolder != null) {
            mHandlerHolder.removeCallbacksAndMessages(null);
        }
    }

    public void setClickListener(IPlayerCoverViewClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * 延时隐藏infoCover
     */
    public void setHideInfoCoverDelayed(boolean delayed) {
        // True cancels any pending hide and schedules none, so the cover stays until hidden
        // directly; false restarts the usual DELAY countdown.
        this.mIsHideInfoCoverDelayed = delayed;

        mHandlerHolder.removeCallbacksAndMessages(null);
        if (!mIsHideInfoCoverDelayed) {
            mHandlerHolder.sendEmptyMessageDelayed(MSG_WHAT_HIDE, DELAY);
        }
    }

    public void setIsFinished(boolean finished) {
        mIsFinished = finished;
        // Finishing swaps the icon through setPlayEnabled(false), shows the replay button, and
        // fills both bars by passing the total as the current and buffered position. The fill is
        // skipped if the user is dragging the seek bar at that moment.
        setPlayEnabled(!finished);
        mTvReplay.setVisibility(finished ? VISIBLE : GONE);
        if (finished) {
            setSeekBarTime(mSeekBarTotalTime, mSeekBarTotalTime, mSeekBarTotalTime);
        }
    }

    public void setIsFull(boolean isFull) {
        this.mIsFull = isFull;
        // Only the flag and icon change here; the owner carries out the switch after onFull
        // reports the requested value.
        int idIcon = isFull ? R.mipmap.zgl_ic_video_disfull : R.mipmap.zgl_ic_video_full;
        mIvInfoFull.setImageResource(idIcon);
    }

    public void setOnPlaybackListener(IPlayerCoverViewPlaybackListener listener) {
        this.mPlaybackListener = listener;
    }

    public void setOnToggleInfoCoverListener(OnToggleInfoCoverListener l) {
        this.mOnToggleInfoCoverListener = l;
    }

    public void setOrientationLand(boolean isLand) {
        // Needs init to have created the adapter first.
        mSpeedRateAdapter.setOrientationLand(isLand);
    }

    public void setPlayEnabled(boolean enable) {
        // Picks one of two icons by the flag; setIsFinished passes the inverse of its own
        // argument.
        int resId = enable ? R.mipmap.zgl_ic_video_play : R.mipmap.zgl_ic_video_pause;
        mIvPlayPause.setImageResource(resId);
    }

    public void setSeekBarTime(long posCur, long posBuffered, long totalTime) {
        // While dragging, player updates are dropped entirely, stored times included, so the thumb
        // stays under the finger.
        if (mIsSeekBarChanging) {
            return;
        }
        this.mSeekBarTotalTime = totalTime;
        this.mSeekBarCurTime = posCur;

        String posCurString = ZGLUtils.formatFromMills(posCur);
        String totalTimeString = ZGLUtils.formatFromMills(totalTime);
        // Caps the start label at the total by comparing the formatted strings lexicographically,
        // not the numbers.
        mTvTimeBegin.setText(posCurString.compareTo(totalTimeString) > 0 ? totalTimeString : posCurString);
        mTvTimeEnd.setText(totalTimeString);
        // Both bars use a 0 to 100 percent scale: posCur 30000, posBuffered 60000 and totalTime
        // 120000 give 25 and 50. The division is done in float, so a zero total does not throw.
        mSeekBar.setProgress((int) (posCur * 100f / totalTime));
        mSeekBar.setSecondaryProgress((int) (posBuffered * 100f / totalTime));
    }

    /**
     * 时间转换
     */
    public void setStateBeforeTime(String beforeStart, String beforeEnd) {
        // Rewrites the state text only when it currently contains the brief "before" string; any
        // other state description is left unchanged.
        String curStateDesc = mTvStateDesc.getText().toString().trim();
        if (!TextUtils.isEmpty(curStateDesc) && curStateDesc.contains(getResources().getString(R.string.zgl_player_state_before_brief))) {
            String tmp = getResources().getString(R.string.zgl_player_state_before);

            // Inputs must match yyyy-MM-dd HH:mm:ss, and only the clock part is shown, so a start
            // whose time is 19:30:00 prints as 19:30. The localized template must take two string
            // arguments.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
            try {
                Date dateStart = dateFormat.parse(beforeStart);
                Date dateEnd = dateFormat.parse(beforeEnd);
                mTvStateDesc.setText(String.format(tmp, timeFormat.format(dateStart), timeFormat.format(dateEnd)));
            } catch (Exception e) {
                mTvStateDesc.setText("直播时间：");
            }
        }
    }

    public void showErrorCover(boolean show, ZGLEnumCoverError error) {
        // Showing an error also stops the spinner and fades the info cover, leaving only the error
        // overlay. The tag stored with the button text tells onClick whether to reload or resume.
        if (show) {
            mContainerErrorCover.setVisibility(View.VISIBLE);
            showLoading(false);
            hideInfoCover();
            // NET and PULL set the same texts; a null error with show true would fail at this
            // switch.
            switch (error) {
                case NET:
                    mTvErrorDesc.setText(R.string.zgl_player_error_pull);
                    mTvErrorPlay.setText(R.string.zgl_player_cover_reload);
                    mTvErrorPlay.setTag(R.string.zgl_player_cover_reload);
                    break;
                case MOBILE:
                    mTvErrorDesc.setText(R.string.zgl_player_error_mobile);
                    mTvErrorPlay.setText(R.string.zgl_player_cover_resume);
                    mTvErrorPlay.setTag(R.string.zgl_player_cover_resume);
                    break;
                case PULL:
                    mTvErrorDesc.setText(getResources().getString(R.string.zgl_player_error_pull));
                    mTvErrorPlay.setText(R.string.zgl_player_cover_reload);
                    mTvErrorPlay.setTag(R.string.zgl_player_cover_reload);
                    break;
            }
        } else {
            // Clears the text and removes the cover from layout.
            mTvErrorDesc.setText("");
            mContainerErrorCover.setVisibility(View.GONE);
        }
    }

    public void showInfoCover(boolean show) {
        // The flag is set at once, before the 150 ms fade ends, so a quick second toggle works
        // from the new state.
        this.mIsInfoShowing = show;
        if (show) {
            // 每次展示时，定时回调销毁定时操作
            mHandlerHolder.removeCallbacksAndMessages(null);
            mHandlerHolder.sendEmptyMessageDelayed(MSG_WHAT_HIDE, DELAY);

            mContainerInfoCover.setVisibility(View.VISIBLE);
            mContainerSb.setVisibility(View.VISIBLE);
            mContainerInfoCover.setVisibility(View.VISIBLE);

            // Slides the progress strip back to its resting place and fades the cover in; the
            // seek-bar container is set visible again when the fade ends.
            mContainerProgress.animate().translationY(0).setDuration(150).start();
            mContainerInfoCover.animate().alpha(1f).setDuration(150).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mContainerSb.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();
        } else {
            // Hiding only slides the progress strip down by its own height and fades the cover to
            // alpha 0. The views stay VISIBLE, and this new listener replaces the one set by a
            // show that may still be running.
            mContainerProgress.animate().translationY(mContainerProgress.getHeight()).setDuration(150).start();
            mContainerInfoCover.animate().alpha(0f).setDuration(150).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();
        }
    }

    public void showLoading(boolean show) {
        // Shows the loading text as well; pass hideText true to the two-argument form to show only
        // the spinner.
        showLoading(show, false);
    }

    public void showScrollUI(boolean show) {
        mIsScrollUIShowing = show;
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        mScrollUIView.setVisibility(show ? VISIBLE : GONE);
    }

    public void showSpeedRateCover() {
        // Slides the list from its off-screen start, set in init, to translation 0 over 300 ms,
        // and makes it visible when the slide begins.
        mContainerRate.animate().translationX(0).setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mContainerRate.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    public void toggleInfoCover() {
        // The listener gets the state before the flip, so true means the cover is about to hide.
        if (mOnToggleInfoCoverListener != null) {
            mOnToggleInfoCoverListener.onToggle(mIsInfoShowing);
        }
        showInfoCover(!mIsInfoShowing);
    }

    private void init(Context context) {
        // Inflating with a null parent drops the root's XML layout params, so explicit
        // MATCH_PARENT params are supplied when adding it.
        View view = LayoutInflater.from(context).inflate(R.layout.zgp_view_player_cover, null);
        LayoutParams rlp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view, rlp);


        mContainerProgressBar = view.findViewById(R.id.container_loading);
        mContainerProgress = view.findViewById(R.id.container_info);
        mContainerInfoCover = view.findViewById(R.id.container_info_cover);
        mContainerStateCover = view.findViewById(R.id.container_state);
        mContainerErrorCover = view.findViewById(R.id.container_error);

        mTvStateDesc = view.findViewById(R.id.tv_state_desc);
        mIvState = view.findViewById(R.id.iv_state);
        mTvErrorDesc = view.findViewById(R.id.tv_error_desc);
        mTvErrorPlay = view.findViewById(R.id.tv_error_play);
        mIvInfoFull = view.findViewById(R.id.iv_full);

        mIvLoading = view.findViewById(R.id.iv_loading);
        mTvLoading = view.findViewById(R.id.tv_loading);
        mTvLoadingDesc = view.findViewById(R.id.tv_loading_desc);
        mTvSpeed = view.findViewById(R.id.tv_speed);
        mTvSpeed.setOnClickListener(this);
        mIvInfoFull.setOnClickListener(this);
        mTvErrorPlay.setOnClickListener(this);
        // Taps on the loading overlay go through onClick and toggle the info cover.
        mContainerProgressBar.setOnClickListener(this);
        // The state cover consumes every touch by returning true and toggles only on ACTION_UP, so
        // one tap toggles once and nothing beneath it receives the gesture.
        mContainerStateCover.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        toggleInfoCover();
                        break;
                }
                return true;
            }
        });

        // The spinner starts right away, before any showLoading call.
        if (mLoadingAnimator == null) {
            mLoadingAnimator = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
            mLoadingAnimator.setInterpolator(new LinearInterpolator());
        }
        mIvLoading.startAnimation(mLoadingAnimator);

        //底部的进度view
        mContainerSb = view.findViewById(R.id.container_seekbar);
        mSeekBar = view.findViewById(R.id.seek_bar);
        mTvTimeBegin = view.findViewById(R.id.tv_time_begin);
        mTvTimeEnd = view.findViewById(R.id.tv_time_end);
        mTvTimeEnd.setOnClickListener(this);
        mIvPlayPause = view.findViewById(R.id.iv_play_pause);
        mTvReplay = view.findViewById(R.id.tv_replay);
        mScrollUIView = view.findViewById(R.id.view_scrollui);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 更新时
                long seekTime = (long) (mSeekBarTotalTime * progress / 100f);
                // Progress maps back to time on the 0 to 100 scale: a total of 200000 at progress
                // 25 gives 50000. Only drags are reported, with the final flag false, so progress
                // set by setSeekBarTime is never echoed to the listener.
                if (mIsSeekBarChanging) {
                    mTvTimeBegin.setText(ZGLUtils.formatFromMills(seekTime));
                    if (mPlaybackListener != null) {
                        mPlaybackListener.onProgress(false, progress, seekTime);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the hide countdown so the controls stay visible during the drag.
                mIsSeekBarChanging = true;
                mHandlerHolder.removeCallbacksAndMessages(null);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Clearing the flag first lets setSeekBarTime accept player updates again. The
                // countdown restarts, and the listener receives the released position with the
                // final flag true.
                mIsSeekBarChanging = false;
                mHandlerHolder.removeCallbacksAndMessages(null);
                mHandlerHolder.sendEmptyMessageDelayed(MSG_WHAT_HIDE, DELAY);
                if (mPlaybackListener != null) {
                    // 放开手指时，才是跳转
                    mPlaybackListener.onProgress(true, seekBar.getProgress(), (long) (seekBar.getProgress() * mSeekBarTotalTime / 100f));
                }
            }
        });
        mIvPlayPause.setOnClickListener(this);
        mTvReplay.setOnClickListener(this);

        mContainerRate = view.findViewById(R.id.container_rate);
        mViewRateEmpty = view.findViewById(R.id.view_rate_empty);
        mRvRate = view.findViewById(R.id.rv_rate);

        // Places the speed list one screen width to the right, so it starts off screen until
        // showSpeedRateCover slides it in.
        mContainerRate.setX(ZGLCommonUtils.getScreenWidth(getContext()));
        mViewRateEmpty.setOnClickListener(this);

        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRate.setLayoutManager(layout);

        List<ZGLSpeedRateBean> list = ZGLUtils.getSpeedRateList();
        mRvRate.setAdapter(mSpeedRateAdapter = new ZGLSpeedRateAdapter(getContext(), list));
        // Marks position 1 as the initial selection before any user choice.
        mSpeedRateAdapter.setCurPosition(1);
        mSpeedRateAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selection, label and cover update before the listener is told; the rate number
                // comes from the adapter item and the label from the list entry at the same
                // position.
                mSpeedRateAdapter.setCurPosition(position);
                mTvSpeed.setText(list.get(position).speedRateDesc);
                hideSpeedRateCover();

                // 发送事件
                if (mPlaybackListener != null) {
                    mPlaybackListener.onSpeedRate(((ZGLSpeedRateBean) mSpeedRateAdapter.getItem(position)).speedRateNo, list.get(position).speedRateDesc);
                }
            }
        });
        // Schedules the first auto-hide, so the info cover fades DELAY ms after construction
        // unless something restarts the countdown.
        mHandlerHolder.sendEmptyMessageDelayed(MSG_WHAT_HIDE, DELAY);
    }

    private void hideSpeedRateCover() {
        // Mirrors showSpeedRateCover: slides back to screen width over 300 ms and sets GONE only
        // when the slide ends.
        mContainerRate.animate().translationX(ZGLCommonUtils.getScreenWidth(getContext())).setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mContainerRate.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    public void showLoading(boolean show, boolean hideText) {
        if (show) {
            // A second show while the spinner is already visible returns here, so its hideText
            // value is ignored.
            if (mContainerProgressBar.getVisibility() == VISIBLE) {
                return;
            }
            // The first show uses the cover background image; later shows clear the background.
            if (mIsFirstShowLoading) {
                mIsFirstShowLoading = false;
                mContainerProgressBar.setBackgroundResource(R.mipmap.zgl_ic_bg_cover);
            } else {
                mContainerProgressBar.setBackground(null);
            }
            mContainerProgressBar.setVisibility(View.VISIBLE);
            if (hideText) {
                mTvLoading.setVisibility(GONE);
                mTvLoadingDesc.setVisibility(GONE);
            } else {
                mTvLoading.setVisibility(VISIBLE);
                mTvLoadingDesc.setVisibility(VISIBLE);
            }
            if (mLoadingAnimator == null) {
                mLoadingAnimator = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
                mLoadingAnimator.setInterpolator(new LinearInterpolator());
            }
            mIvLoading.startAnimation(mLoadingAnimator);
            // Loading and the error cover exclude each other; showErrorCover likewise hides
            // loading.
            hideErrorCover();
        } else {
            // Hiding stops the rotation and restores the default loading text, so any custom
            // description set on mTvLoadingDesc is lost.
            mIvLoading.clearAnimation();
            mTvLoadingDesc.setText(R.string.zgl_player_cover_loading);
            mContainerProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * 首次显示Loading时显示封面背景，之后不显示背景
     */
    public boolean mIsFirstShowLoading = true;

    /**
     * Raw UI requests that the owner must carry out; onReload and onResume come from the error
     * button, chosen by its tag.
     */
    public interface IPlayerCoverViewClickListener {
        void onFull(boolean isFull);

        void onMini();

        void onReload();

        void onResume();
    }

    /**
     * Playback commands from the controls; this view changes only its own icons and flags and
     * leaves playback itself to the implementer.
     */
    public interface IPlayerCoverViewPlaybackListener {

        void onPause();

        void onPlay();

        /**
         * contactFlag is false for each change while dragging and true once on release; the time
         * is total * progress / 100.
         */
        void onProgress(boolean contactFlag, int seekBarProgress, long seekBarProgressTime);

        void onRePlay();

        void onSpeedRate(float speedRate, String speedRateDesc);
    }

    public interface OnToggleInfoCoverListener {

        /**
         * Receives the cover state from before toggleInfoCover flips it.
         */
        void onToggle(boolean showing);
    }
}
