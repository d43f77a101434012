/*
 * Base layer for video player controls that reads drags on itself: a horizontal drag seeks, a
 * vertical drag on the left half changes the window brightness, and one on the right half changes
 * the player volume. Subclasses draw the UI through the abstract set, show and hide hooks. A Timer
 * posts updateProgress to the UI thread once a second. A seek stops that timer, and lifting the
 * finger commits the seek and restarts it. Gestures do nothing until the owning view passes a
 * player through setZGMediaPlayer.
 */
package tv.brisazo;

import android.content.Context;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频控制器基类，如果需要自定义控制器，只需要继承此类，
 * 并添加需要展示和相应的手势动作的View即可。
 */
public abstract class ZGVideoPlayerController extends FrameLayout implements View.OnTouchListener {

    public String logTag = "ZGVideoPlayerController";
    public Context context;
    public ZGMediaPlayer mediaPlayer;
    public ZGVideoView videoView;
    public int state;

    public Timer timer;
    public TimerTask timerTask;

    /**
     * Touch-down coordinates; every move measures its delta from here rather than from the
     * previous move, so each update is absolute from the gesture start.
     */
    public float downX;
    public float downY;
    /**
     * At most one of these three modes turns on per gesture; it is picked on the first move past
     * the threshold and kept until the finger lifts.
     */
    public boolean seeking;
    /**
     * Pending seek target, clamped to 0..duration; it is only sent to the player on ACTION_UP or
     * ACTION_CANCEL.
     */
    public long seekPosition;
    public long seekStartPosition;
    public boolean adjustingVolume;
    public boolean adjustingBrightness;
    public int startVolume;
    public float startBrightness;

    /**
     * Pixel distance, in event coordinates, that a drag must travel on either axis before any mode
     * starts.
     */
    public static final int SEEK_THRESHOLD = 80;

    public ZGVideoPlayerController(Context context) {
        super(context);
        this.context = context;
        // The controller listens to its own touches, so onTouch sees every event delivered to this
        // view.
        setOnTouchListener(this);
    }

    /**
     * 设置关联VideoView
     */
    public void setZGVideoView(ZGVideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * 关联MediaPlayer
     */
    public void setZGMediaPlayer(ZGMediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /**
     * 播放状态改变, 子类需要根据不同的状态更新不同的UI
     */
    public abstract void setPlayState(int playState);

    /**
     * 设置屏幕模式
     */
    public abstract void setScreenMode(int screenMode);

    /**
     * 关联到ZGVideoView时调用
     */
    public abstract void onAttached();

    /**
     * 设置标题
     */
    public abstract void setTitle(String title);

    /**
     * 设置视频长度
     * @param length
     */
    public abstract void setLenght(long length);

    /**
     * 设置视频预览图
     * @param resID
     */
    public abstract void setImage(@DrawableRes int resID);

    /**
     * 获取预览图View
     */
    public abstract ImageView getCoverView();

    /**
     * 开始更新进度
     */
    public void startTimer() {
        // Cancelling first means a repeated start never leaves two timers running. It also clears
        // both fields, so a new Timer and TimerTask are always built, because a cancelled Timer
        // cannot be scheduled again.
        cancelTimer();

        if (timer == null) {
            timer = new Timer();
        }

        if (timerTask == null) {
            timerTask = new TimerTask(){
                @Override
                public void run() {
                    // TimerTask runs on the Timer's background thread, so the UI update is posted
                    // to this view's thread.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            updateProgress();
                        }
                    });
                }
            };
        }
        // Runs immediately, then every 1000 ms.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * 取消更新进度的计时器。
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * 更新进度，包括进度条进度，展示的当前播放位置时长，总时长等
     */
    public abstract void updateProgress();

    /**
     * 手势左右滑动时更新进度条
     * @param duration
     * @param percent
     */
    public abstract void showSeekProgress(long duration, int percent);

    /**
     * 手势滑动底部更新当前进度
     * @param position
     */
    public abstract void showSeekPosition(final long position);

    /**
     * 隐藏拖动进度UI
     */
    public abstract void hideSeekView();

    /**
     * 左边区域上下滑动后更新亮度
     * @param percent
     */
    public abstract void showBrightnessPercent(int percent);

    /**
     * 隐藏亮度UI
     */
    public abstract  void hideBrightnessView();

    /**
     * 右边区域上下滑动后更新声音
     * @param percent
     */
    public abstract void showVolumePercent(int percent);

    /**
     * 隐藏声音UI
     */
    public abstract  void hideVolumeView();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event unconsumed.
        if (mediaPlayer == null) {
            ZGUtil.log(3, logTag, "onTouch error ZGMediaPlayer is null，Please setZGMediaPlayer");
            return false;
        }
        // In these player states, hint views left from an earlier gesture are hidden and the event
        // is not handled.
        if (mediaPlayer.isIdle()
                || mediaPlayer.isError()
                || mediaPlayer.isPreparing()
                || mediaPlayer.isPrepared()
                || mediaPlayer.isPlaybackCompleted())
        {
            hideSeekView();
            hideBrightnessView();
            hideVolumeView();
            return false;
        }

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                // Clears the modes so a new gesture never inherits the previous one.
                seeking = false;
                adjustingVolume = false;
                adjustingBrightness = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - downX;
                float deltaY = y - downY;
                float absDeltaX = Math.abs(deltaX);
                float absDeltaY = Math.abs(deltaY);

