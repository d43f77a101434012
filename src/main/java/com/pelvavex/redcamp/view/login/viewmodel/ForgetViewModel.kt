/*
 * Keeps the recovery form's fields and sends them to the reset request.
 */
package com.pelvavex.redcamp.view.login.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.repo.UserRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 找回密码：手机号、验证码、新密码由输入框双向绑定
 */
class ForgetViewModel(val repo: UserRepo) : BaseViewModel() {
    val phone = ObservableField<String>("")
    val code = ObservableField<String>("")
    val newPwd = ObservableField<String>("")

    /**
     * Phone and code are trimmed and the password is sent as typed; null fields become empty
     * strings.
     */
    fun resetPwd(): Single<BaseJson<Any>> =
        repo.resetPwd(phone.get()?.trim() ?: "", code.get()?.trim() ?: "", newPwd.get() ?: "")
}
