/*
 * Stand-in for tv.ijk.media.player.IjkMediaPlayer, the vendor's modified ijkplayer (a native engine
 * that no registry serves; its library libijkplayer_zg.so is not here). It decodes no media and
 * draws nothing. prepareAsync opens the source on its own thread: a file (or a file: / content: uri)
 * must exist and be readable, an http(s) source is requested (GET, the "timeout" option in
 * microseconds, a 2xx answer). The duration and video size come from
 * android.media.MediaMetadataRetriever where it can read them (0 otherwise). Then, on the looper of
 * the thread that made the player: onPrepared (and start when the option start-on-prepared is not
 * 0), or onError(MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO). The play position follows the clock
 * (SystemClock.uptimeMillis) times the rate while started; the first start after preparing reports
 * render start (MEDIA_INFO_VIDEO_RENDERING_START, or MEDIA_INFO_AUDIO_RENDERING_START without a
 * video size), a seek reports onSeekComplete, reaching the duration onCompletion.
 */
package tv.ijk.media.player;

import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public final class IjkMediaPlayer extends AbstractMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int SDL_FCC_RV32 = 0x32335652;

    private static final int IDLE = 0, INITIALIZED = 1, PREPARING = 2, PREPARED = 3, STARTED = 4,
            PAUSED = 5, COMPLETED = 6, STOPPED = 7, END = 8;

    private static boolean sLibrariesLoaded;
    private static int sLogLevel;

    private final Handler mHandler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private final Map<String, Object> mOptions = new HashMap<>();
    private OnNativeInvokeListener mOnNativeInvokeListener;
    private Context mContext;
    private Uri mUri;
    private Map<String, String> mHeaders;
    private int mState = IDLE;
    private int mGeneration;
    private boolean mRendered;
    private long mDuration;
    private int mVideoWidth, mVideoHeight;
    private long mPosition;
    private long mStartedAt;
    private float mRate = 1f;
    private float mLeftVolume = 1f, mRightVolume = 1f;
    private int mStreamType;
    private SurfaceHolder mSurfaceHolder;
    private Surface mSurface;

    private final Runnable mCompletion = new Runnable() {
        @Override
        public void run() {
            if (mState != STARTED) return;
            mPosition = mDuration;
            mState = COMPLETED;
            notifyOnCompletion();
        }
    };

    public IjkMediaPlayer() {
    }

    /** The native library stays unloaded: there is none; the stand-in needs none. */
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
        sLibrariesLoaded = true;
    }

    /**
     * The body is empty here, so nothing is profiled; in ijkplayer this is a native call that
     * starts profiling for the named library.
     */
    public static void native_profileBegin(String libName) {
    }

    /**
     * The level is only kept in a static field that nothing here reads, whereas in ijkplayer this
     * call sets the native engine's log level.
     */
    public static void native_setLogLevel(int level) {
        sLogLevel = level;
    }

    public void setOption(int category, String name, String value) {
        mOptions.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, long value) {
        mOptions.put(category + ":" + name, value);
    }

    /** The option as set, or null. */
    public Object getOption(int category, String name) {
        return mOptions.get(category + ":" + name);
    }

    /**
     * The listener is only stored and is never called here, whereas ijkplayer's native side calls
     * onNativeInvoke for events such as opening a connection.
     */
    public void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
        mOnNativeInvokeListener = listener;
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        mSurfaceHolder = sh;
    }

    @Override
    public void setSurface(Surface surface) {
        mSurface = surface;
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        mContext = context;
        setSource(uri, headers);
    }

    @Override
    public void setDataSource(String path) throws IOException {
        setSource(Uri.parse(path), null);
    }

    private void setSource(Uri uri, Map<String, String> headers) {
        if (mState != IDLE) throw new IllegalStateException("setDataSource in state " + mState);
        mUri = uri;
        mHeaders = headers;
        mState = INITIALIZED;
    }

    @Override
    public void prepareAsync() {
        if (mState != INITIALIZED && mState != STOPPED) throw new IllegalStateException("prepareAsync in state " + mState);
        mState = PREPARING;
        mRendered = false;
        mPosition = 0;
        final int generation = ++mGeneration;
        final Uri uri = mUri;
        new Thread("IjkMediaPlayer-prepare") {
            @Override
            public void run() {
                IOException failure = null;
                try {
                    open(uri);
                } catch (IOException e) {
                    failure = e;
                }
                final IOException error = failure;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (generation != mGeneration || mState != PREPARING) return;
                        if (error != null) {
                            mState = IDLE;
                            notifyOnError(MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                            return;
                        }
                        mState = PREPARED;
                        // The sample aspect ratio is always reported as 1:1 here, whereas
                        // ijkplayer reports the stream's own ratio as the last two arguments.
                        if (mVideoWidth > 0 && mVideoHeight > 0) notifyOnVideoSizeChanged(mVideoWidth, mVideoHeight, 1, 1);
                        notifyOnPrepared();
                        // Buffering is reported once, as 100 percent, right after onPrepared,
                        // since nothing is streamed here; ijkplayer reports the percentage
                        // repeatedly as data arrives.
                        notifyOnBufferingUpdate(100);
                        Object startOnPrepared = getOption(OPT_CATEGORY_PLAYER, "start-on-prepared");
                        if (mState == PREPARED && (startOnPrepared == null || !"0".equals(String.valueOf(startOnPrepared)))) start();
                    }
                });
            }
        }.start();
    }

    /** Opens the source (a file must exist, an http source must answer 2xx) and reads its length and size. */
    private void open(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        String source = uri.toString();
        boolean http = "http".equals(scheme) || "https".equals(scheme);
        if (http) {
            HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
            Object timeout = getOption(OPT_CATEGORY_FORMAT, "timeout");
            int millis = timeout == null ? 15000 : (int) Math.max(1, Long.parseLong(String.valueOf(timeout)) / 1000);
            connection.setConnectTimeout(millis);
            connection.setReadTimeout(millis);
            if (mHeaders != null) {
                for (Map.Entry<String, String> header : mHeaders.entrySet()) connection.setRequestProperty(header.getKey(), header.getValue());
            }
            try {
                int code = connection.getResponseCode();
                if (code < 200 || code > 299) throw new IOException("HTTP " + code + " for " + uri);
                connection.getInputStream().close();
            } finally {
                connection.disconnect();
            }
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            InputStream in = mContext == null ? null : mContext.getContentResolver().openInputStream(uri);
            if (in == null) throw new IOException("cannot open " + uri);
            in.close();
        } else {
            source = "file".equals(scheme) && uri.getPath() != null ? uri.getPath() : source;
            new FileInputStream(new File(source)).close();
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (ContentResolver.SCHEME_CONTENT.equals(scheme)) retriever.setDataSource(mContext, uri);
            else if (http) retriever.setDataSource(source, mHeaders != null ? mHeaders : new HashMap<String, String>());
            else retriever.setDataSource(source);
            mDuration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            mVideoWidth = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            mVideoHeight = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException e) {
            // the retriever could not read the source: the length stays unknown
            mDuration = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void start() {
        if (mState == COMPLETED) mPosition = 0;
        if (mState != PREPARED && mState != PAUSED && mState != COMPLETED && mState != STARTED) return;
        if (mState != STARTED) {
            mState = STARTED;
            mStartedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
        if (!mRendered) {
            mRendered = true;
            final int generation = mGeneration;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (generation != mGeneration || mState == END) return;
                    notifyOnInfo(mVideoWidth > 0 ? MEDIA_INFO_VIDEO_RENDERING_START : MEDIA_INFO_AUDIO_RENDERING_START, 0);
                }
            });
        }
    }

    @Override
    public void pause() {
        if (mState != STARTED) return;
        mPosition = getCurrentPosition();
        mState = PAUSED;
        mHandler.removeCallbacks(mCompletion);
    }

    @Override
    public void stop() {
        if (mState == IDLE || mState == INITIALIZED || mState == END) return;
        mPosition = getCurrentPosition();
        mState = STOPPED;
        mGeneration++;
        mHandler.removeCallbacks(mCompletion);
    }

    @Override
    public void closeStream() {
        if (mState == END || mUri == null) return;
        mGeneration++;
        mHandler.removeCallbacks(mCompletion);
        mState = INITIALIZED;
    }

    @Override
    public void openStream() {
        if (mState == INITIALIZED || mState == STOPPED) prepareAsync();
    }

    @Override
    public void seekTo(long msec) {
        if (mState != PREPARED && mState != STARTED && mState != PAUSED && mState != COMPLETED) return;
        mPosition = Math.max(0, mDuration > 0 ? Math.min(msec, mDuration) : msec);
        if (mState == COMPLETED) mState = PAUSED;
        mStartedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
        final int generation = mGeneration;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (generation == mGeneration) notifyOnSeekComplete();
            }
        });
    }

    private void scheduleCompletion() {
        mHandler.removeCallbacks(mCompletion);
        if (mState == STARTED && mDuration > 0) {
            mHandler.postDelayed(mCompletion, (long) Math.ceil((mDuration - mPosition) / mRate));
        }
    }

    @Override
    public long getCurrentPosition() {
        if (mState != STARTED) return mPosition;
        long position = mPosition + (long) ((SystemClock.uptimeMillis() - mStartedAt) * mRate);
        return mDuration > 0 ? Math.min(position, mDuration) : position;
    }

    @Override
    public long getDuration() {
        return mDuration;
    }

    @Override
    public long getPlayableDuration() {
        return mState == PREPARING || mState == IDLE || mState == INITIALIZED ? 0 : mDuration;
    }

    @Override
    public boolean isPlaying() {
        return mState == STARTED;
    }

    /** The rate the clock runs at (1 = normal); the position so far is kept. */
    @Override
    public void setPlayRate(float rate) {
        if (rate <= 0) return;
        mPosition = getCurrentPosition();
        mStartedAt = SystemClock.uptimeMillis();
        mRate = rate;
        scheduleCompletion();
    }

    public float getPlayRate() {
        return mRate;
    }

    @Override
    public void release() {
        mState = END;
        mGeneration++;
        mHandler.removeCallbacksAndMessages(null);
        mSurfaceHolder = null;
        mSurface = null;
        mOnNativeInvokeListener = null;
        resetListeners();
    }

    @Override
    public void reset() {
        mGeneration++;
        mHandler.removeCallbacksAndMessages(null);
        mState = IDLE;
        mUri = null;
        mPosition = mDuration = 0;
        mVideoWidth = mVideoHeight = 0;
        mRate = 1f;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mLeftVolume = leftVolume;
        mRightVolume = rightVolume;
    }

    @Override
    public void setAudioStreamType(int streamtype) {
        mStreamType = streamtype;
    }

    /** Not 0 until released, as the native player's handle. */
    @Override
    public long getNativeMediaPlayer() {
        return mState == END ? 0 : System.identityHashCode(this);
    }

    @Override
    public int getVideoWidth() {
        return mVideoWidth;
    }

    @Override
    public int getVideoHeight() {
        return mVideoHeight;
    }

    public interface IjkLibLoader {
        void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException;
    }

    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);

        boolean onInternalWhiteboardData(byte[] data, int len);
    }
}
