package com.pelvavex.redcamp.model.data

/**
 * 登录结果：接口 token、IM token 与当前用户
 */
data class LoginEntity(val token: String? = null, val imToken: String? = null, val userInfo: UserInfoVo? = null)
