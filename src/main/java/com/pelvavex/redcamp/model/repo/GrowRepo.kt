/*
 * Thin repository that forwards each screen request to GrowApi, except getUserInfo, which goes to
 * UserApi. Methods with plain arguments pass them straight through. Methods that post a body first
 * build a JSON object with the json helper, whose keys are the server's field names. Two methods
 * build multipart part maps instead. The returned Single is the API's own, untouched, so errors,
 * threading and subscription are left to the caller, and no state is kept between calls.
 */
package com.pelvavex.redcamp.model.repo

import com.pelvavex.redcamp.helper.extens.json
import com.pelvavex.redcamp.helper.extens.jsonArray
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
import com.pelvavex.redcamp.model.data.LiveDetailEntity
import com.pelvavex.redcamp.model.data.OrderListItemEntity
import com.pelvavex.redcamp.model.data.QuestionEntity
import com.pelvavex.redcamp.model.data.PartyMemberCheckEntity
import com.pelvavex.redcamp.model.data.RecordEntity
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.model.data.RegisterOrgsEntity
import com.pelvavex.redcamp.model.data.RoomEntity
import com.pelvavex.redcamp.model.data.RoomStatusEntity
import com.pelvavex.redcamp.model.data.ReportJiFenEntity
import com.pelvavex.redcamp.model.data.UserInfoVo
import com.pelvavex.redcamp.model.data.ScheduleItemEntity
import com.pelvavex.redcamp.model.data.SearchResultEntity
import com.pelvavex.redcamp.model.data.SelectDangZhiBuEntity
import com.pelvavex.redcamp.model.remote.GrowApi
import com.pelvavex.redcamp.model.remote.UserApi
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.IdentityHashMap

/**
 * 课程模块：课程、积分、学习记录、组织、动态
 */
class GrowRepo(val remote: GrowApi, val userApi: UserApi) {

    fun getBanner(): Single<BaseJson<List<BannerEntity>>> = remote.getBanner()

    fun getRedCourseList(): Single<BaseJson<List<RedCourseEntity>>> = remote.getRedCourseList()

    fun getSchoolCourseList(): Single<BaseJson<List<RedCourseEntity>>> = remote.getSchoolCourseList()

    /**
     * Posts both numbers as a JSON body, e.g. eventId 3 and count 2 give {"eventId":3,"count":2};
     * they stay JSON numbers, not strings.
     */
    fun toReportJiFen(eventId: Int, count: Int): Single<BaseJson<ReportJiFenEntity>> =
        remote.toReportJiFen(json { addProperty("eventId", eventId); addProperty("count", count) })

    /**
     * Paging values go through unchanged; this layer does not check that pageNum or pageSize are
     * positive.
     */
    fun getRecordList(pageNum: Int, pageSize: Int): Single<BaseJson<List<RecordEntity>>> =
        remote.getRecordList(pageNum, pageSize)

    /**
     * The ids become a JSON string array under ids, in list order; duplicates are kept, and an
     * empty list still sends an empty array.
     */
    fun deleteRecords(ids: ArrayList<String>): Single<BaseJson<Any>> =
        remote.deleteRecords(json { add("ids", jsonArray { ids.forEach { add(it) } }) })

    fun getDangYuanListList(orgId: Long, pageNum: Int, pageSize: Int): Single<BaseJson<List<DangYuanListItemEntity>>> =
        remote.getDangYuanListList(orgId, pageNum, pageSize)

    fun getExportPartyInfo(): Single<BaseJson<FileEntity>> = remote.getExportPartyInfo()

    fun searchDangYuanList(orgId: Long, key: String, pageNum: Int, pageSize: Int): Single<BaseJson<List<DangYuanListItemEntity>>> =
        remote.searchDangYuanList(orgId, key, pageNum, pageSize)

    /**
     * Only the user id is in the body; no organisation id is sent with the removal.
     */
    fun toDeletePartyMemberUser(userId: Long): Single<BaseJson<Any>> =
        remote.toDeletePartyMemberUser(json { addProperty("userId", userId) })

    fun getDangOrganization(): Single<BaseJson<DangOrganizationEntity>> = remote.getDangOrganization()

    fun getDangYuanCheckNum(orgId: Long): Single<BaseJson<CheckNumEntity>> = remote.getDangYuanCheckNum(orgId)

