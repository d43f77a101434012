/*
 * Worked examples: 65 gives "01:05", and 3725 splits into 1 h, 2 min, 5 s to give "1:02:05". -5
 * gives "00:00".
 */
package com.pelvavex.redcamp.helper.utils

/**
 * 时长格式化（Java 调用方用静态方法）
 */
object FormatUtil {

    /**
     * 秒数转为 "mm:ss"，满一小时为 "H:mm:ss"；负数按 0 算
     */
    @JvmStatic
    fun formatTime(seconds: Long): String {
        val total = if (seconds < 0) 0 else seconds
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        return if (h > 0) String.format("%d:%02d:%02d", h, m, s) else String.format("%02d:%02d", m, s)
    }
}
