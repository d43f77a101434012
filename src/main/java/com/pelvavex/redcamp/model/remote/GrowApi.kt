package com.pelvavex.redcamp.model.remote

import com.google.gson.JsonObject
import com.pelvavex.redcamp.model.data.ActivityInfoEntity
import com.pelvavex.redcamp.model.data.ActivityRosterEntity
import com.pelvavex.redcamp.model.data.BannerEntity
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.CheckNumEntity
import com.pelvavex.redcamp.model.data.ClassTypeEntity
import com.pelvavex.redcamp.model.data.CourseInfoEntity
import com.pelvavex.redcamp.model.data.DangOrganizationEntity
import com.pelvavex.redcamp.model.data.DangYuanListItemEntity
import com.pelvavex.redcamp.model.data.DynamicListEntity
import com.pelvavex.redcamp.model.data.DangZhiBuPageEntity
import com.pelvavex.redcamp.model.data.FileEntity
import com.pelvavex.redcamp.model.data.FriendAddressItemEntity
import com.pelvavex.redcamp.model.data.FriendCheckPageEntity
import com.pelvavex.redcamp.model.data.FriendSearchItemEntity
import com.pelvavex.redcamp.model.data.HomeEntity
import com.pelvavex.redcamp.model.data.NewEntity
import com.pelvavex.redcamp.model.data.OrderListItemEntity
import com.pelvavex.redcamp.model.data.QuestionEntity
import com.pelvavex.redcamp.model.data.PartyMemberCheckEntity
import com.pelvavex.redcamp.model.data.RecordEntity
import com.pelvavex.redcamp.model.data.LiveDetailEntity
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.model.data.RegisterOrgsEntity
import com.pelvavex.redcamp.model.data.RoomEntity
import com.pelvavex.redcamp.model.data.RoomStatusEntity
import com.pelvavex.redcamp.model.data.ReportJiFenEntity
import com.pelvavex.redcamp.model.data.ScheduleItemEntity
import com.pelvavex.redcamp.model.data.SearchResultEntity
import com.pelvavex.redcamp.model.data.SelectDangZhiBuEntity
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

    //组织下的党员，按姓名或手机号搜索
    @GET("api/org/memberList")
    fun searchDangYuanList(@Query("orgId") orgId: Long, @Query("key") key: String, @Query("pageNum") pageNum: Int,
                           @Query("pageSize") pageSize: Int): Single<BaseJson<List<DangYuanListItemEntity>>>

    //删除党员
    @POST("api/org/deleteMember")
    fun toDeletePartyMemberUser(@Body body: JsonObject): Single<BaseJson<Any>>

    //当前用户的党组织及其党员统计
    @GET("api/org/info")
    fun getDangOrganization(): Single<BaseJson<DangOrganizationEntity>>

    //党员审核：待审核、已审核数量
    @GET("api/audit/checkNum")
    fun getDangYuanCheckNum(@Query("orgId") orgId: Long): Single<BaseJson<CheckNumEntity>>

    //待审核党员，按关键字
    @GET("api/audit/pendingList")
    fun getCheckPendingList(@Query("orgId") orgId: Long, @Query("key") key: String, @Query("pageNum") pageNum: Int,
                            @Query("pageSize") pageSize: Int): Single<BaseJson<PartyMemberCheckEntity>>

    //已审核党员，按关键字
    @GET("api/audit/checkedList")
    fun getCheckedList(@Query("orgId") orgId: Long, @Query("key") key: String, @Query("pageNum") pageNum: Int,
                       @Query("pageSize") pageSize: Int): Single<BaseJson<PartyMemberCheckEntity>>

    //审核通过（orgId 为分配的党支部，可空）
    @POST("api/audit/pass")
    fun partyMemberPassAudit(@Body body: JsonObject): Single<BaseJson<Any>>

    //审核拒绝
    @POST("api/audit/refuse")
    fun partyMemberRefuseAudit(@Body body: JsonObject): Single<BaseJson<Any>>

    //党支部列表
    @GET("api/audit/branches")
    fun getDangZhiBuList(): Single<BaseJson<List<SelectDangZhiBuEntity>>>

    //党支部搜索，按名称
    @GET("api/audit/searchBranches")
    fun getSearchDzbList(@Query("key") key: String, @Query("pageNum") pageNum: Int,
                         @Query("pageSize") pageSize: Int): Single<BaseJson<DangZhiBuPageEntity>>

    //党员转入其他支部
    @POST("api/audit/modifyUserOrg")
    fun toModifyUserOrg(@Body body: JsonObject): Single<BaseJson<Any>>

    //管理员编辑党员信息
    @POST("api/audit/editMember")
    fun submitPartyMemberEdit(@Body body: JsonObject): Single<BaseJson<Any>>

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

    //会议列表：type 为标签页（0 全部，1 我创建的）
    @GET("api/room/list")
    fun getRoomList(@Query("type") type: String, @Query("enterFrom") enterFrom: String, @Query("category") category: String,
                    @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Single<BaseJson<List<RoomEntity>>>

    //会议状态（按会议号）
    @GET("api/room/status")
    fun getRoomStatusById(@Query("roomId") roomId: String): Single<BaseJson<RoomStatusEntity>>

    //入会记录
    @POST("api/room/join")
    fun joinRoom(@Body body: JsonObject): Single<BaseJson<Any>>

    //取消会议
    @POST("api/room/cancel")
    fun deleteRoom(@Body body: JsonObject): Single<BaseJson<Any>>

    //创建会议
    @POST("api/room/create")
    fun createRoom(@Body body: JsonObject): Single<BaseJson<RoomEntity>>
    //直播课堂：课堂号、用户签名、拉流地址（与直播详情同一接口）
    @GET("api/live/detail")
    fun getLiveDetail(@Query("id") id: String): Single<BaseJson<LiveDetailEntity>>

    //记录观看直播的时长（秒）
    @POST("api/live/recordLookTime")
    fun recordUserLookLiveTime(@Body body: JsonObject): Single<BaseJson<Any>>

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

    //活动分类（首项为“全部”）
    @GET("api/activity/category")
    fun getActivityCate(): Single<BaseJson<List<ClassTypeEntity>>>

    //活动列表：type 1 官方活动、2 便战团活动
    @GET("api/activity/list")
    fun getActivityList(@Query("type") type: Int, @Query("cateId") cateId: String, @Query("pageNum") pageNum: Int,
                        @Query("pageSize") pageSize: Int): Single<BaseJson<List<ActivityInfoEntity>>>

    //我发起的活动
    @GET("api/activity/mine")
    fun getMyActivities(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Single<BaseJson<List<ActivityInfoEntity>>>

    //发起活动：表单与封面图
    @Multipart
    @POST("api/activity/create")
    fun createActivity(@PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>): Single<BaseJson<Any>>

    //编辑活动：换封面时带新图
    @Multipart
    @POST("api/activity/update")
    fun updateActivity(@PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>): Single<BaseJson<Any>>

    //活动详情
    @GET("api/activity/detail")
    fun getActivityDetail(@Query("id") id: String): Single<BaseJson<ActivityInfoEntity>>

    //报名活动
    @POST("api/activity/join")
    fun joinActivity(@Body body: JsonObject): Single<BaseJson<Any>>

    //活动报名名单
    @GET("api/activity/roster")
    fun getActivityRoster(@Query("id") id: String): Single<BaseJson<List<ActivityRosterEntity>>>

    //可选的报名问卷
    @GET("api/activity/questionnaires")
    fun getQuestionnaires(): Single<BaseJson<List<ClassTypeEntity>>>

    //日程：开始、结束时间（毫秒）之间的
    @GET("api/schedule/list")
    fun getScheduleByDate(@Query("dateStart") dateStart: Long, @Query("dateEnd") dateEnd: Long): Single<BaseJson<List<ScheduleItemEntity>>>

    //创建（id 为 0）或编辑日程
    @POST("api/schedule/save")
    fun createOrEditSchedule(@Body body: JsonObject): Single<BaseJson<Any>>

    //删除日程
    @POST("api/schedule/delete")
    fun deleteScheduleById(@Body body: JsonObject): Single<BaseJson<Any>>
    //资讯分类
    @GET("api/news/category")
    fun getNewsCategory(): Single<BaseJson<List<ClassTypeEntity>>>

    //某一分类的资讯（categoryId 为 -1 时全部），置顶在前
    @GET("api/news/list")
    fun getNewsList(@Query("categoryId") categoryId: String, @Query("pageNum") pageNum: Int,
                    @Query("pageSize") pageSize: Int): Single<BaseJson<List<NewEntity>>>

    //某一分类的动态（bizId 为 0 时全部），新的在前
    @GET("api/dynamic/list")
    fun getDynamicList(@Query("bizId") bizId: String, @Query("pageNum") pageNum: Int,
                       @Query("pageSize") pageSize: Int): Single<BaseJson<DynamicListEntity>>

    //我收到的通知
    @GET("api/notice/mine")
    fun getMyNoticeList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Single<BaseJson<List<NewEntity>>>

    //党务人员发布的通知
    @GET("api/notice/list")
    fun getNoticeList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Single<BaseJson<List<NewEntity>>>

    //我的提问
    @GET("api/question/mine")
    fun getMyQuestionList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Single<BaseJson<List<QuestionEntity>>>

    //提问详情与回答
    @GET("api/question/detail")
    fun getQuestionDetail(@Query("id") id: String): Single<BaseJson<QuestionEntity>>

    //我最近的资料
    @GET("api/folder/recent")
    fun getRecentFiles(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Single<BaseJson<List<FileEntity>>>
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