    fun getCheckPendingList(orgId: Long, key: String, pageNum: Int, pageSize: Int): Single<BaseJson<PartyMemberCheckEntity>> =
        remote.getCheckPendingList(orgId, key, pageNum, pageSize)

    fun getCheckedList(orgId: Long, key: String, pageNum: Int, pageSize: Int): Single<BaseJson<PartyMemberCheckEntity>> =
        remote.getCheckedList(orgId, key, pageNum, pageSize)

    //orgId 为空时党员留在申请的组织
    fun partyMemberPassAudit(userId: Long, orgId: String = ""): Single<BaseJson<Any>> =
        remote.partyMemberPassAudit(json { addProperty("userId", userId); addProperty("orgId", orgId) })

    /**
     * Refusal carries just the user id, unlike the pass audit, which also sends an organisation
     * id.
     */
    fun partyMemberRefuseAudit(userId: Long): Single<BaseJson<Any>> =
        remote.partyMemberRefuseAudit(json { addProperty("userId", userId) })

    fun getDangZhiBuList(): Single<BaseJson<List<SelectDangZhiBuEntity>>> = remote.getDangZhiBuList()

    /**
     * Unlike getDangZhiBuList, this search is paged and returns a page entity rather than a bare
     * list.
     */
    fun getSearchDzbList(key: String, pageNum: Int, pageSize: Int): Single<BaseJson<DangZhiBuPageEntity>> =
        remote.getSearchDzbList(key, pageNum, pageSize)

    /**
     * orgId is sent as a JSON string while userId is a number, the same shapes
     * partyMemberPassAudit uses.
     */
    fun toModifyUserOrg(userId: Long, orgId: String): Single<BaseJson<Any>> =
        remote.toModifyUserOrg(json { addProperty("userId", userId); addProperty("orgId", orgId) })

    /**
     * Every value is turned into a string before sending, so 5 is posted as "5". A null value
     * becomes JSON null with its key kept, and map order sets key order.
     */
    fun submitPartyMemberEdit(fields: Map<String, Any?>): Single<BaseJson<Any>> =
        remote.submitPartyMemberEdit(json { fields.forEach { (k, v) -> addProperty(k, v?.toString()) } })

    fun getArticleCategory(): Single<BaseJson<List<ClassTypeEntity>>> = remote.getArticleCategory()

    /**
     * Sends the five text fields plus one image part per file in a single multipart map; an empty
     * file list sends only the text fields.
     */
    fun submitDynamic(title: String, bizId: String, source: String, author: String, files: List<File>,
                      content: String): Single<BaseJson<String>> {
        //文件传送用该方式：同名的 file 部分各带自己的文件名
        val parts = IdentityHashMap<String, RequestBody>()
        // One plain-text media type object is reused for all five text parts.
        val text = "text/plain".toMediaTypeOrNull()
        parts["title"] = title.toRequestBody(text)
        parts["bizId"] = bizId.toRequestBody(text)
        parts["source"] = source.toRequestBody(text)
        parts["author"] = author.toRequestBody(text)
        parts["content"] = content.toRequestBody(text)
        // Once written inside the part's quoted name, the key ends the name at file and adds a
        // filename attribute, e.g. photo.jpg gives the key file"; filename="photo.jpg. The map
        // compares keys by reference, and each concatenation builds a new String, so two images
        // with the same name still become two parts. asRequestBody reads the file only when the
        // body is written, so the file must still exist until the upload runs.
        files.forEach { parts["file\"; filename=\"" + it.name] = it.asRequestBody("image/*".toMediaTypeOrNull()) }
        return remote.submitDynamic(parts)
    }

    fun toCheckContent(content: String): Single<BaseJson<Any>> = remote.toCheckContent(json { addProperty("content", content) })

    fun signActivity(id: String): Single<BaseJson<Any>> = remote.signActivity(json { addProperty("id", id) })

    fun getSearchDzzList(key: String, pageNum: Int, pageSize: Int): Single<BaseJson<List<RegisterOrgsEntity>>> =
        remote.getSearchDzzList(key, pageNum, pageSize)

    fun getHomeData(): Single<BaseJson<HomeEntity>> = remote.getHomeData()

    /**
     * Unlike the rest of this repository, this call goes to UserApi, the same method
     * UserRepo.getUserInfo uses.
     */
    fun getUserInfo(): Single<BaseJson<UserInfoVo>> = userApi.getUserInfo()
    fun getRedCourseAll(pageNum: Int, pageSize: Int): Single<BaseJson<List<RedCourseEntity>>> = remote.getRedCourseAll(pageNum, pageSize)

