package com.pelvavex.redcamp.model.data

import java.io.Serializable

/**
 * 会议：roomId 为会议号（入会用），id 为记录 id（取消会议用）；
 * state 1 未开始，2 进行中，3 已结束；url 为会议链接
 */
data class RoomEntity(
    val id: String = "",
    val roomId: String = "",
    val title: String = "",
    val url: String = "",
    val state: Int = 0,
    val startTime: String = "",
    val endTime: String = ""
) : Serializable
