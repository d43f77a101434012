package com.pelvavex.redcamp.model.data

/**
 * 上报积分事件后获得的积分
 */
data class ReportJiFenEntity(val creditScore: String? = null)
