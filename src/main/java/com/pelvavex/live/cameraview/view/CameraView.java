package com.pelvavex.live.cameraview.view;

import android.graphics.Bitmap;

/**
 * View side of the camera screen; the int type selects which display state to apply.
 */
public interface CameraView {

    /**
     * 一些View显示上的变化
     */
    void resetState(int type);

    /**
     * 确认
     */
    void confirmState(int type);

    /**
     * 播放视频
     */
    void playVideo(Bitmap bitmap, String url);

    /**
     * 显示照片
     */
    void showPicture(Bitmap bitmap, boolean isERA);

    /**
     * 开启预览回调
     */
    void startPreviewCallback();


    void setTip(String tip);


    void stopVideo();

    boolean handlerFoucs(float x, float y);
}
