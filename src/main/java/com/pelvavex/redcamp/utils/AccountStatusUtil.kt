/*
 * Keeps the signed-in user in memory and mirrors it in SpUtil as JSON, together with a login flag.
 * save sets both, and clear resets both.
 */
package com.pelvavex.redcamp.utils

import com.google.gson.Gson
import com.pelvavex.redcamp.helper.utils.SpUtil
import com.pelvavex.redcamp.model.data.UserInfoVo

/**
 * 登录状态的保存与恢复：用户信息（含 token）与登录状态存在 SP 中，退出登录时清除
 */
class AccountStatusUtil {

    private val gson = Gson()
    /**
     * Read once when the object is built; a missing or empty stored string leaves the user null.
     */
    private var user: UserInfoVo? = SpUtil.getStringValue(SP_USER, "")
        ?.takeIf { it.isNotEmpty() }
        ?.let { gson.fromJson(it, UserInfoVo::class.java) }

    fun getUser(): UserInfoVo? = user

    // 0 未登录，1 已登录
    fun getLoginType(): Int = SpUtil.getIntValue(SP_LOGIN_TYPE, 0)

    fun save(userInfo: UserInfoVo) {
        user = userInfo
        SpUtil.put(SP_USER, gson.toJson(userInfo))
        SpUtil.put(SP_LOGIN_TYPE, 1)
    }

    fun clear() {
        user = null
        SpUtil.remove(SP_USER)
        SpUtil.put(SP_LOGIN_TYPE, 0)
    }

    companion object {
        private const val SP_USER = "sp_user_info"
        private const val SP_LOGIN_TYPE = "sp_login_type"
    }
}
