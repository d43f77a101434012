package com.pelvavex.redcamp.model.repo

import com.pelvavex.redcamp.helper.extens.json
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.LoginEntity
import com.pelvavex.redcamp.model.remote.UserApi
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * 用户模块
 */
class UserRepo(val remote: UserApi) {

    fun login(account: String, password: String): Single<BaseJson<LoginEntity>> =
        remote.login(json { addProperty("account", account); addProperty("password", password) })

    fun submitHeadImg(file: File): Single<BaseJson<String>> =
        remote.submitHeadImg(MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull())))

    fun logout(): Single<BaseJson<Any>> = remote.logout()

    fun getMyAddress(): Single<BaseJson<UserApi.AddressInfo>> = remote.getMyAddress()

    fun updatePwd(newPwd: String, oldPwd: String): Single<BaseJson<String>> =
        remote.updatePwd(json { addProperty("newPwd", newPwd); addProperty("oldPwd", oldPwd) })

    fun getPromise(): Single<BaseJson<UserApi.PromiseInfo>> = remote.getPromise()

    fun modifyPromise(content: String): Single<BaseJson<Any>> = remote.modifyPromise(json { addProperty("promise", content) })
}
