package com.pelvavex.redcamp.event

/**
 * 刷新首页数据
 */
class RefreshHomeDataEvent(val event: String)
