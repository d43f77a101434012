package com.pelvavex.redcamp.event

/**
 * 动态发布后刷新对应分类的列表
 */
class DynamicEvent(val event: String, val bizId: String = "")
