/*
 * Builds its own preview surface, result views and four-button bar in code, then runs a small
 * state machine. In preview, a tap on the capture button takes a JPEG, and a long press records an
 * MP4 until release or the time limit. Either result is saved at once and shown with only the
 * retake and confirm buttons. mType and the file fields carry the pending result from that save to
 * the button that settles it. The camera can draw only when openCamera has run and the surface
 * exists, so startPreviewCallback checks both and is called from each side.
 */
package com.pelvavex.live.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pelvavex.live.cameraview.listener.ClickListener;
import com.pelvavex.live.cameraview.listener.FlowCameraListener;
import com.pelvavex.live.cameraview.view.CameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Collections;

/**
 * 拍照/录像视图：轻触拍照，长按录像（松手或到最长时间结束），预览后“确定”交给 FlowCameraListener，“重拍”丢弃。
 * Works on the platform camera (android.hardware.Camera, MediaRecorder), opened while the bound
 * lifecycle is resumed. Photos and videos are written to the app's DCIM folder.
 */
public class CustomCameraView extends FrameLayout implements CameraView, SurfaceHolder.Callback {

    /**
     * Values for setCaptureMode. takePicture refuses in ONLY_RECORDER and startRecord refuses in
     * ONLY_CAPTURE, while BOTH allows both gestures.
     */
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    /**
     * What the pending result is: TYPE_DEFAULT while previewing, PICTURE or VIDEO once a file is
     * saved, and back to DEFAULT after reset or confirm. Focusing and surface recreation act only
     * in DEFAULT.
     */
    public static final int TYPE_PICTURE = 0x001;
    public static final int TYPE_VIDEO = 0x002;
    public static final int TYPE_DEFAULT = 0x004;

    /**
     * Codes handed to FlowCameraListener.onError: opening or previewing the camera, taking or
     * saving a photo, and recording.
     */
    public static final int ERROR_CAMERA = 1;
    public static final int ERROR_CAPTURE = 2;
    public static final int ERROR_RECORD = 3;

    public SurfaceView mPreview;
    public ImageView mPhoto;
    public VideoView mVideo;
    public TextView mTip;
    public TextView mBtnLeft, mBtnCapture, mBtnCancel, mBtnConfirm;

    /**
     * Non-null only between a successful openCamera and closeCamera. mRecorder is non-null only
     * while a recording runs, and that blocks photos, focusing and a second recording.
     */
    public Camera mCamera;
    public MediaRecorder mRecorder;
    /**
     * Kept open so its file descriptor stays valid for MediaRecorder; releaseRecorder closes it.
     */
    public RandomAccessFile mVideoOut;
    /**
     * Set by the surface callbacks; the preview can start only while the holder's surface exists.
     */
    public boolean mSurfaceReady;
    public int mCaptureMode = BUTTON_STATE_BOTH;
    /**
     * Longest recording in seconds before mStopRecord ends it.
     */
    public int mRecordVideoMaxTime = 10;
    public int mType = TYPE_DEFAULT;
    public File mPhotoFile, mVideoFile;
    public FlowCameraListener mFlowCameraListener;
    public ClickListener mLeftClickListener;

    /**
     * Posted when a recording starts and removed by stopRecord and releaseRecorder, so an old
     * timer cannot stop a later recording.
     */
    private final Runnable mStopRecord = new Runnable() {
        @Override
        public void run() {
            stopRecord();
        }
    };

    public CustomCameraView(Context context) {
        this(context, null);
    }

