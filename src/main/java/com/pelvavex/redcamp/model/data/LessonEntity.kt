package com.pelvavex.redcamp.model.data

import java.io.Serializable

/**
 * 课程中的一节课：duration、userTime（上次学到）为秒；type "01" 视频，"02" 音频；rate 为已学百分比
 */
data class LessonEntity(
    val id: String = "",
    val label: String = "",
    val duration: Int = 0,
    val userTime: Int = 0,
    val pcPath: String = "",
    val type: String? = null,
    val rate: Int = 0
) : Serializable
