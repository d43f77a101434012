package com.pelvavex.redcamp.event

/**
 * 个人信息变化后刷新“我的”
 */
class MineUserEvent(val event: String)
