/*
 * Keeps the AccountStatusUtil that persists the account, and mirrors the user into liveUser.
 * setImpl, updateOrSave and exitLogin each publish, so observers see every change. Before setImpl,
 * reads give null, an empty token and login type 0, and updateOrSave only publishes without
 * saving.
 */
package com.pelvavex.redcamp.helper.utils

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.pelvavex.redcamp.model.data.UserInfoVo
import com.pelvavex.redcamp.utils.AccountStatusUtil

/**
 * 当前账号：登录用户、token、登录状态；保存与恢复由 AccountStatusUtil 完成
 */
object AccountUtils {

    private var impl: AccountStatusUtil? = null

    // 当前用户，界面通过它观察用户变化
    val liveUser = MutableLiveData<UserInfoVo>()

    fun setImpl(impl: AccountStatusUtil) {
        this.impl = impl
        publish(impl.getUser())
    }

    @get:JvmName("currentUserInfoVo")
    val currentUserInfoVo: UserInfoVo?
        get() = impl?.getUser()

    fun getCurrentUserInfoVo(): UserInfoVo? = currentUserInfoVo

    @get:JvmName("userToken")
    val userToken: String
        get() = currentUserInfoVo?.token ?: ""

    fun getUserToken(): String = userToken

    // 0 未登录，1 已登录
    fun getLoginType(): Int = impl?.getLoginType() ?: 0

    /**
     * Needs both the stored flag and a user; a flag of 1 with no user still counts as logged out.
     */
    fun isLogin(): Boolean = getLoginType() == 1 && currentUserInfoVo != null

    // 登录或用户信息变化后保存
    fun updateOrSave(userInfo: UserInfoVo) {
        impl?.save(userInfo)
        publish(userInfo)
    }

    fun exitLogin() {
        impl?.clear()
        publish(null)
    }

    private fun publish(user: UserInfoVo?) {
        // setValue is allowed only on the main thread. postValue delivers later, and if several
        // posts arrive before delivery, only the last is kept.
        if (Looper.myLooper() == Looper.getMainLooper()) liveUser.value = user else liveUser.postValue(user)
    }
}
