/*
 * UserApi is a Retrofit service for account endpoints covering login, registration, profile,
 * password, address, promise and feedback. Every method returns an RxJava Single wrapping
 * BaseJson, so no request is sent until it is subscribed, and callers check isSuccess before
 * reading data. Most POST calls take a Gson JsonObject body built by the caller. submitHeadImg
 * sends one multipart part, and logout passes the token explicitly in a token header.
 */
package com.pelvavex.redcamp.model.remote

import com.google.gson.JsonObject
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.LoginEntity
import com.pelvavex.redcamp.model.data.MineInfo
import com.pelvavex.redcamp.model.data.MyInfoEntity
import com.pelvavex.redcamp.model.data.RegisterDictionaryEntity
import com.pelvavex.redcamp.model.data.RegisterGangWeiEntity
import com.pelvavex.redcamp.model.data.SelectDangZhiBuEntity
import com.pelvavex.redcamp.model.data.UserInfoVo
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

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

    //退出登录：带上退出前的 token
    @POST("api/user/logout")
    fun logout(@Header("token") token: String): Single<BaseJson<Any>>

    //收货地址
    @GET("api/user/address")
    fun getMyAddress(): Single<BaseJson<AddressInfo>>

    //修改密码
    @POST("api/user/updatePwd")
    fun updatePwd(@Body body: JsonObject): Single<BaseJson<String>>

    //我的承诺
    @GET("api/user/promise")
    fun getPromise(): Single<BaseJson<PromiseInfo>>

    /**
     * Saves edited promise text that getPromise reads back; the payload is typed Any, so only code
     * and msg carry meaning.
     */
    @POST("api/user/modifyPromise")
    fun modifyPromise(@Body body: JsonObject): Single<BaseJson<Any>>

    //当前用户
    @GET("api/user/info")
    fun getUserInfo(): Single<BaseJson<UserInfoVo>>

    //"我的"页统计
    @GET("api/user/mineInfo")
    fun getMineInfo(): Single<BaseJson<MineInfo>>

    //找回密码：手机号、短信验证码、新密码
    @POST("api/user/resetPwd")
    fun resetPwd(@Body body: JsonObject): Single<BaseJson<Any>>

    //注册：发送短信验证码
    @POST("api/register/code")
    fun getRegisterCode(@Body body: JsonObject): Single<BaseJson<Any>>

    //注册用的字典（民族、学历、政治面貌等）
    @GET("api/register/dictionary")
    fun getRegisterDictionary(): Single<BaseJson<RegisterDictionaryEntity>>

    //党组织下的岗位
    @GET("api/register/stations")
    fun getRegisterStation(@Query("orgId") orgId: Long): Single<BaseJson<List<RegisterGangWeiEntity>>>

    /**
     * Submits the registration form; any returned data is typed Any, so success is read from code
     * alone.
     */
    @POST("api/register/signUp")
    fun userSignUp(@Body body: JsonObject): Single<BaseJson<Any>>

    //保存收货地址
    @POST("api/user/saveAddress")
    fun saveAddress(@Body body: JsonObject): Single<BaseJson<Any>>

    //我的党员信息
    @GET("api/user/myInfo")
    fun getMyInfo(): Single<BaseJson<MyInfoEntity>>

    //修改我的党员信息
    @POST("api/user/editPartyInfo")
    fun submitPartyMemberEdit(@Body body: JsonObject): Single<BaseJson<Any>>

    //本人所在党委下的党支部
    @GET("api/user/branches")
    fun getDangZhiBuList(): Single<BaseJson<List<SelectDangZhiBuEntity>>>

    //意见反馈
    @POST("api/user/feedback")
    fun insertFeedBack(@Body body: JsonObject): Single<BaseJson<Any>>

    /**
     * AddressInfo is the payload of getMyAddress; address may be null, so callers must handle a
     * missing address.
     */
    data class AddressInfo(val address: String? = null)

    /**
     * PromiseInfo is the payload of getPromise; promise may be null.
     */
    data class PromiseInfo(val promise: String? = null)
}
