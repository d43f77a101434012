/*
 * MineInfo holds learning-time statistics; all three display methods delegate to timeText, so one
 * threshold governs every display.
 */
package com.pelvavex.redcamp.model.data

import java.util.Locale

/**
 * "我的"页统计：今日、本周、累计学习时长（秒），证书数，服务电话
 */
data class MineInfo(
    val name: String? = null,
    val daySumLength: Long = 0,
    val weekSumLength: Long = 0,
    val sumLength: Long = 0,
    val certificateNum: Int = 0,
    val serviceTelephone: String? = null
) {
    // 不足一小时按分钟显示，否则按小时（一位小数）显示；单位由页面按同一界限给出
    fun daySum(): String = timeText(daySumLength)

    fun weekSum(): String = timeText(weekSumLength)

    fun totalSum(): String = timeText(sumLength)

    /**
     * Below 3600, integer division truncates to whole minutes, so 3599 gives 59; at 5400 it gives
     * 1.5, and Locale.ROOT keeps the dot.
     */
    private fun timeText(seconds: Long): String =
        if (seconds < 3600) (seconds / 60).toString()
        else String.format(Locale.ROOT, "%.1f", seconds / 3600.0)
}
