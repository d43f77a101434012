package com.pelvavex.redcamp.model.data

import java.io.Serializable

/**
 * 活动：时间为毫秒；registerStatus 0 未报名，1 已报名
 */
data class ActivityInfoEntity(
    val id: String = "",
    val name: String = "",
    val photo: String? = null,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val categoryName: String? = null,
    val location: String? = null,
    val registerCount: Int = 0,
    val info: String? = null,
    val questionnaireId: String? = null,
    val registerStatus: Long = 0
) : Serializable
