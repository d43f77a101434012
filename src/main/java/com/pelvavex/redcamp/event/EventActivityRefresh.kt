package com.pelvavex.redcamp.event

/**
 * 活动数据变化后刷新活动列表
 */
class EventActivityRefresh