    public CustomCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mPreview = new SurfaceView(context);
        mPreview.getHolder().addCallback(this);
        mPreview.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a touch-down asks for focus. The gesture is consumed only when focusing was
                // actually started.
                return event.getAction() == MotionEvent.ACTION_DOWN && handlerFoucs(event.getX(), event.getY());
            }
        });
        // Children stack in add order: preview at the bottom, then video, photo, tip and button
        // bar. The photo therefore covers the video view until playback is prepared.
        addView(mPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mVideo = new VideoView(context);
        mVideo.setVisibility(GONE);
        addView(mVideo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mPhoto = new ImageView(context);
        mPhoto.setVisibility(GONE);
        addView(mPhoto, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTip = label("");
        LayoutParams tipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The bar is 100dp tall with a 20dp bottom margin, so it reaches 120dp; a 130dp margin
        // places the tip 10dp above it.
        tipParams.bottomMargin = dp(130);
        addView(mTip, tipParams);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        mBtnLeft = label("返回");
        mBtnCapture = label("拍摄");
        mBtnCapture.setBackgroundColor(0x66FFFFFF);
        mBtnCancel = label("重拍");
        mBtnConfirm = label("确定");
        for (TextView button : new TextView[]{mBtnLeft, mBtnCapture, mBtnCancel, mBtnConfirm}) {
            button.setPadding(dp(20), dp(20), dp(20), dp(20));
            // Width 0 with weight 1 splits the bar evenly among the visible buttons. Buttons set
            // to GONE give their share to the rest.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            bar.addView(button, lp);
        }
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(100), Gravity.BOTTOM);
        barParams.bottomMargin = dp(20);
        addView(bar, barParams);

        mBtnLeft.setOnClickListener(v -> {
            if (mLeftClickListener != null) mLeftClickListener.onClick();
        });
        mBtnCapture.setOnClickListener(v -> takePicture());
        // Returning startRecord's true consumes the long press, so lifting the finger afterwards
        // does not also fire the click and take a picture.
        mBtnCapture.setOnLongClickListener(v -> startRecord());
        mBtnCapture.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            // Returns false so the button still sees the event and can report clicks and long
            // clicks. A release or cancel ends a running recording.
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mRecorder != null) stopRecord();
            return false;
        });
        mBtnCancel.setOnClickListener(v -> resetState(mType));
        mBtnConfirm.setOnClickListener(v -> confirmState(mType));
        // Hides the result controls and sets the tip for the default BUTTON_STATE_BOTH.
        showPreviewState();
    }

    private TextView label(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel. At density 2.75, dp(20) is 55 + 0.5, truncated to 55, and
        // dp(130) is 357.5 + 0.5 = 358.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Opens the camera when the owner resumes and lets it go when it pauses. */
    public void setBindToLifecycle(LifecycleOwner owner) {
        // Each call adds another observer. A repeated ON_RESUME does nothing while a camera is
        // held.
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) openCamera();
                else if (event == Lifecycle.Event.ON_PAUSE) closeCamera();
            }
        });
    }

    /** BUTTON_STATE_ONLY_CAPTURE, BUTTON_STATE_ONLY_RECORDER or BUTTON_STATE_BOTH. */
    public void setCaptureMode(int captureMode) {
        mCaptureMode = captureMode;
        // Also rewrites the tip, which is why showPreviewState calls this to restore the hint
        // after a result or a too-short recording.
        setTip(captureMode == BUTTON_STATE_ONLY_CAPTURE ? "轻触拍照"
                : captureMode == BUTTON_STATE_ONLY_RECORDER ? "长按摄像" : "轻触拍照，长按摄像");
    }

    public void setRecordVideoMaxTime(int seconds) {
        mRecordVideoMaxTime = seconds;
    }

    public void setFlowCameraListener(FlowCameraListener listener) {
        mFlowCameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        mLeftClickListener = listener;
    }

    public void openCamera() {
        // Calling this again while a camera is held does nothing.
        if (mCamera != null) return;
        try {
            // Opens camera id 0. open throws a RuntimeException when the camera is busy or access
            // is refused; the field is reset so a later resume can try again.
            mCamera = Camera.open(0);
            // Does nothing until the surface exists; surfaceCreated then starts the preview.
            startPreviewCallback();
        } catch (RuntimeException e) {
            mCamera = null;
            error(ERROR_CAMERA, "无法打开相机", e);
        }
    }

    public void closeCamera() {
        // A running recording is stopped and released first, which relocks the camera before it is
        // released.
        if (mRecorder != null) releaseRecorder(true);
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void takePicture() {
        // No photo while no camera is open, while recording, or in record-only mode.
        if (mCamera == null || mRecorder != null || mCaptureMode == BUTTON_STATE_ONLY_RECORDER) return;
        try {
            // Only the JPEG callback is given; the shutter and raw callbacks are null. The camera
            // stops its preview after a picture, and reset or confirm starts it again.
            mCamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    savePicture(data);
                }
            });
        } catch (RuntimeException e) {
            error(ERROR_CAPTURE, "拍照失败", e);
        }
    }

    /** Writes the camera's JPEG; a camera that gave no bytes leaves a black frame of the view's size. */
    private void savePicture(byte[] data) {
        File file = newFile("IMG_", ".jpg");
        // Decoding only checks that the bytes form an image. A good JPEG is written unchanged, not
        // re-encoded.
        Bitmap bitmap = data == null || data.length == 0 ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (bitmap != null) {
                out.write(data);
            } else {
                // Math.max keeps the size at least 1x1 when the view is not laid out yet, since a
                // zero-size bitmap cannot be created.
                bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.BLACK);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException e) {
            error(ERROR_CAPTURE, "照片保存失败", e);
            // On a write failure the view stays in preview and no pending photo is recorded.
            return;
        }
        mPhotoFile = file;
        mType = TYPE_PICTURE;
        // The result stays on screen, fitted whole, until the user picks retake or confirm.
        showPicture(bitmap, true);
        showConfirmState();
    }

    private boolean startRecord() {
        // Returning false leaves the long press unconsumed, so the release then counts as a normal
        // click.
        if (mCamera == null || mRecorder != null || mCaptureMode == BUTTON_STATE_ONLY_CAPTURE) return false;
        File file = newFile("VID_", ".mp4");
        try {
            // MediaRecorder needs the camera unlocked to take it over; releaseRecorder locks it
            // back.
            mCamera.unlock();
            mRecorder = new MediaRecorder();
            mRecorder.setCamera(mCamera);
            mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            // 3 * 1024 * 1024 = 3,145,728 bits per second.
            mRecorder.setVideoEncodingBitRate(3 * 1024 * 1024);
            // Rotates the saved video by 90 degrees to match the portrait preview set in
            // startPreviewCallback.
            mRecorder.setOrientationHint(90);
            // Skipped when the surface is gone; the recorder then runs without a preview display.
            if (mSurfaceReady) mRecorder.setPreviewDisplay(mPreview.getHolder().getSurface());
            mVideoOut = new RandomAccessFile(file, "rw");
            // The recorder writes through the open descriptor of the random-access file.
            mRecorder.setOutputFile(mVideoOut.getFD());
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            // Tears down the recorder state, then removes the file that received nothing usable.
            releaseRecorder(true);
            file.delete();
            error(ERROR_RECORD, "录像失败", e);
            // Still returns true, so the long press is consumed even though nothing is recording.
            return true;
        }
        mVideoFile = file;
        setTip("录制中，松开结束");
        // The L keeps the delay in long arithmetic; 10 seconds becomes 10,000 ms.
        postDelayed(mStopRecord, mRecordVideoMaxTime * 1000L);
        return true;
    }

    private void stopRecord() {
        if (mRecorder == null) return;
        // Cancels the time limit so a release does not cause a second stop. The timer itself
        // reaches this point when the user keeps holding.
        removeCallbacks(mStopRecord);
        boolean recorded = true;
        try {
            // MediaRecorder.stop throws when no valid data was recorded, as after a very short
            // press.
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stopped before any frame was written
            recorded = false;
        }
        // Passes false because stop already ran above.
        releaseRecorder(false);
        if (!recorded) {
            // Nothing usable was written, so the file is removed and the view stays in preview
            // with a hint.
            mVideoFile.delete();
            showPreviewState();
            setTip("录制时间过短");
            return;
        }
        mType = TYPE_VIDEO;
        Bitmap firstFrame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mVideoFile.getAbsolutePath());
            // With no time given, the retriever picks a representative frame. Any failure leaves
            // the frame null, and playback goes ahead without a cover.
            firstFrame = retriever.getFrameAtTime();
        } catch (RuntimeException ignored) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        playVideo(firstFrame, mVideoFile.getAbsolutePath());
        showConfirmState();
    }

    private void releaseRecorder(boolean stop) {
        // Also removes the time limit, so a recording cut short by an error or by closeCamera does
        // not leave the timer pending.
        removeCallbacks(mStopRecord);
        // Errors from stop are ignored here; the recorder is released either way.
        if (stop) {
            try {
                mRecorder.stop();
            } catch (RuntimeException ignored) {
            }
        }
        mRecorder.release();
        mRecorder = null;
        try {
            // mVideoOut is null when the file was never opened; that NullPointerException is
            // swallowed.
            mVideoOut.close();
        } catch (IOException | NullPointerException ignored) {
        }
        mVideoOut = null;
        // Takes the camera back from the recorder so the app can use it again.
        if (mCamera != null) mCamera.lock();
    }

    private File newFile(String prefix, String suffix) {
        // Uses the app-specific DCIM folder on external storage, falling back to internal files
        // when that folder is unavailable.
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM);
        if (dir == null) dir = getContext().getFilesDir();
        dir.mkdirs();
        // Names each file by the current time in milliseconds between the prefix and suffix, for
        // example IMG_ plus the time plus .jpg.
        return new File(dir, prefix + System.currentTimeMillis() + suffix);
    }

    private void error(int code, String message, Throwable cause) {
        // Errors are dropped silently when no listener is set.
        if (mFlowCameraListener != null) mFlowCameraListener.onError(code, message, cause);
    }

    private void showPreviewState() {
        mPhoto.setVisibility(GONE);
        mBtnLeft.setVisibility(VISIBLE);
        mBtnCapture.setVisibility(VISIBLE);
        mBtnCancel.setVisibility(GONE);
        mBtnConfirm.setVisibility(GONE);
        // Restores the tip text for the current mode.
        setCaptureMode(mCaptureMode);
    }

    private void showConfirmState() {
        setTip("");
        mBtnLeft.setVisibility(GONE);
        mBtnCapture.setVisibility(GONE);
        mBtnCancel.setVisibility(VISIBLE);
        mBtnConfirm.setVisibility(VISIBLE);
    }

    /** 重拍：丢弃这次的照片或视频，回到预览 */
    @Override
    public void resetState(int type) {
        if (type == TYPE_VIDEO) {
            // Playback is stopped before the video file is deleted.
            stopVideo();
            if (mVideoFile != null) mVideoFile.delete();
            mVideoFile = null;
        } else if (type == TYPE_PICTURE) {
            if (mPhotoFile != null) mPhotoFile.delete();
            mPhotoFile = null;
        }
        mType = TYPE_DEFAULT;
        showPreviewState();
        // Restarts the preview that taking the picture left stopped.
        startPreviewCallback();
    }

    /** 确定：把照片或视频交给监听，回到预览 */
    @Override
    public void confirmState(int type) {
        // Copies the files before clearing the fields, so the listener gets them after the view is
        // already back in preview.
        File photo = mPhotoFile, video = mVideoFile;
        if (type == TYPE_VIDEO) stopVideo();
        mPhotoFile = mVideoFile = null;
        mType = TYPE_DEFAULT;
        showPreviewState();
        startPreviewCallback();
        // A file is handed over only for the matching type and only when it exists. With no
        // listener set, it stays on disk with no field pointing to it.
        if (mFlowCameraListener == null) return;
        if (type == TYPE_PICTURE && photo != null) mFlowCameraListener.captureSuccess(photo);
        else if (type == TYPE_VIDEO && video != null) mFlowCameraListener.recordSuccess(video);
    }

    /** Shows the first frame and plays the video over and over until stopVideo. */
    @Override
    public void playVideo(Bitmap bitmap, String url) {
        // The frame covers the video view until the player is prepared, so the screen is not blank
        // meanwhile.
        if (bitmap != null) showPicture(bitmap, true);
        mVideo.setVisibility(VISIBLE);
        mVideo.setOnPreparedListener(mp -> {
            // Loops until stopVideo, and hides the cover frame once playback can start.
            mp.setLooping(true);
            mPhoto.setVisibility(GONE);
        });
        mVideo.setVideoPath(url);
        mVideo.start();
    }

    /** isERA: shown whole (fit) rather than filling the view. */
    @Override
    public void showPicture(Bitmap bitmap, boolean isERA) {
        // FIT_CENTER shows the whole image letterboxed; CENTER_CROP fills the view and cuts off
        // the edges.
        mPhoto.setScaleType(isERA ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        mPhoto.setImageBitmap(bitmap);
        mPhoto.setVisibility(VISIBLE);
    }

    @Override
    public void startPreviewCallback() {
        // Needs both an open camera and a live surface. Whichever of openCamera and surfaceCreated
        // comes last starts the preview.
        if (mCamera == null || !mSurfaceReady) return;
        try {
            mCamera.setPreviewDisplay(mPreview.getHolder());
            // Rotates the preview 90 degrees clockwise for a portrait view.
            mCamera.setDisplayOrientation(90);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            error(ERROR_CAMERA, "相机预览失败", e);
        }
    }

    @Override
    public void setTip(String tip) {
        mTip.setText(tip);
    }

    @Override
    public void stopVideo() {
        mVideo.stopPlayback();
        mVideo.setVisibility(GONE);
    }

    /** Focuses on the touched point where the camera can; false when it can't focus now. */
    @Override
    public boolean handlerFoucs(float x, float y) {
        // Focuses only while previewing with a laid-out view; the size check also avoids dividing
        // by zero below.
        if (mCamera == null || mRecorder != null || mType != TYPE_DEFAULT || getWidth() == 0 || getHeight() == 0) return false;
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0) {
                // Maps the touch into the camera's -1000..1000 area grid with the axes swapped for
                // the 90-degree display. On a 1080x1920 view, a tap at (270, 480) gives cx =
                // 480/1920*2000-1000 = -500 and cy = 1000-270/1080*2000 = 500.
                int cx = (int) (y / getHeight() * 2000 - 1000), cy = (int) (1000 - x / getWidth() * 2000);
                // Builds a 200x200 square around that point, clamped at the edges. For the tap
                // above it is (-600, 400)-(-400, 600); a tap at y = 0 gives cx = -1000, and the
                // left edge is held at -1000.
                Rect rect = new Rect(Math.max(-1000, cx - 100), Math.max(-1000, cy - 100), Math.min(1000, cx + 100), Math.min(1000, cy + 100));
                // One area with the highest weight, 1000.
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(rect, 1000)));
                mCamera.setParameters(parameters);
            }
            // Cancels any running focus first, then starts a new one with no callback. Cameras
            // without focus areas still refocus.
            mCamera.cancelAutoFocus();
            mCamera.autoFocus(null);
            return true;
        } catch (RuntimeException e) {
            // Cameras that reject the parameters or cannot autofocus throw; the tap is then not
            // consumed.
            return false;
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        mSurfaceReady = true;
        // Starts the preview only in DEFAULT; with a result on screen, the preview waits for reset
        // or confirm.
        if (mType == TYPE_DEFAULT) startPreviewCallback();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        mSurfaceReady = false;
        // The display surface is gone, so the camera must stop drawing into it.
        if (mCamera != null) mCamera.stopPreview();
    }
}
