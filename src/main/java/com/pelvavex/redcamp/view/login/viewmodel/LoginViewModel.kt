/*
 * Keeps the login form's fields and builds the login request from them.
 */
package com.pelvavex.redcamp.view.login.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.LoginEntity
import com.pelvavex.redcamp.model.repo.UserRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 登录：账号、密码由输入框双向绑定
 */
class LoginViewModel(val repo: UserRepo) : BaseViewModel() {
    val account = ObservableField<String>("")
    val password = ObservableField<String>("")

    /**
     * The account is trimmed and the password is not.
     */
    fun login(): Single<BaseJson<LoginEntity>> = repo.login(account.get()?.trim() ?: "", password.get() ?: "")
}
