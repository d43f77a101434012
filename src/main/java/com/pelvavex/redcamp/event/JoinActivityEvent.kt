package com.pelvavex.redcamp.event

/**
 * 报名活动后刷新
 */
class JoinActivityEvent
