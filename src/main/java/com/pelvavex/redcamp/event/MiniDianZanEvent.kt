package com.pelvavex.redcamp.event

/**
 * 微课点赞后同步列表中的点赞状态
 */
class MiniDianZanEvent(val event: String, val id: String)
