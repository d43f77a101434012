package com.pelvavex.redcamp.model.data

/**
 * 会议状态：1 未开始，2 进行中，3 已结束
 */
data class RoomStatusEntity(val roomId: String = "", val state: Int = 0)
