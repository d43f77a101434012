/*
 * Stand-in for tv.ijk.media.player.AndroidMediaPlayer (the vendor's modified ijkplayer): the
 * IMediaPlayer interface over the platform's android.media.MediaPlayer, every call and event handed on.
 */
package tv.ijk.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Map;

public class AndroidMediaPlayer extends AbstractMediaPlayer {
    private final MediaPlayer mPlayer = new MediaPlayer();
    private Context mContext;
    private Uri mUri;
    private Map<String, String> mHeaders;
    private int mBufferPercent;
    private boolean mReleased;

    public AndroidMediaPlayer() {
        mPlayer.setOnPreparedListener(mp -> notifyOnPrepared());
        mPlayer.setOnCompletionListener(mp -> notifyOnCompletion());
        mPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            mBufferPercent = percent;
            notifyOnBufferingUpdate(percent);
        });
        mPlayer.setOnSeekCompleteListener(mp -> notifyOnSeekComplete());
        mPlayer.setOnVideoSizeChangedListener((mp, width, height) -> notifyOnVideoSizeChanged(width, height, 1, 1));
        mPlayer.setOnErrorListener((mp, what, extra) -> notifyOnError(what, extra));
        mPlayer.setOnInfoListener((mp, what, extra) -> notifyOnInfo(what, extra));
    }

    public MediaPlayer getInternalMediaPlayer() {
        return mPlayer;
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        mPlayer.setDisplay(sh);
    }

    @Override
    public void setSurface(Surface surface) {
        mPlayer.setSurface(surface);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        mContext = context;
        mUri = uri;
        mHeaders = headers;
        mPlayer.setDataSource(context, uri, headers);
    }

    @Override
    public void setDataSource(String path) throws IOException {
        mUri = Uri.parse(path);
        mPlayer.setDataSource(path);
    }

    @Override
    public void prepareAsync() {
        mPlayer.prepareAsync();
    }

    @Override
    public void start() {
        mPlayer.start();
    }

    @Override
    public void stop() {
        mPlayer.stop();
    }

    @Override
    public void pause() {
        mPlayer.pause();
    }

    /** Back to a player with the same data source set, not prepared. */
    @Override
    public void closeStream() {
        mPlayer.reset();
        mBufferPercent = 0;
        try {
            if (mContext != null) mPlayer.setDataSource(mContext, mUri, mHeaders);
            else if (mUri != null) mPlayer.setDataSource(mUri.toString());
        } catch (IOException e) {
            notifyOnError(MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
        }
    }

    @Override
    public void openStream() {
        mPlayer.prepareAsync();
    }

    @Override
    public void seekTo(long msec) {
        mPlayer.seekTo((int) msec);
    }

    @Override
    public long getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mPlayer.getDuration();
    }

    @Override
    public long getPlayableDuration() {
        return getDuration() * mBufferPercent / 100;
    }

    @Override
    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    @Override
    public void setPlayRate(float rate) {
        if (Build.VERSION.SDK_INT >= 23) mPlayer.setPlaybackParams(mPlayer.getPlaybackParams().setSpeed(rate));
    }

    @Override
    public void release() {
        mReleased = true;
        mPlayer.release();
        resetListeners();
    }

    @Override
    public void reset() {
        mPlayer.reset();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setAudioStreamType(int streamtype) {
        mPlayer.setAudioStreamType(streamtype);
    }

    @Override
    public long getNativeMediaPlayer() {
        return mReleased ? 0 : System.identityHashCode(mPlayer);
    }

    @Override
    public int getVideoWidth() {
        return mPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mPlayer.getVideoHeight();
    }
}