                if (!seeking && !adjustingVolume && !adjustingBrightness) {
                    // The horizontal check comes first, so a diagonal drag past the threshold on
                    // both axes always seeks.
                    if (absDeltaX >= SEEK_THRESHOLD) {
                        // 画面左右滑动超出阈值，手势状态变为拖动位置状态
                        cancelTimer();
                        seeking = true;
                        // Seeking works as an offset from where playback was when the drag
                        // started.
                        seekStartPosition = mediaPlayer.getCurrentPosition2();
                    } else if (absDeltaY >= SEEK_THRESHOLD) {
                        // The side is chosen by where the finger went down, not where it is now.
                        if (downX < getWidth() * 0.5f) {
                            // 画面左侧上下滑动超出阈值，手势状态变为调节亮度状态
                            adjustingBrightness = true;
                            startBrightness = ZGUtil.getActivity(context).getWindow().getAttributes().screenBrightness;
                            // A negative window brightness means no override is set. The start
                            // value is then read from the system setting, which runs 0..255 and is
                            // scaled to 0..1, with 0 if it cannot be read.
                            if (startBrightness < 0) {
                                // No window override: start from the system brightness (0..255).
                                startBrightness = Settings.System.getInt(context.getContentResolver(),
                                        Settings.System.SCREEN_BRIGHTNESS, 0) / 255f;
                            }
                        } else {
                            // 画面右侧上下滑动超出阈值，手势状态变为调节音量状态
                            adjustingVolume = true;
                            startVolume = mediaPlayer.getVolume();
                        }
                    }
                }

                if (seeking) {
                    // 计算预期播放位置和播放进度，然后显示手势拖动进度提示界面
                    long duration = mediaPlayer.getDuration2();
                    // The full view width maps to the whole duration. For example, with duration
                    // 600000, width 1080 and deltaX 540, the target is the start position plus
                    // 300000. deltaX includes the threshold travel.
                    long newPosition = (long)(seekStartPosition + deltaX * duration / getWidth());
                    newPosition = Math.max(0, Math.min(duration, newPosition));

                    seekPosition = newPosition;
                    int newPercent = (int)((seekPosition * 100f) / duration);
                    showSeekProgress(duration, newPercent);
                }

                if (adjustingBrightness) {
                    // 计算预期亮度和亮度百分比，然后显示调节亮度提示界面
                    float percentage = (-deltaY * 3) / getHeight();
                    float newBrightness = startBrightness + percentage;
                    newBrightness = Math.max(0f, Math.min(newBrightness, 1f));
                    // Writes the override to the activity window on every move; the override stays
                    // after the gesture ends.
                    WindowManager.LayoutParams lpa = ZGUtil.getActivity(context).getWindow().getAttributes();
                    lpa.screenBrightness = newBrightness;
                    ZGUtil.getActivity(context).getWindow().setAttributes(lpa);
                    showBrightnessPercent((int)(newBrightness * 100));
                }

                if (adjustingVolume) {
                    // 计算预期音量和音量百分比，然后显示调节音量提示界面
                    int maxVolume = mediaPlayer.getMaxVolume();
                    // Uses the same triple scaling as brightness, truncated to whole steps. For
                    // example, maxVolume 15, height 900 and deltaY -100 give 100*15*3/900 = +5
                    // steps.
                    int deltaVolume = (int)(-deltaY * maxVolume * 3 / getHeight());
                    int newVolume = startVolume + deltaVolume;
                    newVolume = Math.max(0, Math.min(maxVolume, newVolume));
                    // The player takes volume as a fraction of maxVolume.
                    mediaPlayer.setVolume((float) newVolume / maxVolume);
                    int newVolumePercent = (int)(newVolume * 100f / maxVolume);
                    showVolumePercent(newVolumePercent);

                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture also commits its seek. The timer stopped when seeking began
                // is restarted here.
                if (seeking) {
                    // 手势状态变为拖动位置状态，隐藏提示界面，执行真正的拖动进度逻辑，开启定时任务
                    mediaPlayer.seekTo(seekPosition);
                    hideSeekView();
                    startTimer();
                    return true;
                }
                if (adjustingBrightness) {
                    // 手势状态变为调节亮度状态，隐藏提示界面
                    hideBrightnessView();
                    return true;
                }
                if (adjustingVolume) {
                    // 手势状态变为调节音量状态，隐藏提示界面
                    hideVolumeView();
                    return true;
                }
                // A touch that never crossed the threshold, such as a tap, ends here unconsumed.
                break;
        }
        return false;
    }
}
