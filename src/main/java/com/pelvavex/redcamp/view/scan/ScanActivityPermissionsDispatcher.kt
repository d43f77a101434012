/*
 * Wraps ScanActivity's startSpotAndShowRect in a camera permission check. It runs at once if the
 * permission is already granted. Otherwise the request goes out, and the result handler either
 * runs it or calls permissionDenied.
 */
@file:JvmName("ScanActivityPermissionsDispatcher")

package com.pelvavex.redcamp.view.scan

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

// What PermissionsDispatcher's processor writes for ScanActivity's @RuntimePermissions (no processor
// runs in this build): the camera is asked for before spotting starts.
private const val REQUEST_STARTSPOTANDSHOWRECT = 0
private val PERMISSION_STARTSPOTANDSHOWRECT = arrayOf("android.permission.CAMERA")

fun ScanActivity.startSpotAndShowRectWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_STARTSPOTANDSHOWRECT)) {
        startSpotAndShowRect()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_STARTSPOTANDSHOWRECT, REQUEST_STARTSPOTANDSHOWRECT)
    }
}

/**
 * Only results carrying this file's request code are handled. Every requested permission must be
 * granted for spotting to start; anything else counts as denied.
 */
fun ScanActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_STARTSPOTANDSHOWRECT -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            startSpotAndShowRect()
        } else {
            permissionDenied()
        }
    }
}
