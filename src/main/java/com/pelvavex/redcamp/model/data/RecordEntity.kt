package com.pelvavex.redcamp.model.data

/**
 * 学习记录：courseType "01" 视频，"02" 音频；userTime 为已学习到的秒数
 */
data class RecordEntity(
    val id: String = "",
    val photo: String? = null,
    val name: String? = null,
    val courseType: String? = null,
    val lessonSort: Int = 0,
    val userTime: Long = 0
)
