package com.jyall.base.permission;

/** Stand-in (jyall base library): the answer to a permission request. */
public interface RequestPermissionCallback {
    void onGranted();

    void onDenied();
}
