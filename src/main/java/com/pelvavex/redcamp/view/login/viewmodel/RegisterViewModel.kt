package com.pelvavex.redcamp.view.login.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.repo.UserRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 注册：手机号、密码、姓名、验证码由输入框双向绑定；注册成功后显示成功页
 */
class RegisterViewModel(val repo: UserRepo) : BaseViewModel() {
    val registerTel = ObservableField<String>("")
    val registerPwd = ObservableField<String>("")
    val registerName = ObservableField<String>("")
    val registerCode = ObservableField<String>("")
    val isRegisterSuccess = ObservableBoolean(false)
}