    fun getSchoolCourseAll(pageNum: Int, pageSize: Int): Single<BaseJson<List<RedCourseEntity>>> = remote.getSchoolCourseAll(pageNum, pageSize)

    fun getKnowledgeList(pageNum: Int, pageSize: Int): Single<BaseJson<List<RedCourseEntity>>> = remote.getKnowledgeList(pageNum, pageSize)

    fun getCourseInfo(id: String): Single<BaseJson<CourseInfoEntity>> = remote.getCourseInfo(id)

    //time 为秒；complete 为 true 时该课时学完
    fun uploadProgress(courseId: String, lessonId: String, time: Int, planId: String, complete: Boolean): Single<BaseJson<Any>> =
        remote.uploadProgress(json {
            // All five fields are always sent; time stays a JSON number and complete a JSON
            // boolean, e.g. 90 seconds on an unfinished lesson sends time 90 and complete false.
            addProperty("courseId", courseId); addProperty("lessonId", lessonId); addProperty("time", time)
            addProperty("planId", planId); addProperty("complete", complete)
        })

    fun getLiveInfo(id: String): Single<BaseJson<RedCourseEntity>> = remote.getLiveInfo(id)

    fun getRoomList(type: String, enterFrom: String, category: String, pageNum: Int, pageSize: Int): Single<BaseJson<List<RoomEntity>>> =
        remote.getRoomList(type, enterFrom, category, pageNum, pageSize)

    fun getRoomStatusById(roomId: String): Single<BaseJson<RoomStatusEntity>> = remote.getRoomStatusById(roomId)

    /**
     * joinRoom and deleteRoom each post a single id field, under roomId and id respectively.
     */
    fun joinRoom(roomId: String): Single<BaseJson<Any>> = remote.joinRoom(json { addProperty("roomId", roomId) })

    fun deleteRoom(id: String): Single<BaseJson<Any>> = remote.deleteRoom(json { addProperty("id", id) })

    /**
     * All five room fields are sent as strings, so startTime and endTime must already be formatted
     * by the caller.
     */
    fun createRoom(title: String, type: String, startTime: String, endTime: String, content: String): Single<BaseJson<RoomEntity>> =
        remote.createRoom(json {
            addProperty("title", title); addProperty("type", type); addProperty("startTime", startTime)
            addProperty("endTime", endTime); addProperty("content", content)
        })
    fun getLiveDetail(id: String): Single<BaseJson<LiveDetailEntity>> = remote.getLiveDetail(id)

    /**
     * Posts the watched time in seconds as a JSON number together with the live id.
     */
    fun recordUserLookLiveTime(id: String, seconds: Long): Single<BaseJson<Any>> =
        remote.recordUserLookLiveTime(json { addProperty("id", id); addProperty("seconds", seconds) })

    fun getMiniList(type: String, pageNum: Int, pageSize: Int): Single<BaseJson<List<RedCourseEntity>>> = remote.getMiniList(type, pageNum, pageSize)

    fun handleWeiKeDianZan(id: String): Single<BaseJson<Any>> = remote.handleWeiKeDianZan(json { addProperty("id", id) })

    /**
     * searchAll takes only the key, while searchList narrows to one type and pages it; both return
     * the same result entity.
     */
    fun searchAll(key: String): Single<BaseJson<SearchResultEntity>> = remote.searchAll(key)

    fun searchList(key: String, type: String, pageNum: Int, pageSize: Int): Single<BaseJson<SearchResultEntity>> =
        remote.searchList(key, type, pageNum, pageSize)

    fun getOrderList(pageNum: Int, pageSize: Int): Single<BaseJson<List<OrderListItemEntity>>> = remote.getOrderList(pageNum, pageSize)

    fun getActivityCate(): Single<BaseJson<List<ClassTypeEntity>>> = remote.getActivityCate()

    fun getActivityList(type: Int, cateId: String, pageNum: Int, pageSize: Int): Single<BaseJson<List<ActivityInfoEntity>>> =
        remote.getActivityList(type, cateId, pageNum, pageSize)

    fun getMyActivities(pageNum: Int, pageSize: Int): Single<BaseJson<List<ActivityInfoEntity>>> = remote.getMyActivities(pageNum, pageSize)

