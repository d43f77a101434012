package com.pelvavex.redcamp.model.data

/**
 * 活动报名名单的一条：姓名、手机号
 */
data class ActivityRosterEntity(val name: String = "", val mobile: String = "")
