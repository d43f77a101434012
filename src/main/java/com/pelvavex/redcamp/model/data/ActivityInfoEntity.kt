package com.pelvavex.redcamp.model.data

import java.io.Serializable

/**
 * 活动：时间为毫秒；registerStatus 0 未报名，1 已报名，2 已签到
 */
data class ActivityInfoEntity(
    val id: String = "",
    val name: String = "",
    val photo: String = "",
    val startTime: Long = 0,
    val endTime: Long = 0,
    val categoryName: String = "",
    val location: String = "",
    val registerCount: Int = 0,
    val info: String = "",
    val questionnaireId: String = "",
    val registerStatus: Long = 0,
    val categoryId: String = "",
    val questionnaireName: String = "",
    //是否本人发起
    val isMine: Boolean = false
) : Serializable
