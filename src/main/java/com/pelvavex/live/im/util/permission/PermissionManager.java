/*
 * Asks for runtime permissions and routes each answer back by request code. perform either answers
 * at once or files the manager in the static sPending map under a new code. handleCallback, called
 * from the activity, removes it and calls exactly one of onGranted, onDenied or onProhibited.
 * Results with unknown codes are ignored, so the activity can pass every result through this hook.
 */
package com.pelvavex.live.im.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Runtime permission requests: with(...).doOnProhibited(...).perform(activity, callback). The
 * activity passes its onRequestPermissionsResult to handleCallback, which answers the request that
 * carries that request code.
 */
public class PermissionManager {
    private static final int REQUEST_CODE_BASE = 0x4F00;
    /**
     * Pending requests by code; every access is synchronized on the map itself.
     */
    private static final Map<Integer, PermissionManager> sPending = new HashMap<>();
    private static int sNextRequest;

    private final String[] mPermissions;
    private PermissionProhibitedListener mProhibitedListener;
    /**
     * Set only when a request goes to the user; an immediate grant never stores it.
     */
    private RequestPermissionCallback mCallback;

    private PermissionManager(String[] permissions) {
        mPermissions = permissions;
    }

    public static PermissionManager with(String... permissions) {
        return new PermissionManager(permissions);
    }

    public PermissionManager doOnProhibited(PermissionProhibitedListener listener) {
        mProhibitedListener = listener;
        return this;
    }

    /**
     * Answers at once when every permission is held; otherwise asks the user.
     */
    public void perform(Activity activity, RequestPermissionCallback callback) {
        if (checkPermissionsGranted(activity, mPermissions)) {
            callback.onGranted();
            return;
        }
        mCallback = callback;
        int requestCode;
        synchronized (sPending) {
            // Codes run through 256 values starting at REQUEST_CODE_BASE and then repeat, so the
            // 257th request gets the first request's code.
            requestCode = REQUEST_CODE_BASE + (sNextRequest++ & 0xFF);
            sPending.put(requestCode, this);
        }
        ActivityCompat.requestPermissions(activity, mPermissions, requestCode);
    }

    public static void handleCallback(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager manager;
        synchronized (sPending) {
            // Removing makes each request answer once; a second delivery of the same code finds
            // nothing.
            manager = sPending.remove(requestCode);
        }
        if (manager == null) {
            return;
        }
        // An empty result means the request was cancelled: denied.
        if (grantResults.length == 0) {
            manager.mCallback.onDenied();
            return;
        }
        // The first permission not granted decides the outcome. It is reported as prohibited when
        // a listener is set and the system would no longer show a rationale, and as denied
        // otherwise.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (manager.mProhibitedListener != null
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    manager.mProhibitedListener.onProhibited(permissions[i]);
                } else {
                    manager.mCallback.onDenied();
                }
                return;
            }
        }
        manager.mCallback.onGranted();
    }

    /**
     * True for an empty list; false as soon as one permission is missing.
     */
    public static boolean checkPermissionsGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
