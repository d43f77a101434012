package com.jyall.base.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the jyall base library's permission helper (a vendor library that no registry
 * serves): asks for what is not granted yet; the result comes back through BaseActivity.
 */
public class PermissionManager {
    private static final SparseArray<PermissionManager> PENDING = new SparseArray<>();
    private static int sNextCode = 0x3100;

    private final String[] permissions;
    private PermissionProhibitedListener prohibitedListener;
    private RequestPermissionCallback callback;
    private Activity activity;

    private PermissionManager(String[] permissions) {
        this.permissions = permissions;
    }

    public static PermissionManager with(String... permissions) {
        return new PermissionManager(permissions);
    }

    public PermissionManager doOnProhibited(PermissionProhibitedListener listener) {
        prohibitedListener = listener;
        return this;
    }

    public void perform(Activity activity, RequestPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        this.activity = activity;
        this.callback = callback;
        int code = sNextCode++ & 0xffff;
        PENDING.put(code, this);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), code);
    }

    public static void handleCallback(int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager manager = PENDING.get(requestCode);
        if (manager == null) {
            return;
        }
        PENDING.remove(requestCode);
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (manager.prohibitedListener != null
                        && !ActivityCompat.shouldShowRequestPermissionRationale(manager.activity, permissions[i])) {
                    manager.prohibitedListener.onProhibited(permissions[i]);
                } else {
                    manager.callback.onDenied();
                }
                return;
            }
        }
        manager.callback.onGranted();
    }
}
