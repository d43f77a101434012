/*
 * Defers entering a live room until the permissions in PERMISSION_GOTOLIVE are granted, holding
 * the activity only weakly. proceed asks the system for them with request code 1010, cancel shows
 * a toast, and grant passes the stored room, account, type and lesson to gotoLive.
 */
package com.pelvavex.redcamp.helper.extens

import android.app.Activity
import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

// 进入直播前的权限请求
class ActivityGotoLivePermissionRequest(target: Activity, private val roomId: String, private val teacherAccount: String, private val liveType: Int=3, private val lessonId: Int=0) : GrantableRequest {
    private val weakTarget: WeakReference<Activity>

    init {
        weakTarget = WeakReference(target)
    }

    override fun proceed() {
        // Each callback returns silently if the activity has already been collected, so nothing
        // runs against a dead screen.
        val target = weakTarget.get()?:return
        ActivityCompat.requestPermissions(target,
            PERMISSION_GOTOLIVE, 1010) // 权限未获得，跳转去请求
    }

    override fun cancel() {
        val target = weakTarget.get()?:return
        target.toast("请授予本应用相关权限！")
    }

    override fun grant() {
        val target = weakTarget.get()?:return
        gotoLive(target,roomId,teacherAccount,liveType,lessonId)
    }
}
