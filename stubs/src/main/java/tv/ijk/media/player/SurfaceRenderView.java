/*
 * Stand-in for tv.ijk.media.player.SurfaceRenderView (the vendor's modified ijkplayer): a
 * SurfaceView that reports its surface to the render callbacks and binds its holder to a player.
 */
package tv.ijk.media.player;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

public class SurfaceRenderView extends SurfaceView implements IRenderView, SurfaceHolder.Callback {
    private final CopyOnWriteArrayList<IRenderCallback> mCallbacks = new CopyOnWriteArrayList<>();
    private SurfaceHolder mSurfaceHolder;
    private int mWidth, mHeight;
    private int mVideoWidth, mVideoHeight, mRotation, mAspectRatio;

    private final ISurfaceHolder mHolder = new ISurfaceHolder() {
        @Override
        public void bindToMediaPlayer(IMediaPlayer mp) {
            if (mp != null) mp.setDisplay(mSurfaceHolder);
        }

        @Override
        public IRenderView getRenderView() {
            return SurfaceRenderView.this;
        }
    };

    public SurfaceRenderView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        getHolder().setFixedSize(videoWidth, videoHeight);
        requestLayout();
    }

    /** A SurfaceView can't be turned: only the measure takes the rotation. */
    @Override
    public void setVideoRotation(int degree) {
        mRotation = degree;
        requestLayout();
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = Measure.measure(widthMeasureSpec, heightMeasureSpec, mVideoWidth, mVideoHeight, mRotation, mAspectRatio);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    public void addRenderCallback(IRenderCallback callback) {
        mCallbacks.add(callback);
        if (mSurfaceHolder != null) callback.onSurfaceCreated(mHolder, mWidth, mHeight);
    }

    @Override
    public void removeRenderCallback(IRenderCallback callback) {
        mCallbacks.remove(callback);
    }

    @Override
    public void release() {
        mCallbacks.clear();
        getHolder().removeCallback(this);
        mSurfaceHolder = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        for (IRenderCallback callback : mCallbacks) callback.onSurfaceCreated(mHolder, mWidth, mHeight);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        mSurfaceHolder = holder;
        mWidth = width;
        mHeight = height;
        for (IRenderCallback callback : mCallbacks) callback.onSurfaceChanged(mHolder, format, width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        for (IRenderCallback callback : mCallbacks) callback.onSurfaceDestroyed(mHolder);
        mSurfaceHolder = null;
    }
}
