package com.pelvavex.redcamp.event

/**
 * 网页相关事件
 */
class WebEvent(val event: String)
