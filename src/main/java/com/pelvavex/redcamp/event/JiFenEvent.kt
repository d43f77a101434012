package com.pelvavex.redcamp.event

/**
 * 积分事件：eventId 为积分事件编号，count 为次数（或时长）
 */
class JiFenEvent(val event: String, val eventId: Int, val count: Int = 1)
