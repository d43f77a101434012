package com.pelvavex.redcamp.model.data

/**
 * 当前登录用户；type 为 2 时是组织管理员，token 为接口凭证
 */
data class UserInfoVo(
    val id: String? = null,
    val account: String? = null,
    val nickName: String? = null,
    val telphone: String? = null,
    var headImg: String? = null,
    val orgId: Long = 0,
    val type: Int = 0,
    val politicalStatus: Int = 0,
    val token: String? = null
)
