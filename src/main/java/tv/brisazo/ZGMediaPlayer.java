/*
 * Wraps either an ijkplayer or the Android system player behind one state machine and forwards its
 * events to a single PlayerListener. openWithActivity and openWithKey pick a player mode from the
 * URL, load the native libraries and go through openUri to openMedia. openMedia builds and
 * configures the player, attaches the listener fields and, for ijkplayer, calls prepareAsync.
 * Native callbacks move playState through setPlayState, which reports each change. In VOD or
 * default mode, a Timer posts progress reports through eventHandler every 500 ms and detects the
 * end of playback. eventHandler also carries delayed connect and buffer timeouts, and release
 * tears down the player, timers, handler and every listener field.
 */
package tv.brisazo;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import tv.ijk.media.player.AndroidMediaPlayer;
import tv.ijk.media.player.IMediaPlayer;
import tv.ijk.media.player.IjkMediaPlayer;
import tv.ijk.media.player.TextureMediaPlayer;

public class ZGMediaPlayer {

    public  String logTag              = "IJKMEDIA";
    public final String version       = "0.2.6";

    public PlayerListener listener;
    /**
     * Starts as RTMP. openWithActivity and openWithKey overwrite it with RTMP or VOD from the URL.
     * configurePlayer, the progress timer and headset receiver registration all branch on it.
     */
    public int  playerMode      = 2;
    /**
     * Wall-clock milliseconds of the last forwarded error or timeout. errorListener drops errors
     * that arrive within 1000 ms of it.
     */
    public long lastErrorTime   = 0;

    public static final int AUDIO_CHANNEL_LEFT  = 1;
    public static final int PLAYER_MODE_RTMP    = 2;
    public static final int PLAYER_MODE_DEFAULT = 0;
    public static final int PLAYER_MODE_VOD     = 1;

    /**
     * SEEK_START_MARGIN_MS is the target seekTo uses for any request at or below zero.
     * SEEK_END_MARGIN_MS pulls a request equal to the duration back by 100 ms and lets the
     * progress task treat a position within 100 ms of the end as finished.
     */
    public static final int MILLIS_PER_SECOND    = 1000;
    public static final int SEEK_START_MARGIN_MS = 100;
    public static final int SEEK_END_MARGIN_MS   = 100;
    /**
     * Period of the progress timer, also used as the one-interval step kept by the m3u8 position
     * correction.
     */
    public static final int PROGRESS_INTERVAL_MS = 500;
    /**
     * Window infoListener compares against the gap between blockTime and prevBlockTime when using
     * the system player.
     */
    public static final int BUFFER_WINDOW_MS    = 500;

    /**
     * Only setPlayState notifies the listener. Direct assignments in start2, openMedia and
     * releaseMediaPlayer change the state silently.
     */
    public  static final int STATE_ERROR   = -1;
    public  static final int STATE_IDLE    = 0;
    public  static final int STATE_PREPARING  = 1;
    public  static final int STATE_PREPARED   = 2;
    public  static final int STATE_PLAYING = 3;
    public  static final int STATE_PAUSED  = 4;
    public  static final int STATE_BUFFERING_PLAYING = 5;
    public  static final int STATE_BUFFERING_PAUSED = 6;
    public  static final int STATE_COMPLETED  = 7;
    public  static final int STATE_STOPPED  = 8;

    public int     playState    = STATE_IDLE;
    /**
     * What the caller asked for rather than what the player is doing. preparedListener starts
     * playback after prepare only when this is STATE_PLAYING, and pause sets it to PAUSED so a
     * pending prepare does not autostart.
     */
    public int     targetState   = STATE_IDLE;
    /**
     * May be a TextureMediaPlayer wrapping the ijkplayer, so use ijkPlayer() for ijk-only calls.
     * It is null before openMedia and after releaseMediaPlayer.
     */
    public IMediaPlayer mediaPlayer = null;

    /**
     * Last percentage delivered by bufferingListener; nothing resets it between streams.
     */
    public int bufferPercent;
    /**
     * Set by openUri and reused by openMedia when the player is rebuilt. openUri(Uri) passes null
     * headers.
     */
    public Uri uri;
    public Map<String, String> headers;

    /**
     * These switches are read when a player is created or reconfigured (openMedia, configurePlayer
     * via restartPlayer or switchUrl). Changing them later has no effect on the running player
     * until then.
     */
    public boolean useSystemPlayer = false;
    public boolean mediaCodecEnabled = false;
    public boolean autoRotate = true;
    public boolean openSLESEnabled = false;
    public String overlayFormat = "";
    public boolean useTextureView = false;
    public boolean muted = false;

    /**
     * Event codes sent through onPlayStateChanged next to the STATE_* values. Starting at 10 keeps
     * them apart from the states, which span -1 to 8.
     */
    public static final int PLAY_EVENT_BUFFER_END = 10;
    public static final int PLAY_EVENT_BUFFER_TIMEOUT = 11;
    public static final int PLAY_EVENT_RENDER_START_AFTER_BUFFER = 20;
    public static final int PLAY_EVENT_RENDER_START_VIDEO = 21;
    public static final int PLAY_EVENT_SEEK_COMPLETE = 22;
    public static final int PLAY_EVENT_RECONNECTING = 23;
    public static final int PLAY_EVENT_CONNECT_FAILED = 24;

    /**
     * Guards creation and release of mediaPlayer in openMedia, closeMedia and releaseMediaPlayer.
     * Other methods read mediaPlayer without it.
     */
    public final Object lock = new Object();

    /**
     * Either message reaching eventHandler is treated as a timeout; the two codes only change the
     * log line.
     */
    public static final int MSG_CONNECT_TIMEOUT = 1;
    public static final int MSG_BUFFER_TIMEOUT = 2;
    public static final int BUFFER_SIZE_4K = 4096;
    public static final int BUFFER_SIZE_4K_PLUS_ONE = BUFFER_SIZE_4K + 1;

