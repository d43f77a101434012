/*
 * Stateless display helpers: the dp-to-pixel conversion and the screen sizes come from the
 * resources' display metrics, and isStrangePhone matches Build.DEVICE names.
 */
package com.pelvavex.redcamp.helper.utils

import android.app.Activity
import android.content.Context
import android.os.Build

object UiUtils {

    fun dip2px(context: Context, dpValue: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: 15dp at density 1.5 is 22.5,
        // which becomes 23.
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun getScreenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels

    fun getScreenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels
    // 全屏时不能改系统界面的机型（同 LiveVideoCourseActivity 的判断）
    fun isStrangePhone(): Boolean {
        // && binds tighter than ||, so the last two device names also require the matching
        // manufacturer, while the others match on the device name alone.
        return (Build.DEVICE.equals("mx5", ignoreCase = true) || Build.DEVICE.equals("Redmi Note2", ignoreCase = true) || Build.DEVICE.equals("Z00A_1", ignoreCase = true)
                || Build.DEVICE.equals("hwH60-L02", ignoreCase = true) || Build.DEVICE.equals("hermes", ignoreCase = true)
                || Build.DEVICE.equals("V4", ignoreCase = true) && Build.MANUFACTURER.equals("Meitu", ignoreCase = true)
                || Build.DEVICE.equals("m1metal", ignoreCase = true) && Build.MANUFACTURER.equals("Meizu", ignoreCase = true))
    }
}
