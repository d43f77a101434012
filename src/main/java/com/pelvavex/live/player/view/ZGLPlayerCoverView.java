/*
 * Extends the player controller with an audio background image placed beneath its children, and
 * with a title bar and back button inflated into the inherited info cover container. Back taps go
 * to the click listener only when it implements this class's IPlayerCoverViewClickListener; every
 * other tap goes to the controller. For local files, setLocal makes the PULL error text be
 * replaced after the controller has set its own.
 */
package com.pelvavex.live.player.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.pelvavex.live.player.R;
import com.pelvavex.live.player.util.ZGLVideoPlayerController;

/**
 * ZGLVideoPlayerView 的封面：ZGLVideoPlayerController 的加载、错误、进度、倍速，
 * 另加返回键、标题和音频背景图
 */
public class ZGLPlayerCoverView extends ZGLVideoPlayerController {

    public ImageView mIvBack;
    public TextView mTvTitle;
    public ImageView mIvMp3Bg;
    public boolean mIsLocal;

    public ZGLPlayerCoverView(Context context) {
        super(context);
        // initCover runs after super in every constructor because it adds to mContainerInfoCover,
        // which the controller's constructor has to have created.
        initCover();
    }

    public ZGLPlayerCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCover();
    }

    public ZGLPlayerCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCover();
    }

    private void initCover() {
        // the audio background lies under everything else of the cover
        mIvMp3Bg = new ImageView(getContext());
        mIvMp3Bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mIvMp3Bg.setVisibility(GONE);
        addView(mIvMp3Bg, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // the title bar shows and hides with the info cover
        View title = LayoutInflater.from(getContext()).inflate(R.layout.zgp_view_cover_title, mContainerInfoCover, false);
        mContainerInfoCover.addView(title);
        mIvBack = title.findViewById(R.id.iv_back);
        mTvTitle = title.findViewById(R.id.tv_title);
        // The back view uses this view as its listener, so its taps come to onClick below.
        mIvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // A listener typed only as the controller's interface gets no back callback, but the
            // tap is still consumed and not passed to super.
            if (mClickListener instanceof IPlayerCoverViewClickListener) {
                ((IPlayerCoverViewClickListener) mClickListener).onBack();
            }
            return;
        }
        super.onClick(v);
    }

    /** A local file's failure reads as an unplayable file, not as a network failure. */
    public void setLocal(boolean local) {
        mIsLocal = local;
    }

    @Override
    public void showErrorCover(boolean show, ZGLEnumCoverError error) {
        super.showErrorCover(show, error);
        // This runs after super so the local text replaces the controller's; setLocal has to come
        // before the error is shown, because a later call changes nothing already on screen.
        if (show && mIsLocal && error == ZGLEnumCoverError.PULL) {
            mTvErrorDesc.setText(R.string.zgl_player_error_local);
        }
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public View getIvBack() {
        return mIvBack;
    }

    public View getIvInfoFull() {
        return mIvInfoFull;
    }

    public void setMp3Bg(@DrawableRes int imgBg) {
        mIvMp3Bg.setVisibility(VISIBLE);
        mIvMp3Bg.setImageResource(imgBg);
    }

    /** An image url or file path. */
    public void setMp3Bg(String imgBg) {
        mIvMp3Bg.setVisibility(VISIBLE);
        // Glide.with on the view's context ties the load to that Activity's lifecycle when the
        // context is an Activity.
        Glide.with(getContext()).load(imgBg).into(mIvMp3Bg);
    }

    public void setMp3Bg(Bitmap imgBg) {
        mIvMp3Bg.setVisibility(VISIBLE);
        mIvMp3Bg.setImageBitmap(imgBg);
    }

    public boolean isLoadingNow() {
        // Loading counts as on whenever the progress container is VISIBLE.
        return mContainerProgressBar.getVisibility() == VISIBLE;
    }

    /** Starts the spinner again (a view moved to another parent loses its animation). */
    public void setLoadingAnim() {
        mIvLoading.startAnimation(mLoadingAnimator);
    }

    /**
     * Adds nothing to the controller's interface; it lets callers name the listener through this
     * class.
     */
    public interface IPlayerCoverViewPlaybackListener extends ZGLVideoPlayerController.IPlayerCoverViewPlaybackListener {
    }

    public interface IPlayerCoverViewClickListener extends ZGLVideoPlayerController.IPlayerCoverViewClickListener {
        void onBack();
    }
}
