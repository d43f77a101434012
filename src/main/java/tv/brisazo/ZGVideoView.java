/*
 * Video host view that keeps a black renderContainer holding a render view (a TextureRenderView by
 * default) and the controller, and moves that container between itself and an outside mediaScreen.
 * When the render view's surface is created, the render callback binds that surface to the
 * ZGMediaPlayer's underlying player. changeMediaPlayer shows the last frame on backView, tears
 * down and rebuilds the container, puts the controller back and shows the new player. initView
 * must run before setController, changeMediaPlayer's re-add or the switch methods, since they all
 * use renderContainer.
 */
package tv.brisazo;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.util.Locale;

import tv.ijk.media.player.IRenderView;
import tv.ijk.media.player.SurfaceRenderView;
import tv.ijk.media.player.TextureRenderView;

/**
 * 播放器核心代码
 */
public class ZGVideoView extends FrameLayout {
    public String logTag = "ZGVideoView";

    //播放状态
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 5;

    // 渲染类型：Surface、Texture
    public static final int RENDER_NONE = 0;
    public static final int RENDER_SURFACE_VIEW = 1;
    public static final int RENDER_TEXTURE_VIEW = 2;

    // 长宽比类型
    public static final int[] ASPECT_RATIOS = {0, 1, 2, 3, 4, 5};

    public Context context;
    public FrameLayout renderContainer; //包含渲染以及控制器
    public ImageView backView; //最后一帧视图
    public FrameLayout mediaScreen; //全屏视图代理

    //是否播放窗口，当切换播放源和rebuild时释放
    public boolean showing;

    public IRenderView renderView;
    /**
     * getScreenShot and getLastFrame read a frame only from a TextureRenderView; with a surface
     * render view getScreenShot returns null and getLastFrame leaves the back view as it was.
     */
    public int renderType = RENDER_TEXTURE_VIEW;

    /**
     * Set in onSurfaceCreated and used by attachMediaPlayer to bind the player. releaseView and
     * resetView do not clear it.
     */
    public IRenderView.ISurfaceHolder surfaceHolder = null;

    public ZGMediaPlayer mediaPlayer = null;
    public ZGVideoPlayerController controller = null;

    public IRenderView.IRenderCallback renderCallback;

    public boolean released = false;
    /**
     * True while renderContainer sits inside this view, false while it sits inside mediaScreen.
     * The switch methods and showMediaPlayer rely on it to remove the container from the right
     * parent.
     */
    public boolean inNormalScreen = false;

    public ZGVideoView(Context context) {
        super(context);
        init(context);
    }

    public ZGVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Only stores the context; no child views exist until initView runs.
     */
    private void init(Context context) {
        ZGUtil.log(0, logTag, "ZGView Create");
        this.context = context;
    }

    //全部重新创建
    public void initView() {
        ZGUtil.log(0, logTag, "ZGView Init");
        // The container is built first because setRenderView adds into it. The callback is built
        // before the render view because setRenderView registers it.
        createRenderContainer();
        createRenderCallback();
        createRenderView();

        // Lets the next showMediaPlayer call place the container.
        showing = false;

        requestLayout();
        invalidate();
    }

