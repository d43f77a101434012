/*
 * Extensions on Context and Activity for system services, resources, pixel sizes and toast
 * messages. dispatchFailure maps a network exception to a message and passes it to toast with type
 * 2, which toast routes to ToastUtil.error.
 */
@file:JvmName("ViewExtensKt")

package com.pelvavex.redcamp.helper.extens

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.WindowManager

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.pelvavex.redcamp.helper.utils.ToastUtil
import com.pelvavex.redcamp.helper.utils.UiUtils

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

val Context.notificationManager: NotificationManager
    get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

val Context.windowManager: WindowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

fun Context.color(@ColorRes color: Int): Int {
    // The overload that takes a theme exists from API 23; older versions use the single-argument
    // call.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        resources.getColor(color, null)
    } else {
        resources.getColor(color)
    }
}

fun Context.drawable(@DrawableRes id: Int): Drawable {
    return resources.getDrawable(id, null)
}

fun Activity.drawable(@DrawableRes id: Int):Drawable {
    return resources.getDrawable(id, null)
}

fun Activity.mipmap(@DrawableRes id: Int):Drawable {
    return resources.getDrawable(id, null)
}

fun Activity.getCompactColor(@ColorRes id: Int): Int =
        ContextCompat.getColor(this, id)

fun Activity.dpToPx(@DimenRes resId: Int): Int {
    // Returns the dimension in pixels, truncated to an int offset.
    return resources.getDimensionPixelOffset(resId)
}

fun Activity.dispatchFailure(error: Throwable?) {
    // A null error shows nothing. Timeouts, unknown hosts and refused connections show a fixed
    // message, but only when the exception has a message; all other errors show their own message.
    error?.let {
        when (it) {
            is SocketTimeoutException -> {
                it.message?.let {
                    toast("网络连接超时", type = 2)
                }
            }
            is UnknownHostException, is ConnectException -> {
                it.message?.let {
                    toast("网络未连接", type = 2)
                }
            }
            else -> it.message?.let {
                toast(it, type = 2)
            }
        }
    }
}

fun Activity.toast(msg: CharSequence, duration: Int = 0, type:Int = 0) {
    // Type 0 is info, 1 warning, 2 error and 3 success; any other type shows nothing, and duration
    // is passed through unchanged.
    when(type){
        0->{ToastUtil.info(this, msg, duration)}
        1->{ToastUtil.warning(this, msg, duration)}
        2->{ToastUtil.error(this, msg, duration)}
        3->{ToastUtil.success(this, msg, duration)}
    }
}

fun Activity.dpToPx(dp:Float):Int{
    // Converts a raw dp value with UiUtils.dip2px, unlike the overload that reads a dimension
    // resource.
    return UiUtils.dip2px(this,dp)
}
