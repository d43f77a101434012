package com.pelvavex.redcamp.model.data

import java.io.Serializable

/**
 * 课程（红色教育、学生育成、直播、微课）：type "01" 视频，"02" 音频；
 * liveStatus 1 未开始，2 直播中，3 已结束
 */
data class RedCourseEntity(
    val id: String = "",
    val imageUrl: String? = null,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val createTime: Long = 0,
    val liveStatus: Int = 0,
    val title: String = "",
    var content: String = "",
    val type: String = "01",
    val duration: Long = 0,
    val url: String? = null,
    val lessonNum: Int = 0,
    val listenCount: Int = 0,
    val peopleNums: Int = 0,
    val teacher: String? = null,
    val playbackCount: Int = 0,
    val status: Int = 0,
    val categoryId: String? = null,
    val categoryName: String? = null,
    val updateTime: Long = 0,
    val sort: Int = 0,
    val likeCount: Int = 0,
    val likeStatus: Int = 0,
    val progress: Int = 0
) : Serializable
