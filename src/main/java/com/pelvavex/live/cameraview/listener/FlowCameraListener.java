/*
 * Receives a confirmed photo or video file, or an error code from CustomCameraView's ERROR_
 * constants with a message and optional cause.
 */
package com.pelvavex.live.cameraview.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * 拍照、录像的结果：确认后交出文件，失败时给出错误码和说明
 */
public interface FlowCameraListener {

    void captureSuccess(@NonNull File file);

    void recordSuccess(@NonNull File file);

    void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause);
}