    //fields 为表单项；cover 为新选的封面（编辑时不换封面则为 null）
    fun saveActivity(fields: Map<String, String>, cover: File?): Single<BaseJson<Any>> {
        val parts = IdentityHashMap<String, RequestBody>()
        // Every form value becomes a plain-text part under its own field name; an empty map sends
        // no text parts.
        fields.forEach { (k, v) -> parts[k] = v.toRequestBody("text/plain".toMediaTypeOrNull()) }
        // With no new cover no file part is added; otherwise the key carries the file name the
        // same way as in submitDynamic.
        cover?.let { parts["file\"; filename=\"" + it.name] = it.asRequestBody("image/*".toMediaTypeOrNull()) }
        // The id field alone picks the endpoint: fields with an id, e.g. id=12, go to
        // updateActivity, and fields without one go to createActivity. Only the key's presence
        // counts, not its value.
        return if (fields.containsKey("id")) remote.updateActivity(parts) else remote.createActivity(parts)
    }

    fun getActivityDetail(id: String): Single<BaseJson<ActivityInfoEntity>> = remote.getActivityDetail(id)

    fun joinActivity(id: String): Single<BaseJson<Any>> = remote.joinActivity(json { addProperty("id", id) })

    fun getActivityRoster(id: String): Single<BaseJson<List<ActivityRosterEntity>>> = remote.getActivityRoster(id)

    fun getQuestionnaires(): Single<BaseJson<List<ClassTypeEntity>>> = remote.getQuestionnaires()

    /**
     * Both bounds are Long values passed through as given; this layer does not check that
     * dateStart comes before dateEnd.
     */
    fun getScheduleByDate(dateStart: Long, dateEnd: Long): Single<BaseJson<List<ScheduleItemEntity>>> =
        remote.getScheduleByDate(dateStart, dateEnd)

    /**
     * The same body serves both creating and editing and always includes id; this method does not
     * branch on it.
     */
    fun createOrEditSchedule(time: Long, content: String, id: Long): Single<BaseJson<Any>> =
        remote.createOrEditSchedule(json { addProperty("time", time); addProperty("content", content); addProperty("id", id) })

    fun deleteScheduleById(id: Long): Single<BaseJson<Any>> = remote.deleteScheduleById(json { addProperty("id", id) })
    fun getNewsCategory(): Single<BaseJson<List<ClassTypeEntity>>> = remote.getNewsCategory()

    fun getNewsList(categoryId: String, pageNum: Int, pageSize: Int): Single<BaseJson<List<NewEntity>>> =
        remote.getNewsList(categoryId, pageNum, pageSize)

    fun getDynamicList(bizId: String, pageNum: Int, pageSize: Int): Single<BaseJson<DynamicListEntity>> =
        remote.getDynamicList(bizId, pageNum, pageSize)

    fun getMyNoticeList(pageNum: Int, pageSize: Int): Single<BaseJson<List<NewEntity>>> = remote.getMyNoticeList(pageNum, pageSize)

    fun getNoticeList(pageNum: Int, pageSize: Int): Single<BaseJson<List<NewEntity>>> = remote.getNoticeList(pageNum, pageSize)

    fun getMyQuestionList(pageNum: Int, pageSize: Int): Single<BaseJson<List<QuestionEntity>>> = remote.getMyQuestionList(pageNum, pageSize)

    fun getQuestionDetail(id: String): Single<BaseJson<QuestionEntity>> = remote.getQuestionDetail(id)

    fun getRecentFiles(pageNum: Int, pageSize: Int): Single<BaseJson<List<FileEntity>>> = remote.getRecentFiles(pageNum, pageSize)
    fun getFriendList(): Single<BaseJson<List<FriendAddressItemEntity>>> = remote.getFriendList()

    fun getPendingInviteNum(): Single<BaseJson<Int>> = remote.getPendingInviteNum()

    fun getFriendCheckList(pageNum: Int, pageSize: Int): Single<BaseJson<FriendCheckPageEntity>> =
        remote.getFriendCheckList(pageNum, pageSize)

    /**
     * Both friend actions post just the numeric id; passFriend and addFriend differ only in the
     * endpoint they call.
     */
    fun passFriend(id: Long): Single<BaseJson<Any>> = remote.passFriend(json { addProperty("id", id) })

    fun searchFriend(key: String): Single<BaseJson<List<FriendSearchItemEntity>>> = remote.searchFriend(key)

    fun addFriend(id: Long): Single<BaseJson<Any>> = remote.addFriend(json { addProperty("id", id) })
}
