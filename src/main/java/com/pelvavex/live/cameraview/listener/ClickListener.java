/*
 * Single no-argument callback; CustomCameraView calls it when its left button is tapped.
 */
package com.pelvavex.live.cameraview.listener;

/**
 * 相机界面按钮点击
 */
public interface ClickListener {
    void onClick();
}
