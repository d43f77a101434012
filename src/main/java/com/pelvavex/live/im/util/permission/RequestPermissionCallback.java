/*
 * Outcome of one permission request; one of the two methods is called.
 */
package com.pelvavex.live.im.util.permission;

public interface RequestPermissionCallback {
    void onGranted();

    void onDenied();
}
