package com.pelvavex.redcamp.model.data

/**
 * 日程：date 为 "yyyy-MM-dd"，startTime 为 "HH:mm:ss"
 */
data class ScheduleItemEntity(
    val id: Long = 0,
    val userId: Long = 0,
    val date: String = "",
    val startTime: String = "",
    val createTime: String = "",
    val content: String = ""
)
