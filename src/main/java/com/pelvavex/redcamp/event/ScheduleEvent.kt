package com.pelvavex.redcamp.event

/**
 * 日程创建或修改后刷新对应日期
 */
class ScheduleEvent(val event: String, val year: Int, val month: Int, val day: Int)
