/*
 * Gates the live screen behind camera and microphone permissions for both fragments and
 * activities. gotoLiveWithPermissionCheck calls gotoLive at once when both permissions are held;
 * otherwise it stores a GrantableRequest in PENDING_GOTOLIVE and requests them under
 * REQUEST_GOTOLIVE. The host must forward its permission result to onLiveRequestPermissionsResult,
 * which grants the stored request on success or shows a toast on denial. Because the slot is one
 * file-level variable shared by both paths, a newer request replaces an older one still waiting.
 */
@file:JvmName("IndexFragmentPermissionsDispatcher")

package com.pelvavex.redcamp.helper.extens

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.pelvavex.redcamp.aop.annotation.CheckLogin
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

const val TYPE_LIVE_BIG = 3
const val TYPE_LIVE_SMALL = 4
private const val REQUEST_GOTOLIVE = 1010
private var PENDING_GOTOLIVE: GrantableRequest? = null

/**
 * Ignores every request code except REQUEST_GOTOLIVE, so the host can forward all its results
 * here.
 */
fun Fragment.onLiveRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_GOTOLIVE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_GOTOLIVE?.grant()
            } else {
                livePermissionDenied(this)
            }
            // Cleared after both outcomes so a stale request cannot be granted by a later result.
            PENDING_GOTOLIVE = null
        }
    }
}
fun Activity.onLiveRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_GOTOLIVE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_GOTOLIVE?.grant()
            } else {
                toast("请授予本应用相关权限！")
            }
            PENDING_GOTOLIVE = null
        }
    }
}
fun livePermissionDenied(fragment: Fragment) {
    fragment.toast("请授予本应用相关权限！")
}

/**
 * Keeps the live parameters until the permission result arrives; grant simply runs proceed.
 */
private class FragmentGotoLivePermissionRequest(private val target: Fragment,private val roomId: String,private val teacherAccount:String,val liveType: Int,val lessonId: Int): GrantableRequest {
    override fun proceed() {
        // requireActivity throws if the fragment has detached before permissions were granted.
        gotoLive(target.requireActivity(),roomId,teacherAccount,liveType,lessonId)
    }
    override fun cancel() {
        target.toast("请授予本应用相关权限！")
    }
    override fun grant() {
        proceed()
    }
}

internal val PERMISSION_GOTOLIVE = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

@CheckLogin
fun Activity.gotoLiveWithPermissionCheck(roomId: String, teacherAccount: String,liveType: Int = TYPE_LIVE_BIG,lessonId: Int = 0) {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_GOTOLIVE)) {
        gotoLive(this,roomId, teacherAccount,liveType,lessonId)
    } else {
        PENDING_GOTOLIVE = ActivityGotoLivePermissionRequest(this,roomId, teacherAccount,liveType,lessonId)
        ActivityCompat.requestPermissions(this, PERMISSION_GOTOLIVE, REQUEST_GOTOLIVE)
    }
}
@CheckLogin
fun Fragment.gotoLiveWithPermissionCheck(roomId: String, teacherAccount: String = "",liveType: Int = TYPE_LIVE_BIG,lessonId: Int = 0) {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_GOTOLIVE)) {
        gotoLive(activity as Activity,roomId, teacherAccount,liveType,lessonId)
    } else {
        PENDING_GOTOLIVE = FragmentGotoLivePermissionRequest(this,roomId, teacherAccount,liveType,lessonId)
        // Uses the fragment's own requestPermissions, so the fragment receives the result
        // callback.
        requestPermissions( PERMISSION_GOTOLIVE, REQUEST_GOTOLIVE)
    }
}
@CheckLogin
fun gotoLive(activity: Activity,roomId: String, teacherAccount: String,liveType: Int = TYPE_LIVE_BIG,lessonId: Int = 0){
}
