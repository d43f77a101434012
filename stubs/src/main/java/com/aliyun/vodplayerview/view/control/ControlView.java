/*
 * Stand-in for com.aliyun.vodplayerview.view.control.ControlView (the Aliyun player's UI module,
 * served by no registry): the control bar over the video. Plain: it keeps what the screens set
 * (shown or not, cover mode, dragging allowed, the multi-play button) and hands the play position
 * to the listener when the player reports one.
 */
package com.aliyun.vodplayerview.view.control;

import android.content.Context;
import android.widget.FrameLayout;

public class ControlView extends FrameLayout {

    /** The play position, in ms. */
    public interface OnProgressPositionListener {
        void onProgressPosition(int position);
    }

    private boolean mCoverModel;
    private boolean mUnableDrag;
    private boolean mMultiplePlayShow;
    private OnProgressPositionListener mProgressPositionListener;

    public ControlView(Context context) {
        super(context);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isCoverModel() {
        return mCoverModel;
    }

    /** In cover mode the bar shows only the cover, no play controls. */
    public void setCoverModel(boolean coverModel) {
        mCoverModel = coverModel;
    }

    public boolean isUnableDrag() {
        return mUnableDrag;
    }

    public void setUnableDrag(boolean unableDrag) {
        mUnableDrag = unableDrag;
    }

    public boolean isMultiplePlayShow() {
        return mMultiplePlayShow;
    }

    public void controlMultiplePlayShow(boolean show) {
        mMultiplePlayShow = show;
    }

    public void setOnProgressPositionListener(OnProgressPositionListener listener) {
        mProgressPositionListener = listener;
    }

    /** The player's report of where it is. */
    public void updateProgressPosition(int position) {
        if (mProgressPositionListener != null) {
            mProgressPositionListener.onProgressPosition(position);
        }
    }
}
