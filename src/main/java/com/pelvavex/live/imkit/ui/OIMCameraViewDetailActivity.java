/*
 * Camera screen that takes a photo or records a short video with CustomCameraView, publishes the
 * resulting file path on the event bus and then closes. getContentViewLayoutId supplies the layout
 * holding the camera view, and initViewsAndEvents checks the camera and audio permissions again
 * because open can start this screen directly. If either permission is missing, it shows a toast
 * and finishes before the camera is set up. A photo is posted with code 1809 and a video with
 * 1810, each carrying the absolute path. An error or the left control finishes the screen without
 * posting anything.
 */
package com.pelvavex.live.imkit.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jyall.base.base.BaseActivity;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.pelvavex.live.cameraview.CustomCameraView;
import com.pelvavex.live.cameraview.listener.ClickListener;
import com.pelvavex.live.cameraview.listener.FlowCameraListener;
import com.pelvavex.live.im.util.OIMLogUtils;
import com.pelvavex.live.im.util.permission.PermissionManager;
import com.pelvavex.live.imkit.R;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public class OIMCameraViewDetailActivity extends BaseActivity {
    public static final String TAG = OIMCameraViewDetailActivity.class.getSimpleName();

    public static void open(Activity context) {
        if (context == null) return;
        Intent intent = new Intent(context, OIMCameraViewDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.oim_activity_oimcamera_view;
    }

    @Override
    public void initViewsAndEvents() {
        // Only CAMERA and RECORD_AUDIO are required here, so storage permission is not part of
        // this check.
        if (!PermissionManager.checkPermissionsGranted(this,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)) {
            CommonUtils.showToast(this, "[相机、录音]权限被禁止，请到设置中打开");
            finish();
            return;
        }
        initCameraView();
    }

    @Override
    public void loadData() {
    }

    private void initCameraView() {
        CustomCameraView cameraView = findViewById(R.id.flowCamera);
        // Ties the camera to this activity's lifecycle, so the view follows the activity's start,
        // stop and destroy.
        cameraView.setBindToLifecycle(this);
        cameraView.setCaptureMode(259);
        // Passes 15 as the recording limit; CustomCameraView applies the unit and enforces the
        // cutoff.
        cameraView.setRecordVideoMaxTime(15);
        cameraView.setFlowCameraListener(new FlowCameraListener() {
            @Override
            public void captureSuccess(@NonNull @NotNull File file) {
                if (file == null) {
                    CommonUtils.showToast(OIMCameraViewDetailActivity.this, "拍摄异常");
                    finish();
                } else {
                    OIMLogUtils.e(TAG, "captureSuccess " + file.getAbsolutePath());
                    // Subscribers tell a photo from a video only by the event code, 1809 here and
                    // 1810 in recordSuccess, and they receive the absolute file path as the data.
                    EventBusUtil.sendEvent(new EventBusCenter<>(1809, file.getAbsolutePath()));
                    finish();
                }
            }

            @Override
            public void onError(int i, @NonNull @NotNull String s, @Nullable @org.jetbrains.annotations.Nullable Throwable throwable) {
                // The throwable may be null, so an empty string takes its place in the log line;
                // the message s is also shown to the user.
                OIMLogUtils.e(TAG, "onError " + i + "," + s + "," + (throwable != null ? throwable.toString() : ""));
                CommonUtils.showToast(OIMCameraViewDetailActivity.this, "拍摄异常: " + s);
                finish();
            }

            @Override
            public void recordSuccess(@NonNull @NotNull File file) {
                if (file == null) {
                    CommonUtils.showToast(OIMCameraViewDetailActivity.this, "拍摄异常");
                    finish();
                } else {
                    OIMLogUtils.e(TAG, "recordSuccess " + file.getAbsolutePath());
                    EventBusUtil.sendEvent(new EventBusCenter<>(1810, file.getAbsolutePath()));
                    finish();
                }
            }
        });
        // The left control leaves the camera without sending any event, so listeners get no
        // result.
        cameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }
}
