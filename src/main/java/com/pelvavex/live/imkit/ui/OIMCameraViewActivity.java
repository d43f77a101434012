/*
 * Acts as a launch step that asks for camera, microphone and external-storage permissions and
 * opens OIMCameraViewDetailActivity only once they are granted. Each of the three outcomes
 * (permanently prohibited, denied, granted) shows a toast or opens the camera screen and then
 * finishes this activity with no transition animation. onCreate issues the request through
 * PermissionManager, and onRequestPermissionsResult passes the system's answer back to
 * PermissionManager so that the registered callbacks actually run.
 */
package com.pelvavex.live.imkit.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.jyall.base.util.CommonUtils;
import com.pelvavex.live.im.util.permission.PermissionManager;
import com.pelvavex.live.im.util.permission.PermissionProhibitedListener;
import com.pelvavex.live.im.util.permission.RequestPermissionCallback;

import org.jetbrains.annotations.NotNull;

public class OIMCameraViewActivity extends AppCompatActivity {

    /**
     * Passing 0, 0 right after finish suppresses the exit animation, so this short-lived screen
     * closes without a visible transition.
     */
    private void finishNow() {
        finish();
        overridePendingTransition(0, 0);
    }

    public static void open(Activity context) {
        if (context == null) return;
        Intent intent = new Intent(context, OIMCameraViewActivity.class);
        context.startActivity(intent);
        // Zero animations on entry as well, so opening and closing this step does not flash on
        // screen.
        context.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // doOnProhibited covers permissions the user has blocked permanently, while onDenied in
        // the perform callback covers an ordinary refusal; each one ends the activity.
        PermissionManager.with(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .doOnProhibited(new PermissionProhibitedListener() {
                    @Override
                    public void onProhibited(String permission) {
                        CommonUtils.showToast(OIMCameraViewActivity.this, "[相机、录音、读取SD卡]权限已被永久禁止，请去设置中打开");
                        finishNow();
                    }
                }).perform(this, new RequestPermissionCallback() {
            @Override
            public void onDenied() {
                CommonUtils.showToast(OIMCameraViewActivity.this, "[相机、录音、读取SD卡]权限已被禁止，请去设置中打开");
                finishNow();
            }

            @Override
            public void onGranted() {
                // The camera screen is started before this activity finishes, so the camera screen
                // becomes the next visible screen.
                OIMCameraViewDetailActivity.open(OIMCameraViewActivity.this);
                finishNow();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionManager resolves the pending request from here; without this forwarding, none
        // of the callbacks registered in onCreate would fire.
        PermissionManager.handleCallback(this, requestCode, permissions, grantResults);
    }
}
