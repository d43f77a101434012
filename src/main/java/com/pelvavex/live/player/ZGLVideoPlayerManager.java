/*
 * Wraps one ZGMediaPlayer that init creates and binds to the given ZGVideoView, and forwards the
 * host's play, pause, resume and replay calls to it. init must run first: before it, and after
 * onDestroy, the player field is null and every forwarding method returns without doing anything.
 * A start time stored in mLastPlaybackTime is applied and cleared by the next setVideoPath.
 */
package com.pelvavex.live.player;

import android.content.Context;

import tv.brisazo.ZGMediaPlayer;
import tv.brisazo.ZGVideoView;

/**
 * 播放器管理：把 ZGVideoView 和 ZGMediaPlayer 连起来，转交播放控制。onDestroy 之后的调用都不再生效。
 */
public class ZGLVideoPlayerManager {

    public ZGMediaPlayer mMediaPlayer;
    public ZGVideoView mVideoView;
    /** Applied when the next source opens. */
    public long mLastPlaybackTime;

    public void init(ZGVideoView videoView) {
        mVideoView = videoView;
        mMediaPlayer = new ZGMediaPlayer();
        videoView.initView();
        videoView.setMediaPlayer(mMediaPlayer);
    }

    public ZGMediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public ZGVideoView getVideoView() {
        return mVideoView;
    }

    /** Opens the source and plays it once prepared, from the last playback time if one was set. */
    public void setVideoPath(Context context, String urlOrCircuitId, String key) {
        if (mMediaPlayer == null) return;
        mMediaPlayer.openWithKey(context, urlOrCircuitId, key);
        // Zero or less means no stored time; once used it is reset to 0, so a later source starts
        // from its beginning.
        if (mLastPlaybackTime > 0) {
            mMediaPlayer.seekTo(mLastPlaybackTime);
            mLastPlaybackTime = 0;
        }
        mMediaPlayer.resumePlayback();
    }

    public void setLastPlaybackTime(long lastPlaybackTime) {
        mLastPlaybackTime = lastPlaybackTime;
        // When an inner player already exists the seek also happens now, and the stored time still
        // waits for the next setVideoPath.
        if (mMediaPlayer != null && mMediaPlayer.getMediaPlayer() != null) {
            mMediaPlayer.seekTo(lastPlaybackTime);
        }
    }

    public void onPause() {
        if (mMediaPlayer != null) mMediaPlayer.pause();
    }

    /** Goes on from where it paused; a stream that was stopped is opened again. */
    public void onResume() {
        if (mMediaPlayer == null) return;
        if (mMediaPlayer.isPlayable()) {
            mMediaPlayer.start2();
        } else {
            mMediaPlayer.resumePlayback();
        }
    }

    /** Plays again from the start. */
    public void onRePlay() {
        if (mMediaPlayer == null) return;
        // A player that reports completion is started without a seek; in any other state it seeks
        // to 0 first.
        if (!mMediaPlayer.isPlaybackCompleted()) {
            mMediaPlayer.seekTo(0);
        }
        mMediaPlayer.start2();
    }

    public void onRestart() {
        if (mMediaPlayer != null) mMediaPlayer.restartPlayer();
    }

    public void onDestroy() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            // Setting the field to null is what turns the later calls into no-ops.
            mMediaPlayer = null;
        }
    }
}