    /**
     * checkPermissions clears it, after which registerHeadsetReceiver and
     * unregisterHeadsetReceiver both return early.
     */
    public boolean headsetMonitorEnabled = true;
    /**
     * Set by the completion listener on a normal end and read by the progress task, which then
     * reports onComplete up to a second before the duration. Prepare, seek, resume and restart
     * clear it.
     */
    public boolean completed = false;

    public Timer progressTimer;
    public ProgressTimerTask progressTask;

    // timeout in seconds for connect / buffering
    public long timeoutSeconds = 300L;

    /**
     * openWithKey stores a key only when it is non-empty. configurePlayer passes it to the format
     * options in VOD and default modes only.
     */
    public String outsideKey = "";
    public boolean hasOutsideKey = false;

    /**
     * Needed by openMedia for the audio service and setDataSource, and by headset receiver
     * registration. openMedia puts the player in error when it is null.
     */
    public Context context;
    public Activity activity;
    /**
     * Set by seekTo and cleared by the seek-complete listener or resetPlaybackState. The progress
     * task sends nothing while it is true.
     */
    public boolean seeking;
    /**
     * Target remembered when seekTo runs before the player is playable; preparedListener replays
     * it. 0 means no pending seek.
     */
    public long pendingSeek;
    /**
     * Last position reported by the progress task or seekTo. It is the base of the m3u8 jump
     * correction and of rate scaling.
     */
    public long lastPosition = 0L;
    /**
     * Set only when setPlayRate succeeds. It is 0 before that, which the progress task treats the
     * same as rate 1.
     */
    public float playRate;//播放的倍速
    /**
     * Subtracted in getCurrentPosition2 so callers see the corrected m3u8 position rather than the
     * native one.
     */
    public long positionOffset = 0;//基于倍速的位置和真正的位置的偏移量
    public boolean  m3u8 = false ; //是否m3u8流
    /**
     * Obtained lazily by openMedia, which also requests audio focus once. release abandons focus
     * and clears it.
     */
    public AudioManager audioManager;
    public HeadsetPlugReceiver headsetReceiver;

    public long blockTime;
    public long prevBlockTime;
    /**
     * opened tells resumePlayback whether the stream must be reopened. started becomes true on the
     * first render and gates the listener notification in start2.
     */
    public boolean opened = false;
    public boolean started = false;

    /**
     * While callbacksSuppressed is true, errors and timeouts only set pendingError. start2 later
     * reports that as a single onError through reportPendingError.
     */
    public boolean callbacksSuppressed = false;
    public boolean pendingError = false;

