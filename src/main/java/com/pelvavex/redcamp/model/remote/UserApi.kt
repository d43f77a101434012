package com.pelvavex.redcamp.model.remote

import com.google.gson.JsonObject
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.LoginEntity
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * 用户接口
 */
interface UserApi {

    //账号密码登录
    @POST("api/user/login")
    fun login(@Body body: JsonObject): Single<BaseJson<LoginEntity>>

    //上传头像，返回头像地址
    @Multipart
    @POST("api/user/uploadHead")
    fun submitHeadImg(@Part file: MultipartBody.Part): Single<BaseJson<String>>

    @POST("api/user/logout")
    fun logout(): Single<BaseJson<Any>>

    //收货地址
    @GET("api/user/address")
    fun getMyAddress(): Single<BaseJson<AddressInfo>>

    //修改密码
    @POST("api/user/updatePwd")
    fun updatePwd(@Body body: JsonObject): Single<BaseJson<String>>

    //我的承诺
    @GET("api/user/promise")
    fun getPromise(): Single<BaseJson<PromiseInfo>>

    @POST("api/user/modifyPromise")
    fun modifyPromise(@Body body: JsonObject): Single<BaseJson<Any>>

    data class AddressInfo(val address: String? = null)

    data class PromiseInfo(val promise: String? = null)
}
