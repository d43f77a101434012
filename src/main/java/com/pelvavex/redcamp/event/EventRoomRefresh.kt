package com.pelvavex.redcamp.event

/**
 * 会议室变化后刷新会议列表
 */
class EventRoomRefresh
