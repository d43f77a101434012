package com.pelvavex.redcamp.model.remote

import com.google.gson.JsonObject
import com.pelvavex.redcamp.model.data.BannerEntity
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.ClassTypeEntity
import com.pelvavex.redcamp.model.data.CourseInfoEntity
import com.pelvavex.redcamp.model.data.DangYuanListItemEntity
import com.pelvavex.redcamp.model.data.FileEntity
import com.pelvavex.redcamp.model.data.FriendAddressItemEntity
import com.pelvavex.redcamp.model.data.FriendCheckPageEntity
import com.pelvavex.redcamp.model.data.FriendSearchItemEntity
import com.pelvavex.redcamp.model.data.HomeEntity
import com.pelvavex.redcamp.model.data.OrderListItemEntity
import com.pelvavex.redcamp.model.data.RecordEntity
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.model.data.RegisterOrgsEntity
import com.pelvavex.redcamp.model.data.ReportJiFenEntity
import com.pelvavex.redcamp.model.data.SearchResultEntity
import com.pelvavex.redcamp.model.data.WeiboCourseEntity
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * 课程、动态、组织等业务接口
 */
interface GrowApi {

    //微博可关联的课程，按名称搜索
    @GET("api/weibo/courseList")
    fun searchWeiboCourseList(@Query("key") key: String, @Query("pageNum") pageNum: Int,
                              @Query("pageSize") pageSize: Int): Single<BaseJson<List<WeiboCourseEntity>>>

    //发微博：文字与图片
    @Multipart
    @POST("api/weibo/submit")
    fun submitWeibo(@PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>): Single<BaseJson<String>>

    //首页广告
    @GET("api/grow/banner")
    fun getBanner(): Single<BaseJson<List<BannerEntity>>>

    //红色教育推荐课程
    @GET("api/course/redRecommend")
    fun getRedCourseList(): Single<BaseJson<List<RedCourseEntity>>>

    //学生育成推荐课程
    @GET("api/course/schoolRecommend")
    fun getSchoolCourseList(): Single<BaseJson<List<RedCourseEntity>>>

    //上报积分事件
    @POST("api/credit/report")
    fun toReportJiFen(@Body body: JsonObject): Single<BaseJson<ReportJiFenEntity>>

    //学习记录
    @GET("api/record/list")
    fun getRecordList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Single<BaseJson<List<RecordEntity>>>

    //删除学习记录
    @POST("api/record/delete")
    fun deleteRecords(@Body body: JsonObject): Single<BaseJson<Any>>

    //组织下的党员
    @GET("api/org/memberList")
    fun getDangYuanListList(@Query("orgId") orgId: Long, @Query("pageNum") pageNum: Int,
                            @Query("pageSize") pageSize: Int): Single<BaseJson<List<DangYuanListItemEntity>>>

    //导出党员信息
    @GET("api/org/exportMembers")
    fun getExportPartyInfo(): Single<BaseJson<FileEntity>>

    //动态分类
    @GET("api/dynamic/category")
    fun getArticleCategory(): Single<BaseJson<List<ClassTypeEntity>>>

    //发布动态：文字与图片
    @Multipart
    @POST("api/dynamic/submit")
    fun submitDynamic(@PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>): Single<BaseJson<String>>

    //内容检查（敏感词）
    @POST("api/common/checkContent")
    fun toCheckContent(@Body body: JsonObject): Single<BaseJson<Any>>

    //活动签到
    @POST("api/activity/sign")
    fun signActivity(@Body body: JsonObject): Single<BaseJson<Any>>

    //党组织搜索（注册时选择），按名称
    @GET("api/register/orgs")
    fun getSearchDzzList(@Query("key") key: String, @Query("pageNum") pageNum: Int,
                         @Query("pageSize") pageSize: Int): Single<BaseJson<List<RegisterOrgsEntity>>>

    //首页内容：广告、资讯、推荐课程、活动、课程、红色教育、微党课、应知应会，登录后还有积分
    @GET("api/home/index")
    fun getHomeData(): Single<BaseJson<HomeEntity>>
    //红色大讲堂全部课程（直播）
    @GET("api/course/redList")
    fun getRedCourseAll(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Single<BaseJson<List<RedCourseEntity>>>

    //先锋学院全部课程
    @GET("api/course/schoolList")
    fun getSchoolCourseAll(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Single<BaseJson<List<RedCourseEntity>>>

    //知识库课程
    @GET("api/course/knowledgeList")
    fun getKnowledgeList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Single<BaseJson<List<RedCourseEntity>>>

    //课程详情与课时
    @GET("api/course/info")
    fun getCourseInfo(@Query("id") id: String): Single<BaseJson<CourseInfoEntity>>

    //上报课时学习进度
    @POST("api/course/uploadProgress")
    fun uploadProgress(@Body body: JsonObject): Single<BaseJson<Any>>

    //直播详情
    @GET("api/live/detail")
    fun getLiveInfo(@Query("id") id: String): Single<BaseJson<RedCourseEntity>>

    //微党课（type 1）、微视频（type 2）
    @GET("api/mini/list")
    fun getMiniList(@Query("type") type: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Single<BaseJson<List<RedCourseEntity>>>

    //微课点赞，再点一次取消
    @POST("api/mini/like")
    fun handleWeiKeDianZan(@Body body: JsonObject): Single<BaseJson<Any>>

    //综合搜索：每个分类的前几条
    @GET("api/search/all")
    fun searchAll(@Query("key") key: String): Single<BaseJson<SearchResultEntity>>

    //按分类搜索（course、mini、book），分页
    @GET("api/search/list")
    fun searchList(@Query("key") key: String, @Query("type") type: String, @Query("pageNum") pageNum: Int,
                   @Query("pageSize") pageSize: Int): Single<BaseJson<SearchResultEntity>>

    //积分商城订单
    @GET("api/order/list")
    fun getOrderList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Single<BaseJson<List<OrderListItemEntity>>>

    //通讯录：好友列表
    @GET("api/friend/list")
    fun getFriendList(): Single<BaseJson<List<FriendAddressItemEntity>>>

    //待处理的好友申请数
    @GET("api/friend/pendingNum")
    fun getPendingInviteNum(): Single<BaseJson<Int>>

    //好友申请，分页
    @GET("api/friend/checkList")
    fun getFriendCheckList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Single<BaseJson<FriendCheckPageEntity>>

    //同意好友申请
    @POST("api/friend/pass")
    fun passFriend(@Body body: JsonObject): Single<BaseJson<Any>>

    //按手机号或姓名搜索用户
    @GET("api/friend/search")
    fun searchFriend(@Query("key") key: String): Single<BaseJson<List<FriendSearchItemEntity>>>

    //发送好友申请
    @POST("api/friend/add")
    fun addFriend(@Body body: JsonObject): Single<BaseJson<Any>>
}
