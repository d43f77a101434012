/*
 * Stateless helpers that read package, settings, display and storage information, plus bitmap
 * scaling and toggling the window's fullscreen flag.
 */
package com.pelvavex.redcamp.helper.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.view.WindowManager

/**
 * 设备信息
 */
object DeviceUtils {

    // OpenGL 单张纹理的最大边长，超过时图片需缩小后显示
    private const val OPENGL_RENDER_LIMIT = 4096

    fun getVersionName(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    // 设备标识：Android 10 起应用取不到 IMEI，用 ANDROID_ID 代替
    @SuppressLint("HardwareIds")
    fun getIMEI(context: Context): String {
        // Returns an empty string when the setting yields null.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    fun getOpenglRenderLimitValue(): Int = OPENGL_RENDER_LIMIT

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    // 存储卡可用空间（MB）
    fun getSDFreeSpace(): Long = StatFs(Environment.getExternalStorageDirectory().path).availableBytes / (1024 * 1024)

    // 按宽度等比缩放，高度不超过 maxHeight
    fun decodeSampledBitmap(bitmap: Bitmap, width: Int, maxHeight: Int): Bitmap {
        // The height keeps the aspect ratio for the target width, and Long math stops the product
        // from overflowing Int. Example: 1000x2000 scaled to width 500 gives height 1000. That is
        // above maxHeight 800, so the width becomes 500*800/1000 = 400 and the height 800.
        var height = (bitmap.height.toLong() * width / bitmap.width).toInt()
        var w = width
        if (height > maxHeight) {
            w = (w.toLong() * maxHeight / height).toInt()
            height = maxHeight
        }
        // createScaledBitmap rejects zero sizes, so very thin results are raised to 1 pixel.
        return Bitmap.createScaledBitmap(bitmap, w.coerceAtLeast(1), height.coerceAtLeast(1), true)
    }

    // 状态栏高度（像素），取系统的 status_bar_height
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Returns 0 when the system has no such dimen resource.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    // 横屏播放：隐藏状态栏
    fun setFullScreen(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    // 竖屏：恢复状态栏
    fun cancelFullScreen(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
