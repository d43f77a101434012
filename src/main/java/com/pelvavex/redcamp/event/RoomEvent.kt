package com.pelvavex.redcamp.event

/**
 * 会议室相关事件
 */
class RoomEvent(val event: String)
