/*
 * Stand-in for tv.ijk.media.player.TextureRenderView (the vendor's modified ijkplayer): a
 * TextureView that reports its SurfaceTexture to the render callbacks and binds it to a player.
 */
package tv.ijk.media.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

public class TextureRenderView extends TextureView implements IRenderView, TextureView.SurfaceTextureListener {
    private final CopyOnWriteArrayList<IRenderCallback> mCallbacks = new CopyOnWriteArrayList<>();
    private SurfaceTexture mSurfaceTexture;
    private int mWidth, mHeight;
    private int mVideoWidth, mVideoHeight, mRotation, mAspectRatio;

    private final ISurfaceHolder mHolder = new ISurfaceHolder() {
        @Override
        public void bindToMediaPlayer(IMediaPlayer mp) {
            if (mp == null) return;
            if (mp instanceof TextureMediaPlayer) ((TextureMediaPlayer) mp).setSurfaceTexture(mSurfaceTexture);
            else mp.setSurface(mSurfaceTexture == null ? null : new Surface(mSurfaceTexture));
        }

        @Override
        public IRenderView getRenderView() {
            return TextureRenderView.this;
        }
    };

    public TextureRenderView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        requestLayout();
    }

    @Override
    public void setVideoRotation(int degree) {
        mRotation = degree;
        setRotation(degree);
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
        if (mSurfaceTexture != null) callback.onSurfaceCreated(mHolder, mWidth, mHeight);
    }

    @Override
    public void removeRenderCallback(IRenderCallback callback) {
        mCallbacks.remove(callback);
    }

    @Override
    public void release() {
        mCallbacks.clear();
        mSurfaceTexture = null;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mSurfaceTexture = surface;
        mWidth = width;
        mHeight = height;
        for (IRenderCallback callback : mCallbacks) callback.onSurfaceCreated(mHolder, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        mWidth = width;
        mHeight = height;
        for (IRenderCallback callback : mCallbacks) callback.onSurfaceChanged(mHolder, 0, width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        for (IRenderCallback callback : mCallbacks) callback.onSurfaceDestroyed(mHolder);
        mSurfaceTexture = null;
        // Returning true tells the TextureView to release the SurfaceTexture after this returns,
        // even when a TextureMediaPlayer still holds it; ijkplayer's view can return false to keep
        // the texture for a new view.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
