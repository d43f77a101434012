package com.pelvavex.redcamp.event

/**
 * 党员审核相关的刷新事件，obj 携带相关数据
 */
class PartyMemberAuditEvent(val event: String, val obj: Any? = null)
