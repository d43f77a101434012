/*
 * Forwards account actions to UserApi: login, registration, password changes, profile, address,
 * feedback and promise text. Most bodies are small JSON objects built with the json helper. The
 * avatar goes as one multipart part, and sign-up takes a body the caller built. Nothing is cached
 * or stored here.
 */
package com.pelvavex.redcamp.model.repo

import com.google.gson.JsonObject
import com.pelvavex.redcamp.helper.extens.json
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.LoginEntity
import com.pelvavex.redcamp.model.data.MineInfo
import com.pelvavex.redcamp.model.data.RegisterDictionaryEntity
import com.pelvavex.redcamp.model.data.RegisterGangWeiEntity
import com.pelvavex.redcamp.model.data.UserInfoVo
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

    /**
     * Credentials are posted as the plain JSON fields account and password; nothing here keeps the
     * returned login data.
     */
    fun login(account: String, password: String): Single<BaseJson<LoginEntity>> =
        remote.login(json { addProperty("account", account); addProperty("password", password) })

    /**
     * The avatar is one form part named file that carries the file's own name, e.g. me.png, with
     * an image media type.
     */
    fun submitHeadImg(file: File): Single<BaseJson<String>> =
        remote.submitHeadImg(MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull())))

    // the token is read now: the account is cleared right after, before the request goes out
    fun logout(): Single<BaseJson<Any>> = remote.logout(AccountUtils.userToken)

    fun getMyAddress(): Single<BaseJson<UserApi.AddressInfo>> = remote.getMyAddress()

    fun saveAddress(address: String): Single<BaseJson<Any>> = remote.saveAddress(json { addProperty("address", address) })

    fun insertFeedBack(content: String): Single<BaseJson<Any>> = remote.insertFeedBack(json { addProperty("content", content) })

    fun updatePwd(newPwd: String, oldPwd: String): Single<BaseJson<String>> =
        remote.updatePwd(json { addProperty("newPwd", newPwd); addProperty("oldPwd", oldPwd) })

    fun getPromise(): Single<BaseJson<UserApi.PromiseInfo>> = remote.getPromise()

    /**
     * The text is posted under the key promise, not content.
     */
    fun modifyPromise(content: String): Single<BaseJson<Any>> = remote.modifyPromise(json { addProperty("promise", content) })

    fun getUserInfo(): Single<BaseJson<UserInfoVo>> = remote.getUserInfo()

    fun getMineInfo(): Single<BaseJson<MineInfo>> = remote.getMineInfo()

    fun resetPwd(mobile: String, checkCode: String, password: String): Single<BaseJson<Any>> =
        remote.resetPwd(json { addProperty("mobile", mobile); addProperty("checkCode", checkCode); addProperty("password", password) })

    /**
     * The phone number is posted under mobile, the same key resetPwd uses.
     */
    fun getRegisterCode(tel: String): Single<BaseJson<Any>> = remote.getRegisterCode(json { addProperty("mobile", tel) })

    fun getRegisterDictionary(): Single<BaseJson<RegisterDictionaryEntity>> = remote.getRegisterDictionary()

    fun getRegisterStation(orgId: Long): Single<BaseJson<List<RegisterGangWeiEntity>>> = remote.getRegisterStation(orgId)

    /**
     * The JsonObject is sent exactly as the caller built it, with no fields added or checked.
     */
    fun userSignUp(body: JsonObject): Single<BaseJson<Any>> = remote.userSignUp(body)
}
