/*
 * Turns a press on the button into an AAC recording in the cache folder. Touch down starts the
 * MediaRecorder. Lifting the finger stops it and either reports the file and its length to the
 * callback or deletes the file. Only one recording exists at a time, held in mRecorder, mFile and
 * mStart between the two touch events.
 */
package com.pelvavex.live.imkit.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import java.io.File;

/**
 * Hold to record a voice message (AAC); release to send it, slide up out of the button to cancel.
 * Recordings shorter than a second are dropped.
 */
public class OIMAudioRecorderButton extends AppCompatButton {

    public interface AudioFinishRecorderCallBack {
        void onFinish(float seconds, String filePath);
    }

    private AudioFinishRecorderCallBack mCallBack;
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStart;

    public OIMAudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setFinishRecorderCallBack(AudioFinishRecorderCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                start();
                setText("松开 结束");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger above the button's top edge, where getY is negative, discards
                // the take; so does a system cancel.
                boolean cancel = event.getAction() == MotionEvent.ACTION_CANCEL || event.getY() < 0;
                setText("按住 说话");
                stop(cancel);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void start() {
        // The timestamp in the name gives every take its own file.
        mFile = new File(getContext().getCacheDir(), "oim_audio_" + System.currentTimeMillis() + ".aac");
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            mStart = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            // On failure mRecorder stays null, so the later stop does nothing and no callback
            // fires.
            mRecorder.release();
            mRecorder = null;
        }
    }

    private void stop(boolean cancel) {
        if (mRecorder == null) {
            return;
        }
        // Length counts from when start() returned; e.g. 2500 ms gives 2.5 seconds, while 800 ms
        // gives 0.8 and is dropped below.
        float seconds = (SystemClock.elapsedRealtime() - mStart) / 1000f;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop throws when nothing usable was recorded, so such a take is discarded like a
            // cancel.
            cancel = true;
        }
        mRecorder.release();
        mRecorder = null;
        if (cancel || seconds < 1) {
            mFile.delete();
            return;
        }
        if (mCallBack != null) {
            mCallBack.onFinish(seconds, mFile.getAbsolutePath());
        }
    }
}
