/*
 * Plays one voice message at a time through a single static MediaPlayer. Starting a new one
 * releases the previous one. Errors are reported as a completion, so callers have a single end
 * signal.
 */
package com.pelvavex.live.imkit.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/** One shared player for voice messages. */
public class OIMMediaPlayerManager {
    private static MediaPlayer sPlayer;

    public static void playSound(Context context, String path, MediaPlayer.OnCompletionListener listener) {
        release();
        sPlayer = new MediaPlayer();
        sPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        sPlayer.setOnCompletionListener(listener);
        sPlayer.setOnErrorListener((mp, what, extra) -> {
            release();
            if (listener != null) {
                listener.onCompletion(mp);
            }
            // Returning true marks the error handled, so the player does not also call the
            // completion listener.
            return true;
        });
        try {
            sPlayer.setDataSource(path);
            sPlayer.setOnPreparedListener(MediaPlayer::start);
            sPlayer.prepareAsync();
        } catch (Exception e) {
            release();
            if (listener != null) {
                // No player exists here, so the listener gets null.
                listener.onCompletion(null);
            }
        }
    }

    public static void pause() {
        if (sPlayer != null && sPlayer.isPlaying()) {
            sPlayer.pause();
        }
    }

    public static void release() {
        if (sPlayer != null) {
            sPlayer.release();
            sPlayer = null;
        }
    }
}