    public IMediaPlayer.OnVideoSizeChangedListener videoSizeListener = new IMediaPlayer.OnVideoSizeChangedListener() {

        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
            if (listener != null) {
                listener.onVideoSizeChange(width, height, sarNum, sarDen);
            }
        }
    };

    /**
     * Reports prepared first, then marks PREPARED so isPlayable() is true. Because of that order,
     * the replayed seekTo applies the seek at once instead of storing it again.
     */
    public IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            if(listener != null){
                listener.onPrepared();
            }
            setPlayState(STATE_PREPARED);
            completed = false;
            // seekTo clears pendingSeek once the player is playable, so a stored target is
            // replayed only once.
            long seekToPosition = pendingSeek;
            if (seekToPosition != 0) {
                seekTo(seekToPosition);
            }
            // With start-on-prepared disabled in configurePlayer, playback begins only here or by
            // an explicit call.
            if (targetState == STATE_PLAYING) {
                start2();
            }
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that creates this object. Player
     * callbacks, timeout messages and progress runnables all run there.
     */
    public Handler eventHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case MSG_BUFFER_TIMEOUT:
                    ZGUtil.log(3, logTag, "recv buffer timeout");
                    break;
                case MSG_CONNECT_TIMEOUT:
                    ZGUtil.log(3, logTag, "connect timeout");
                    break;
                default:
                    break;
            }
            // release sets eventHandler to null. After one timeout both pending messages are
            // removed, so a single stall is reported once.
            if (eventHandler != null) {
                ZGMediaPlayer.this.handleTimeout();
                eventHandler.removeMessages(MSG_BUFFER_TIMEOUT);
                eventHandler.removeMessages(MSG_CONNECT_TIMEOUT);
            }
        }
    };

    /**
     * Nothing is handled when no listener is set, and every info code is reported as consumed.
     */
    public IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            if(listener != null) {
                switch (what)
                {
                    case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:    //音频开始渲染
                    case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:      //  视频开始渲染
                        ZGUtil.log(3, logTag, "recv buffer render");
                        // Rendering cancels the connect timeout armed by a reconnect; the buffer
                        // timeout is left to BUFFERING_END.
                        eventHandler.removeMessages(MSG_CONNECT_TIMEOUT);
                        listener.onRenderStart();
                        started = true;
                        setPlayState(STATE_PLAYING);
                        // Video rendering is reported as PLAY_EVENT_RENDER_START_VIDEO (21); audio
                        // rendering as PLAY_EVENT_RENDER_START_AFTER_BUFFER (20).
                        notifyPlayStateChanged(what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START ?
                                PLAY_EVENT_RENDER_START_VIDEO :
                                PLAY_EVENT_RENDER_START_AFTER_BUFFER);
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:    //  控件开始缓冲
                        // If BUFFERING_END does not remove this message within timeoutSeconds,
                        // eventHandler runs handleTimeout. With the default of 300, that is after
                        // 300000 ms.
                        eventHandler.sendEmptyMessageDelayed(MSG_BUFFER_TIMEOUT, timeoutSeconds * MILLIS_PER_SECOND);

                        ZGUtil.log(1, logTag, "Buffer Empty");
                        // Keeps the paused/playing distinction through buffering: PAUSED or
                        // BUFFERING_PAUSED becomes BUFFERING_PAUSED, any other state becomes
                        // BUFFERING_PLAYING.
                        if (getPlayState() == STATE_PAUSED || getPlayState() == STATE_BUFFERING_PAUSED) {
                            setPlayState(STATE_BUFFERING_PAUSED);
                        } else {
                            setPlayState(STATE_BUFFERING_PLAYING);
                        }
                        blockTime = System.currentTimeMillis();
                        // For the system player only, a buffering start less than 500 ms after a
                        // positive prevBlockTime is reported as onError(1, 0) before onBlockStart.
                        if (useSystemPlayer && prevBlockTime>0) {
                            if(blockTime - prevBlockTime < BUFFER_WINDOW_MS ) {
                                listener.onError(1, 0);
                            }
                        }
                        listener.onBlockStart();
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:    //  控件结束缓冲
                        ZGUtil.log(1, logTag, "Buffer End");

                        eventHandler.removeMessages(MSG_BUFFER_TIMEOUT);
                        // The player is restarted only if buffering began while playing. A pause
                        // during buffering lands back in PAUSED without a start call.
                        if (getPlayState() == STATE_BUFFERING_PLAYING) {
                            mediaPlayer.start();
                            setPlayState(STATE_PLAYING);
                        }
                        if (getPlayState() == STATE_BUFFERING_PAUSED) {
                            setPlayState(STATE_PAUSED);
                        }
                        listener.onBlockEnd();
                        break;
                    case IMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH:    //  印网络带宽
                        listener.onNetBandWidth(extra);
                        break;
                    // Info code 704 is forwarded as onKeyFrame with no state change.
                    case 704:    // 关键帧
                        listener.onKeyFrame();
                        break;
                    // For info code 803, extra 0 reports an IO error, or defers it while callbacks
                    // are suppressed, then sends PLAY_EVENT_CONNECT_FAILED. Any other extra arms
                    // the connect timeout, which the next render start cancels, and sends
                    // PLAY_EVENT_RECONNECTING.
                    case 803:
                        if (extra == 0) {    // 连接失败
                            if (!callbacksSuppressed) {
                                listener.onError(IMediaPlayer.MEDIA_ERROR_IO, 0);
                            } else {
                                pendingError = true;
                            }
                            SystemClock.sleep(100);
                            ZGUtil.log(3, logTag, "connect to service failed");
                            notifyPlayStateChanged(PLAY_EVENT_CONNECT_FAILED);
                        } else {    // 重连
                            eventHandler.sendEmptyMessageDelayed(MSG_CONNECT_TIMEOUT, timeoutSeconds * MILLIS_PER_SECOND);
                            notifyPlayStateChanged(PLAY_EVENT_RECONNECTING);
                        }
                        break;
                    case 950:
                        // An extra of 0 maps to the video mode; every other value maps to the
                        // whiteboard mode.
                        listener.onNotifyCurrentPlayerMode(extra == 0 ? ZGUtil.CurPlayerMode.CURRENT_PLAYER_MODE_VIDEO : ZGUtil.CurPlayerMode.CURRENT_PLAYER_MODE_WHITEBOARD);
                        break;
                    case 951:
                        if (listener != null) {
                            listener.onWhiteboardOperationIndex(extra);
                        }
                        break;
                    case 952:
                        if (listener != null) {
                            // The whiteboard type is the default, so extra 1 and any unlisted
                            // value report it. 0, 2 and 3 map to none, courseware, and whiteboard
                            // plus courseware.
                            ZGUtil.CurPlayerOpenType s = ZGUtil.CurPlayerOpenType.CURRENT_PLAYER_OPEN_WHITEBOARD;
                            switch (extra) {
                                case 0:
                                    s = ZGUtil.CurPlayerOpenType.CURRENT_PLAYER_OPEN_NONE;
                                    break;
                                case 1:
                                    break;
                                case 2:
                                    s = ZGUtil.CurPlayerOpenType.CURRENT_PLAYER_OPEN_COURSEWARE;
                                    break;
                                case 3:
                                    s = ZGUtil.CurPlayerOpenType.CURRENT_PLAYER_OPEN_WHITEBOAR_AND_COURSEWARE;
                                    break;
                            }
                            listener.onNotifyPlayerCurrentOpenType(s);
                        }
                        break;
                    default:
                        break;
                }
            }
            return true;
        }
    };

    /**
     * Code -38 is swallowed without touching the state. Every other error moves the state to
     * ERROR, even when it is not forwarded.
     */
    public IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            ZGUtil.log(1, logTag, "Error: " + what + "," + extra);
            if (what == -38) {
                return true;
            }
            long currentTime = System.currentTimeMillis();
            // Throttles reports. With errors at 0, 600 and 1200 ms, only the first and the third
            // reach the listener, because lastErrorTime moves only when one passes. In STOPPED
            // state or with no listener, nothing is forwarded.
            if (listener != null && getPlayState() != STATE_STOPPED
                    && currentTime - lastErrorTime > 1000) {
                lastErrorTime = currentTime;
                // While callbacks are suppressed, only the flag is kept. reportPendingError later
                // sends onError(MEDIA_ERROR_IO, 0), so the original what and extra are lost.
                if (!callbacksSuppressed) {
                    listener.onError(what, extra);
                } else {
                    pendingError = true;
                }
            }
            setPlayState(STATE_ERROR);
            return true;
        }
    };

    public IMediaPlayer.OnBufferingUpdateListener bufferingListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            bufferPercent = percent;
        }
    };

    /**
     * Runs on the Timer thread but posts its work to eventHandler, so the reads and listener calls
     * happen on the same thread as the player callbacks. It reports only in PLAYING and not while
     * seeking.
     */
    public class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            if (eventHandler != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getMediaPlayer() != null && listener != null &&
                                getPlayState() == STATE_PLAYING && !seeking) {
                            long position = getMediaPlayer().getCurrentPosition();
                            long duration = getMediaPlayer().getDuration();
                            // m3u8 correction for ijkplayer. If the position jumped more than 1000
                            // ms since the last report, everything beyond one interval is cut and
                            // remembered as positionOffset. Example: last 10000 and now 13000 give
                            // an interval of 3000, a position of 10500 and an offset of 2500.
                            if((!useSystemPlayer) && m3u8 ){
                               long interval = position - lastPosition ;
                                if(interval > 1000L ){
                                    position = position - (interval - PROGRESS_INTERVAL_MS) ;
                                    positionOffset = interval - PROGRESS_INTERVAL_MS;
                                }
                                // Scales the step since the last report by the rate, truncating to
                                // whole milliseconds. At rate 2, going from 10000 to 10500 reports
                                // 10000 + 500*2 = 11000.
                                if (playRate > 0 && playRate != 1 ){
                                    position = lastPosition + Float.valueOf(String.valueOf((position - lastPosition) * playRate)).longValue();
                                }
                            }
                            listener.onTimeUpdate(position, getMediaPlayer().getPlayableDuration(), duration);
                            lastPosition = position;
                            // Completion is checked only for a positive duration. The early return
                            // keeps playing while both the margin and the seconds test say there
                            // is time left. With duration 60500 and position 59800: second 59 < 60
                            // returns, unless completed is set, in which case 59 < 59 fails and
                            // completion fires.
                            if (duration > 0) {
                                if (position + SEEK_END_MARGIN_MS < duration) {
                                    long positionSec = position / MILLIS_PER_SECOND;
                                    long durationSec = duration / MILLIS_PER_SECOND;
                                    if (positionSec < durationSec && (!completed || positionSec < durationSec - 1)) {
                                        return;
                                    }
                                }
                                // The state guard makes onComplete fire once per completion.
                                // Clearing completed keeps a later pass from firing it again
                                // early.
                                if (getPlayState() != STATE_COMPLETED) {
                                    resetPlaybackState();
                                    String completedMsg = "TimerTask: Call COMPLETED " + completed;
                                    setPlayState(STATE_COMPLETED);
                                    completed = false;
                                    listener.onComplete();
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Switches the ijkplayer audio channel to 2 when a wired or Bluetooth headset connects. It
     * switches to 1 when one disconnects and no other kind is still connected.
     */
    public class HeadsetPlugReceiver extends BroadcastReceiver{

        public String tag = "HeadsetPlugReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            int connected;
            if(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)){
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH){
                    return;
                }
                // Reads the current HEADSET profile state from the adapter rather than from the
                // intent extras, so it reflects the state at delivery time.
                connected = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
                if (BluetoothProfile.STATE_CONNECTED == connected){
                    setAudioChannel(2);
                }
                if (BluetoothProfile.STATE_DISCONNECTED == connected && !isWiredHeadsetConnected(audioManager)){
                    setAudioChannel(1);
                }
            }else{
                if(!"android.intent.action.HEADSET_PLUG".equals(action))
                {
                    return;
                }else{
                    // Uses the wired plug "state" extra: 0 means unplugged and 1 means plugged. An
                    // intent without the extra is ignored.
                    if (intent.hasExtra("state")){
                        if (intent.getIntExtra("state", 0)
                                == 0){
                            if (!isBluetoothAudioConnected(audioManager)){
                                setAudioChannel(1);
                            }
                        }else if (intent.getIntExtra("state", 0)
                                == 1){
                            setAudioChannel(2);
                        }
                    }
                }
            }
        }
    }

    /*
     * API start
     */

    public boolean isBuffering() {
        return playState == STATE_BUFFERING_PLAYING;
    }

    public boolean isBufferingPaused() {
        return playState == STATE_BUFFERING_PAUSED;
    }

    public boolean isError() {
        return playState == STATE_ERROR;
    }

    /**
     * The native pause happens only when the player is playable. The state mapping and targetState
     * update always happen, so a pause before prepare still stops the autostart in onPrepared.
     */
    public void pause() {
        if (mediaPlayer == null) {
            return;
        }
        if (isPlayable()) {
            mediaPlayer.pause();
        }
        if (playState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
        if (playState == STATE_BUFFERING_PLAYING) {
            setPlayState(STATE_BUFFERING_PAUSED);
        }
        targetState = STATE_PAUSED;
    }

    /**
     * Does nothing when already PLAYING. The state chosen depends on where playback stands, and
     * mediaPlayer.start() is called in every other state.
     */
    public void start2() {
        if (mediaPlayer == null) {
            return;
        }
        if (playState!= STATE_PLAYING) {
            // After completion, playback is replayed by notifying PREPARING and PREPARED,
            // starting, seeking to 500 ms and forcing PLAYING. seekTo pauses the player and the
            // start below resumes it.
            if (playState == STATE_COMPLETED) {
                setPlayState(STATE_PREPARING) ;
                setPlayState(STATE_PREPARED) ;
                mediaPlayer.start();
                seekTo(500) ;
                playState = STATE_PLAYING;
            } else if (playState == STATE_PAUSED || playState == STATE_PREPARED) {
                // Set directly, so no notification comes from setPlayState. The listener hears the
                // new state below only once started is true, meaning after a first render.
                playState = STATE_PLAYING;
                ZGUtil.log(1, logTag, "STATE_PLAYING");
            } else if (playState == STATE_BUFFERING_PAUSED) {
                playState = STATE_BUFFERING_PLAYING;
                ZGUtil.log(1, logTag, "STATE_BUFFERING_PLAYING");
            }
            ZGUtil.log(1, logTag, "MediaPlayer play");
            mediaPlayer.start();

            if (listener != null && started) {
                listener.onPlayStateChanged(playState);
            }
            // A deferred error from a suppressed period is delivered here as
            // onError(MEDIA_ERROR_IO, 0).
            reportPendingError();
            targetState = STATE_PLAYING;
        }
    }

    public boolean isIdle() {
        return playState == STATE_IDLE;
    }

    public boolean isPreparing() {
        return playState == STATE_PREPARING;
    }

    public boolean isPrepared() {
        return playState == STATE_PREPARED;
    }

    public boolean isPlaying() {
        // Also true when the native player reports playing, even if playState says otherwise.
        return mediaPlayer != null && (playState == STATE_PLAYING
                || playState == STATE_BUFFERING_PLAYING || mediaPlayer.isPlaying());
    }

    public boolean isPaused() {
        return playState == STATE_PAUSED;
    }

    public boolean isPlaybackCompleted() {
        return playState == STATE_COMPLETED;
    }

    public boolean isPlayable() {
        // Playable states are PREPARED, PLAYING, PAUSED, the two buffering states and COMPLETED.
        return mediaPlayer != null && playState != STATE_ERROR &&
                playState != STATE_IDLE &&
                playState != STATE_PREPARING &&
                playState != STATE_STOPPED;
    }

    public void setListener(PlayerListener lis) {
        listener = lis;
    }

    public void setMuted(boolean muted) {
        // Does nothing when the value is unchanged or before openMedia has obtained the
        // AudioManager. Unmuting sets the player volume to the stream fraction, for example 6 of
        // 15 gives 0.4.
        if (this.muted != muted && audioManager != null) {
            setVolume(muted ? 0 : (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            this.muted = muted;
        }
    }

    public void openWithActivity(Activity act, String url) {
        context = act;
        String lowerDevType = url.toLowerCase();
        if (lowerDevType.contains("m3u8"))
            m3u8 = true ;
        loadLibraries();
        if(lowerDevType.contains("rtmp://")){
            playerMode = PLAYER_MODE_RTMP;
        }else{
            playerMode = PLAYER_MODE_VOD;
        }
        open(url);
    }

    public void openWithKey(Context ctx, String url, String key) {
        context = ctx;
        String lowerDevType = url.toLowerCase();
        if (lowerDevType.contains("m3u8"))
            m3u8 = true ;
        loadLibraries();
        completed = false;
        if(lowerDevType.contains("rtmp://")){
            playerMode = PLAYER_MODE_RTMP;
        }else{
            playerMode = PLAYER_MODE_VOD;
        }
        // A null or empty key leaves any key from an earlier call in place.
        if (key != null && key.length() > 0) {
            hasOutsideKey = true;
            outsideKey = key;
        }
        open(url);
    }

    public void setVolume(float vol) {
        setStereoVolume(vol, vol);
    }

    /**
     * Closes the stream, releases the player and drops the reference.
     */
    public void closeMedia() {
        synchronized (lock) {
            if (mediaPlayer != null) {
                cancelTimers();
                mediaPlayer.closeStream();
                releaseMediaPlayer();
            }
        }
    }

    public void unregisterHeadsetReceiver() {
        // Carries the same guards as registerHeadsetReceiver, so it runs only when registration
        // could have happened.
        if (playerMode != PLAYER_MODE_VOD) return;
        if (!headsetMonitorEnabled) return;
        if (context == null) return;
        context.unregisterReceiver(headsetReceiver);
    }

    public void checkPermissions() {
        // Monitoring is disabled only when both permissions are missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,Manifest.permission.MODIFY_AUDIO_SETTINGS)
                != PackageManager.PERMISSION_GRANTED){
            //无权限
            headsetMonitorEnabled = false;
        }
    }

    public void setPlayRate(float rate){
        // Ignored until the player is playable. Once applied, playRate drives the m3u8 position
        // scaling in the progress task.
        if(mediaPlayer != null && isPlayable() ){
            mediaPlayer.setPlayRate(rate);
            playRate = rate ;
        }
    }

    public void setTimeoutSeconds(long seconds) {
        timeoutSeconds = seconds;
    }

    public void setUseMediaCodec(boolean yes) {
        mediaCodecEnabled = yes;
    }

    public void setStereoVolume(float left, float right) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(left, right);
        }
    }

    public void setAudioChannel(int stream) {
        // Applied only while playing or paused, to the ijkplayer (unwrapped from the texture
        // wrapper). The system player has no channel option.
        if (ijkPlayer() == null || !(isPlaying() || isPaused())) {
            return;
        }
        //  让软解支持，1:left,2:right
        ijkPlayer().setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "channel", stream);
    }

    /** The ijkplayer behind mediaPlayer, unwrapped from TextureMediaPlayer; null for the system player. */
    private IjkMediaPlayer ijkPlayer() {
        IMediaPlayer player = mediaPlayer instanceof TextureMediaPlayer
                ? ((TextureMediaPlayer) mediaPlayer).getInternalMediaPlayer() : mediaPlayer;
        return player instanceof IjkMediaPlayer ? (IjkMediaPlayer) player : null;
    }

    /**
     * Keeps the player object but moves to IDLE and clears opened, so a later resumePlayback calls
     * openStream again. The progress timer keeps running but reports nothing outside PLAYING.
     */
    public void stopPlayback() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.stop();
        setPlayState(STATE_IDLE);
        mediaPlayer.closeStream();
        opened = false;
        started = false;

        ZGUtil.log(1, logTag, "stop");
    }

    /**
     * The IDLE notification is sent while the listener is still attached, before the listener
     * fields are cleared at the end. After releaseMediaPlayer, mediaPlayer is null, so an already
     * posted progress runnable does nothing.
     */
    public void release() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.stop();
        setPlayState(STATE_IDLE);
        cancelTimers();
        progressTimer = null;
        progressTask = null;
        eventHandler = null;
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
            audioManager = null;
        }
        releaseMediaPlayer();

        // clear listeners
        errorListener = null;
        infoListener = null;
        preparedListener = null;
        bufferingListener = null;
        videoSizeListener = null;
        listener = null;
    }

    public void resumePlayback() {
        // Sets targetState first, so when openStream leads to onPrepared, playback starts there.
        if (mediaPlayer == null|| playState== STATE_PLAYING ) {
            return;
        }
        targetState = STATE_PLAYING;
        if (!opened) {
            setPlayState(STATE_PREPARING);
            mediaPlayer.openStream();
            ZGUtil.log(1, logTag, "openStream");
            opened = true;
        }
        mediaPlayer.start();
        completed = false;
    }

    /**
     * The system player is rebuilt by openMedia unless a prepare is already running. The ijkplayer
     * instance is stopped, closed, reconfigured and prepared again. Both paths end in PREPARING
     * with start called.
     */
    public void restartPlayer() {
        if (mediaPlayer == null) {
            return;
        }
        if (useSystemPlayer) {
            if (playState != STATE_PREPARING) {
                openMedia();
                targetState = STATE_PLAYING;
                mediaPlayer.openStream();
            }
        } else {
            targetState = STATE_PLAYING;
            mediaPlayer.stop();
            mediaPlayer.closeStream();
            if (ijkPlayer() != null) {
                configurePlayer(ijkPlayer());
            }
            mediaPlayer.prepareAsync();
        }
        opened = true;
        started = false;
        completed = false;
        setPlayState(STATE_PREPARING);
        mediaPlayer.start();
        ZGUtil.log(1, logTag, "resetPlayer");
    }

    /**
     * Clamps and applies the target. Example with duration 60000: a request of 60000 becomes
     * 59900, and -5 becomes 100. A player that is not yet playable stores the target for
     * onPrepared.
     */
    public void seekTo(long msec) {
        if (mediaPlayer == null) {
            return;
        }
        long duration = mediaPlayer.getDuration();
        if (msec == duration) {
            msec -= SEEK_END_MARGIN_MS;
        }
        if (msec <= 0) {
            msec = SEEK_START_MARGIN_MS;
        }
        String strSeek = "seek src is time " + msec;
        if (isPlayable()) {
            mediaPlayer.seekTo(msec);
            pendingSeek = 0;
        } else {
            pendingSeek = msec;
        }
        // Pauses and marks seeking without changing playState. The seek-complete listener then
        // clears seeking and restarts playback because isPlaying() still sees PLAYING.
        mediaPlayer.pause();
        seeking = true;
        lastPosition = msec;
        // Reports the target at once so the listener sees the jump before the seek completes.
        if (listener != null) {
            listener.onTimeUpdate(msec, mediaPlayer.getPlayableDuration(), duration);
        }
        completed = false;
    }

    public void open(String path) {
        openUri(Uri.parse(path));
    }

    public void switchUrl(String url) {
        if (mediaPlayer == null) {
            return;
        }
        if (useSystemPlayer) {
            if (playState != STATE_PREPARING) {
                openMedia();
                targetState = STATE_PLAYING;
                mediaPlayer.openStream();
            }
        } else {
            targetState = STATE_PLAYING;
            mediaPlayer.stop();
            mediaPlayer.closeStream();
            if (ijkPlayer() != null) {
                configurePlayer(ijkPlayer());
            }
            uri = Uri.parse(url);
            try {
                // Above API 14, the source is set with the context and stored headers; otherwise
                // the raw URL string is used.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    if (context == null) {
                        setPlayState(STATE_ERROR);
                        return;
                    }
                    mediaPlayer.setDataSource(context, uri, headers);
                } else {
                    mediaPlayer.setDataSource(url);
                }
            } catch (IOException ex) {
                ZGUtil.log(2, logTag, "Unable to open content: " + uri);
                setPlayState(STATE_ERROR);
                return;
            }
            mediaPlayer.prepareAsync();
        }
        opened = true;
        started = false;
        setPlayState(STATE_PREPARING);
        mediaPlayer.start();
    }

    /*
     * API END
     */

    public void clearDisplay() {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    public int getBufferPercent() {
        return bufferPercent;
    }

    /**
     * Returns 0 when not playable; otherwise the native position minus the m3u8 offset.
     */
    public long getCurrentPosition2() {
        if (isPlayable()) {
            return mediaPlayer.getCurrentPosition() - positionOffset;
        }
        return 0;
    }

    public int getPlayState() {
        return playState;
    }

    public long getDuration2() {
        if (isPlayable()) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    /**
     * Both volume getters read STREAM_MUSIC and return 0 before openMedia has obtained the
     * AudioManager.
     */
    public int getMaxVolume() {
        return audioManager != null ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 0;
    }

    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public long getPlayableDuration2() {
        if (isPlayable()) {
            return mediaPlayer.getPlayableDuration();
        }
        return 0;
    }

    public int getVolume() {
        return audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) :
                0;
    }

    public void setCallbacksSuppressed(boolean yes) {
        callbacksSuppressed = yes;
    }

    /**
     * Registers only in VOD mode, listening for wired plug events and Bluetooth headset connection
     * changes. Each call creates a new receiver instance.
     */
    public void registerHeadsetReceiver() {
        if (playerMode != PLAYER_MODE_VOD){
            return;
        }
        if (!headsetMonitorEnabled) return;
        if (context == null) return;
        IntentFilter headsetReceivefilter = new IntentFilter();
        headsetReceivefilter.addAction("android.intent.action.HEADSET_PLUG");
        headsetReceivefilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        if (context == null) {
            return;
        }
        headsetReceiver = new HeadsetPlugReceiver();
        context.registerReceiver(headsetReceiver, headsetReceivefilter);
    }

    private boolean isBluetoothAudioConnected(AudioManager audioManager) {
        if (audioManager == null) {
            return false;
        }
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Value 2 matches BluetoothProfile.STATE_CONNECTED. A connected HEADSET profile counts as
        // Bluetooth audio before any other check.
        if(bluetoothAdapter != null && bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == 2)
            return true;
        // Below API 23 the AudioManager SCO and A2DP flags decide; from 23 on, any A2DP or SCO
        // output device does.
        if (Build.VERSION.SDK_INT < 23) {
            return audioManager.isBluetoothScoOn() || audioManager.isBluetoothA2dpOn();
        } else {
            AudioDeviceInfo[] deviceInfos = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            for (int i = 0; i < deviceInfos.length; i++) {
                AudioDeviceInfo deviceInfo = deviceInfos[i];
                if (deviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                        || deviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                    return true;
                }
            }
            return false;
        }
    }

    private boolean isAnyHeadsetConnected(AudioManager audioManager) {
        return isBluetoothAudioConnected(audioManager) || isWiredHeadsetConnected(audioManager);
    }

    /**
     * A cancelled Timer cannot be scheduled again, which is why startProgressTimer always builds a
     * new Timer and task.
     */
    private void cancelTimers() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (progressTask != null) {
            progressTask.cancel();
        }
    }

    private boolean isWiredHeadsetConnected(AudioManager audioManager) {
        if (audioManager == null) {
            return false;
        }
        // Below API 23 isWiredHeadsetOn decides; from 23 on, any wired headphone or headset output
        // device counts.
        if (Build.VERSION.SDK_INT < 23) {
            return audioManager.isWiredHeadsetOn();
        } else {
            AudioDeviceInfo[] deviceInfos = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            for (int i = 0; i < deviceInfos.length; i++) {
                AudioDeviceInfo deviceInfo = deviceInfos[i];
                if (deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                        || deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                    return true;
                }
            }
            return false;
        }
    }

    private void reportPendingError() {
        // The flag stays set when no listener is attached, so the error is still delivered on a
        // later start.
        if (pendingError) {
            if (listener != null) {
                listener.onError(IMediaPlayer.MEDIA_ERROR_IO, 0);
                pendingError = false;
            }
        }
    }

    /**
     * Run on completion so the next playback's m3u8 correction starts from position 0 with no
     * offset.
     */
    private void resetPlaybackState() {
        seeking = false;
        lastPosition = 0;
        positionOffset = 0;
    }

    private void loadLibraries() {
        // Failure is only logged. openMedia then still tries to build an IjkMediaPlayer.
        try {
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer_zg.so");
        } catch (Throwable e) {
            ZGUtil.log(3, "ijkmedia", "loadLibraries error");
        }
    }

    /**
     * Rebuilds the player from uri. It releases the old one, resets state fields without
     * notifying, and gets the AudioManager and audio focus once. Under the lock it creates and
     * configures the player, attaches listeners, sets the source, starts the timer and sets the
     * volume. For the system player it stops after that; restartPlayer and switchUrl follow with
     * openStream.
     */
    private void openMedia() {
        if (uri == null) return;
        releaseMediaPlayer();
        playState = STATE_IDLE;
        targetState = STATE_IDLE;
        pendingError = false;
        opened = false;
        started = false;
        AudioManager am = audioManager;
        if (am == null) {
            if (context == null) {
                setPlayState(STATE_ERROR);
                return;
            }
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            am = audioManager;
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        try {
            synchronized (lock) {
                boolean newMediaPlayer = false;
                IMediaPlayer mp = mediaPlayer;
                if (mp == null) {
                    if (useSystemPlayer) {
                        mp = new AndroidMediaPlayer();
                    } else if (uri != null) {
                        mp = new IjkMediaPlayer();
                        newMediaPlayer = true;
                        // Options are applied to the bare ijkplayer before it is wrapped in
                        // TextureMediaPlayer.
                        configurePlayer((IjkMediaPlayer)mp);
                    }

                    if (useTextureView) {
                        mp = new TextureMediaPlayer(mp);
                    }
                }
                mediaPlayer = mp;
                mp.setOnPreparedListener(preparedListener);
                mp.setOnVideoSizeChangedListener(videoSizeListener);
                mp.setOnErrorListener(errorListener);
                mp.setOnInfoListener(infoListener);
                mp.setOnBufferingUpdateListener(bufferingListener);
                mp.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(IMediaPlayer iMediaPlayer) {
                        if(listener != null) {
                            long nTime = mediaPlayer.getCurrentPosition() / MILLIS_PER_SECOND;
                            long duration = mediaPlayer.getDuration() / MILLIS_PER_SECOND;
                            // Completion more than 5 s short of the duration counts as an error.
                            // Example: duration 120 s, ended at 100 s, gives onError(MEDIA_ERROR_IO, -1). A
                            // normal end only sets completed; the progress timer then fires
                            // onComplete.
                            if (nTime < duration - 5) {
                                listener.onError(IMediaPlayer.MEDIA_ERROR_IO, -1);
                                setPlayState(STATE_ERROR);
                            } else {
                                if (getPlayState() != STATE_COMPLETED) {
                                    completed = true;
                                }
                            }
                            ZGUtil.log(1, logTag, "MediaPlayer Completed");
                        }

                    }
                });
                mp.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
                        seeking = false;
                        getCurrentPosition2();
                        if(isPlaying()){
                            mediaPlayer.start();
                        }
                    }
                });

                // An ijkplayer that was not created in this call and reports a native handle of 0
                // is rejected with onError(1, 0).
                if (!useSystemPlayer && !newMediaPlayer && mp.getNativeMediaPlayer() == 0) {
                    listener.onError(1, 0);
                    return;
                }
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    if (context == null) {
                        setPlayState(STATE_ERROR);
                        return;
                    }
                    mp.setDataSource(context, uri, headers);
                } else {
                    mp.setDataSource(uri.toString());
                }

                //开启计时器
                if(playerMode == PLAYER_MODE_VOD || playerMode == PLAYER_MODE_DEFAULT) {
                    startProgressTimer();
                }

                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Volume is 0 when muted and full otherwise, regardless of the stream volume
                // setMuted uses.
                setVolume(muted ? 0f : 1f);

                if (!useSystemPlayer) {
                    if(mediaPlayer == null){
                        listener.onError(1, 0);
                        return;
                    }
                    //IjkMediaPlayer 准备异步
                    mediaPlayer.prepareAsync();
                    setPlayState(STATE_PREPARING);
                    opened = true;
                }
            }
        } catch (IOException ex) {
            ZGUtil.log(2, logTag, "Unable to open content: " + uri);
            setPlayState(STATE_ERROR);
            if (!callbacksSuppressed && listener != null) {
                listener.onError(1, 0);
            }
            return;
        } catch (Exception ex) {
            ZGUtil.log(2, logTag, "Unable to open content: " + uri);
            setPlayState(STATE_ERROR);
            if (!callbacksSuppressed && listener != null) {
                listener.onError(1, 0);
            }
            return;
        }
    }

    /**
     * A player already in ERROR is not reported again. Setting lastErrorTime makes errorListener
     * drop a native error arriving within the next 1000 ms of the same stall.
     */
    private void handleTimeout() {
        if (playState != STATE_ERROR) {
            if (isPlaying()) {
                stopPlayback();
            }
            if (!callbacksSuppressed && listener != null) {
                listener.onTimeout();
                lastErrorTime = System.currentTimeMillis();
            } else {
                // timeout but not report by playback onError callback, stash it for next start
                pendingError = true;
            }
            setPlayState(STATE_ERROR);
        }
    }

    private void startProgressTimer() {
        if (playerMode == PLAYER_MODE_VOD || playerMode == PLAYER_MODE_DEFAULT) {
            cancelTimers();
            progressTimer = new Timer();
            progressTask = new ProgressTimerTask();
            // The first run is immediate, then every 500 ms on the Timer's own thread.
            progressTimer.schedule(progressTask, 0, PROGRESS_INTERVAL_MS);
        }
    }

    /**
     * Sends a PLAY_EVENT_* code through the state callback without changing playState.
     */
    private void notifyPlayStateChanged(int event) {
        if (listener != null) {
            listener.onPlayStateChanged(event);
        }
    }

    /**
     * Notifies on every call, even when the state does not change.
     */
    private void setPlayState(int state) {
        playState = state;
        if (listener != null) {
            listener.onPlayStateChanged(state);
        }
    }

    private void openUri(Uri url) {
        openUri(url, null);
    }

    private void openUri(Uri url, Map<String, String> headers) {
        this.uri = url;
        this.headers = headers;
        // Clears any seek stored for the previous source so onPrepared does not replay it on the
        // new one.
        pendingSeek = 0;
        openMedia();
    }

    /**
     * Applied to a new ijkplayer, or to a stopped and closed one, before prepareAsync. It sets
     * decoding and output choices, reconnect and seek behaviour, and per-mode buffering, ending
     * with the audio channel at 1.
     */
    private void configurePlayer(IjkMediaPlayer player) {
        IjkMediaPlayer.native_setLogLevel(8);
        player.setOnNativeInvokeListener(new IjkMediaPlayer.OnNativeInvokeListener() {

            @Override
            public boolean onNativeInvoke(int what, Bundle args) {
                return false;
            }

            @Override
            public boolean onInternalWhiteboardData(byte[] whiteboardData, int len) {
                if (listener != null) {
                    // Whiteboard data from the native side goes straight to the listener on the
                    // calling thread.
                    listener.onWhiteboardData(whiteboardData, len);
                }
                return false;
            }
        });

        if (mediaCodecEnabled) {
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
            if (autoRotate) {
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
            } else {
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 0);
            }
        } else {
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
        }

        if (openSLESEnabled) {
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 1);
        } else {
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);
        }

        if (TextUtils.isEmpty(overlayFormat)) {
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
        } else {
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", overlayFormat);
        }
        // disable start on prepared
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);

        // set timeout values
        if (playerMode == PLAYER_MODE_VOD){
            // The format timeout is in microseconds, so 5000000 gives 5 s for VOD. RTMP sets 30 s
            // below.
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT,"timeout", 5000000);
        }
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 8);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1);

        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent", "SamplePlayerAndroid.1.0");

        long maxCachedDuration = 0L;
        int infbuf = 0;
        switch (playerMode){
            case PLAYER_MODE_DEFAULT:
            case PLAYER_MODE_VOD:
                 {
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1);
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);

                 // Key options are set only in VOD and default modes, and only after openWithKey
                 // stored a non-empty key.
                 if (hasOutsideKey){
                     player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "exist_outside_key", 1);
                     player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "outside_key", outsideKey);
                 }

                player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "protocol_whitelist", "file,http,https,tcp,tls,rtmp,crypto");

                player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "next-high-water-mark-ms", 3000);
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect_delay_max", 5);
                break;
            }
            case PLAYER_MODE_RTMP:
                // rtmp流设置
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 1024 * 1000);
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 1000 * 1000);
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "timeout", 30 * 1000 * 1000);
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 0);
                infbuf = 1;
                maxCachedDuration = 5 * 1000;
                break;
            // Mode 3 has no constant here. It uses the same unlimited buffering with a 1000 ms
            // cache cap.
            case 3:
                infbuf = 1;
                maxCachedDuration = 1 * 1000;
                break;
            default:
                break;
        }
        // Mode, cache cap and infbuf are sent in every mode. VOD and default leave the cap and
        // infbuf at 0.
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "player_mode", playerMode);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max_cached_duration", maxCachedDuration);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "infbuf", infbuf);

        //audio channel
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "channel", 1);
    }

    /**
     * All callbacks run on the thread of the player callback or eventHandler that raises them.
     * onPlayStateChanged carries both STATE_* values and PLAY_EVENT_* codes.
     */
    public interface PlayerListener {
        void onBlockStart();

        void onBlockEnd();

        void onKeyFrame();

        void onNetBandWidth(long speed);

        void onRenderStart();

        void onComplete();

        void onPrepared();

        void onPlayStateChanged(int state);

        void onWhiteboardData(byte[] whiteboardData, int len);

        /**
         * Times are in milliseconds: the current position (m3u8-corrected by the progress task),
         * the playable duration from the player, and the total duration.
         */
        void onTimeUpdate(long current, long bufferTime, long duration);

        void onVideoSizeChange(int width, int height, int sarNum, int sarDen);

        void onTimeout();

        /**
         * Receives native what/extra pairs, (1, 0) for open failures, (MEDIA_ERROR_IO, 0) for
         * connect failures and deferred errors, and (MEDIA_ERROR_IO, -1) for an early end.
         */
        void onError(int what, int extra);

        void onWhiteboardOperationIndex(int index);

        void onNotifyCurrentPlayerMode(ZGUtil.CurPlayerMode mode);

        void onNotifyPlayerCurrentOpenType(ZGUtil.CurPlayerOpenType type);
    }

    /**
     * Resets playState and targetState directly, so the listener is not told about the return to
     * IDLE. It keeps audio focus, the handler and the listener fields.
     */
    public void releaseMediaPlayer(){
        synchronized (lock) {
            if (mediaPlayer != null) {
                cancelTimers();
                mediaPlayer.release();
                opened = false;
                started = false;
                playState = STATE_IDLE;
                targetState = STATE_IDLE ;
                mediaPlayer = null;
            }
        }
    }
}
