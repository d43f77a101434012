package com.pelvavex.redcamp.helper.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.os.StatFs
import android.provider.Settings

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
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    fun getOpenglRenderLimitValue(): Int = OPENGL_RENDER_LIMIT

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    // 存储卡可用空间（MB）
    fun getSDFreeSpace(): Long = StatFs(Environment.getExternalStorageDirectory().path).availableBytes / (1024 * 1024)

    // 按宽度等比缩放，高度不超过 maxHeight
    fun decodeSampledBitmap(bitmap: Bitmap, width: Int, maxHeight: Int): Bitmap {
        var height = (bitmap.height.toLong() * width / bitmap.width).toInt()
        var w = width
        if (height > maxHeight) {
            w = (w.toLong() * maxHeight / height).toInt()
            height = maxHeight
        }
        return Bitmap.createScaledBitmap(bitmap, w.coerceAtLeast(1), height.coerceAtLeast(1), true)
    }
}
