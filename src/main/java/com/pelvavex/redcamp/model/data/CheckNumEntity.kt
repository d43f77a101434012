package com.pelvavex.redcamp.model.data

/**
 * 组织的党员审核数量：unCheckCount 待审核，checkCount 已审核
 */
data class CheckNumEntity(val unCheckCount: Int = 0, val checkCount: Int = 0)
