package com.pelvavex.redcamp.event

/**
 * 选中党组织后通知注册页：组织 id 与名称
 */
class DangEvent(val event: String, val idStr: String, val dangZuZhiName: String)