    //更改播放源：重置ZGView需重新绑定播放器
    public void changeMediaPlayer(ZGMediaPlayer player) {
        // The frame is grabbed before releaseView, because getLastFrame can only read from a live
        // TextureRenderView. The visible back view covers the gap while the render view is
        // rebuilt.
        getLastFrame();
        setBackViewVisible(true);
        releaseView();
        initView();
        // releaseView took the controller out of the old container, so it is re-added to the new
        // one.
        if (controller != null)
            renderContainer.addView(controller, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setMediaPlayer(player);
        showMediaPlayer();
    }

    public void showMediaPlayer() {
        if (mediaPlayer == null || showing)
            return;

        ZGUtil.log(1, logTag, "showMediaPlayer");
        // Clears any display the player already holds; the new surface binds through
        // onSurfaceCreated.
        if (!mediaPlayer.isIdle())
            mediaPlayer.clearDisplay();
        if (renderView == null)
            return;

        // initView leaves inNormalScreen true, so after a rebuild the container goes back into
        // this view unless the flag has changed since.
        showing = true;
        if (inNormalScreen)
            switchToNormalScreen();
        else
            switchToMediaScreen();
    }

    public void getLastFrame() {
        if (backView == null)
            return;

        // Only a TextureRenderView can return its current frame as a bitmap.
        if (showing && renderView instanceof TextureRenderView) {
            TextureRenderView trv = (TextureRenderView) renderView;
            backView.setImageBitmap(trv.getBitmap());
        }
    }

    public void setMediaScreen(FrameLayout screen) {
        if (screen == null)
            return;

        // Detaches the container from the old screen only; it reaches the new screen when
        // switchToMediaScreen runs.
        if (mediaScreen != null)
            mediaScreen.removeView(renderContainer);

        mediaScreen = screen;
    }

    private void createRenderCallback() {
        renderCallback = new IRenderView.IRenderCallback() {
            @Override
            public void onSurfaceChanged(@NonNull IRenderView.ISurfaceHolder holder, int format, int w, int h) {
                // Events from a render view that has since been replaced are ignored.
                if (holder.getRenderView() != renderView) {
                    ZGUtil.log(3, logTag, "onSurfaceChanged: unmatched render callback\n");
                    return;
                }
            }

            @Override
            public void onSurfaceCreated(@NonNull IRenderView.ISurfaceHolder holder, int width, int height) {
                if (holder.getRenderView() != renderView) {
                    ZGUtil.log(3, logTag, "onSurfaceCreated: unmatched render callback\n");
                    return;
                }

                if (surfaceHolder != holder) {
                    surfaceHolder = holder;
                    ZGUtil.log(1, logTag, "onSurfaceCreated: holder changed\n");
                }

                // Binding happens on each surface creation, so a surface recreated after a rebuild
                // gets the player again.
                attachMediaPlayer();
            }

            @Override
            public void onSurfaceDestroyed(@NonNull IRenderView.ISurfaceHolder holder) {
            }
        };
    }

    private void createRenderContainer() {
        renderContainer = new FrameLayout(context);
        // The opaque black shows around video that does not fill the container.
        renderContainer.setBackgroundColor(0xFF000000);
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(renderContainer, fl);
        // A fresh container is always a child of this view, so the flag is reset with it.
        inNormalScreen = true;
    }

    private void createRenderView() {
        IRenderView renderView = null;
        switch (this.renderType) {
            // RENDER_NONE passes null to setRenderView, which removes the old view and leaves
            // none. An unknown type logs and returns, keeping the current view.
            case RENDER_NONE:
                break;
            case RENDER_SURFACE_VIEW:
                renderView = new SurfaceRenderView(getContext());
                break;
            case RENDER_TEXTURE_VIEW:
                renderView = new TextureRenderView(getContext());
                break;
            default:
                ZGUtil.log(3, logTag, String.format(Locale.getDefault(), "invalid render %d\n", renderType));
                return;
        }

        setRenderView(renderView);

    }

    private void setRenderView(IRenderView render) {
        // The old view's callback is unregistered before the view is dropped, so it no longer
        // reaches this object.
        if (this.renderView != null) {
            View oldRenderView = this.renderView.getView();

            this.renderView.removeRenderCallback(renderCallback);
            this.renderView = null;
            if (renderContainer != null)
                renderContainer.removeView(oldRenderView);
        }

        if (render == null)
            return;

        this.renderView = render;

        if (renderContainer != null) {
            View renderUIView = this.renderView.getView();
            // The view is centered and wraps its content, so its own size, set through
            // setVideoSize and setAspectRatio, decides the video area.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            renderUIView.setLayoutParams(lp);
            renderContainer.addView(renderUIView);
        }

        this.renderView.addRenderCallback(renderCallback);

    }

    /**
     * Removes the container from whichever parent inNormalScreen names. If that parent was
     * mediaScreen, the reference is dropped, so setMediaScreen must run again before
     * switchToMediaScreen can work.
     */
    private void releaseView() {
        ZGUtil.log(0, logTag, "ZGView Release");

        if (renderContainer != null) {
            if (renderView != null) {
                renderContainer.removeView(renderView.getView());
                renderView.release();
                renderView = null;
            }

            if (controller != null)
                renderContainer.removeView(controller);

            if (inNormalScreen)
                removeView(renderContainer);
            else if (mediaScreen != null) {
                mediaScreen.removeView(renderContainer);
                mediaScreen = null;
            }

            renderContainer = null;
        }

        // initView builds a new callback.
        renderCallback = null;
    }

    public void setVideoRotation(int degree) {
        ZGUtil.log(1, logTag, "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + degree);
        if (renderView != null)
            renderView.setVideoRotation(degree);
    }

    public void onVideoSizeChanged(int width, int height, int sar_num, int sar_den) {
        // A size with a zero width or height is ignored.
        if (width != 0 && height != 0) {
            if (renderView != null) {
                renderView.setVideoSize(width, height);
                requestLayout();
            }
        }
    }

    private void attachMediaPlayer() {
        if (mediaPlayer == null)
            return;

        // With no surface yet, the player's display is cleared. Binding happens later, when
        // onSurfaceCreated runs.
        if (surfaceHolder == null) {
            mediaPlayer.clearDisplay();
        } else {
            // Binding needs an underlying player that has left the idle state.
            if (mediaPlayer.getMediaPlayer() != null && !mediaPlayer.isIdle()) {
                surfaceHolder.bindToMediaPlayer(mediaPlayer.getMediaPlayer());
                ZGUtil.log(1, logTag, "bindToMediaPlayer\n");
            }
        }
    }

    public void switchToNormalScreen() {
        ZGUtil.log(0, logTag, "enterNormalScreen");

        if (inNormalScreen) {
            // The container is removed and re-added even when it is already here.
            this.removeView(renderContainer);
            ZGUtil.log(0, logTag, "removeView From NormalScreen");
        }

        if (mediaScreen != null && !inNormalScreen)
            mediaScreen.removeView(renderContainer);

        // With no layout params, FrameLayout's defaults apply and the container fills this view.
        this.addView(renderContainer);
        inNormalScreen = true;
        ZGUtil.log(0, logTag, "addView To NormalScreen");

        if (controller != null)
            controller.setScreenMode(10);
    }

    public void switchToMediaScreen() {
        ZGUtil.log(0, logTag, "enterNormalScreen");

        // Without a media screen, the container stays where it is and the controller's screen mode
        // is not changed.
        if (mediaScreen == null)
            return;

        if (inNormalScreen)
            this.removeView(renderContainer);
        else
            mediaScreen.removeView(renderContainer);

        mediaScreen.addView(renderContainer);
        inNormalScreen = false;

        if (controller != null)
            controller.setScreenMode(11);
    }

    public void setController(ZGVideoPlayerController controller) {
        if (controller == null)
            return;

        // renderContainer must already exist, so initView has to run first.
        renderContainer.removeView(this.controller);

        this.controller = controller;
        // onAttached runs before the view and player references are handed over, so it cannot rely
        // on them.
        controller.onAttached();
        controller.setZGVideoView(this);
        controller.setScreenMode(10);

        if (mediaPlayer != null)
            controller.setZGMediaPlayer(mediaPlayer);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        renderContainer.addView(controller, lp);
    }

    public ZGVideoPlayerController getPlayerController() {
        return this.controller;
    }

   public Bitmap getScreenShot() {
        // Returns null while not showing or when a surface render view is in use.
        if (!showing || !(renderView instanceof TextureRenderView)) {
            return null;
        }

        return ((TextureRenderView) renderView).getBitmap();
    }

    /**
     * Compares by identity, and returns false when no player is set.
     */
    public boolean isCurrentPlayer(ZGMediaPlayer player) {
        if (mediaPlayer == null)
            return false;
        else
            return mediaPlayer == player;
    }

    /**
     * Values not in ASPECT_RATIOS, which holds 0 to 5, are ignored silently.
     */
    public void setAspectRatio(int aspectRatio) {
        boolean match = false;
        for (int valid : ASPECT_RATIOS) {
            if (valid == aspectRatio) {
                match = true;
                break;
            }
        }
        if (!match)
            return;

        if (renderView != null)
            renderView.setAspectRatio(aspectRatio);
    }

    public void setBackView(ImageView view) {
        this.backView = view;
        // The view must not be null. It starts hidden, and changeMediaPlayer shows it to cover the
        // rebuild.
        this.backView.setVisibility(View.INVISIBLE);
    }

    public void setMediaPlayer(ZGMediaPlayer player) {
        if (player == null)
            return;

        this.mediaPlayer = player;
        // The container is taken out of both possible parents and showing is cleared, so it stays
        // off screen until showMediaPlayer places it again.
        showing = false;

        if (renderContainer != null) {
            this.removeView(renderContainer);

            if (mediaScreen != null)
                mediaScreen.removeView(renderContainer);
        }

        if (controller != null)
            controller.setZGMediaPlayer(mediaPlayer);
    }


    public void setBackViewVisible(boolean visible) {
        if (backView == null)
            return;

        int state = visible ? View.VISIBLE : View.INVISIBLE;
        backView.setVisibility(state);
    }

    public ZGMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Replaces only the render view and its callback inside the existing container; the controller
     * and container stay in place.
     */
    public void resetView() {
        if (renderContainer != null && renderView != null) {
            renderContainer.removeView(renderView.getView());
            renderView.release();
            renderView = null;
        }
        renderCallback = null;
        createRenderCallback();
        createRenderView();
    }
}
