/*
 * Supplies the administrator's member edit screen with dictionary data, the branch list and a
 * submit request. Each of these is returned as a Single that the screen subscribes to itself.
 */
package com.pelvavex.redcamp.view.audit.viewmodel

import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.RegisterDictionaryEntity
import com.pelvavex.redcamp.model.data.SelectDangZhiBuEntity
import com.pelvavex.redcamp.model.remote.UserApi
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 管理员编辑党员信息：字典、党支部列表与提交
 */
class EditPartyMemberInfoViewModel(val api: UserApi, val repo: GrowRepo) : BaseViewModel() {

    /**
     * This is a getter, so every read builds a fresh request and nothing is cached.
     */
    val registerDictionary: Single<BaseJson<RegisterDictionaryEntity>> get() = api.getRegisterDictionary()

    /**
     * Same as above: every read makes a new call to the repository.
     */
    val dangZhiBuList: Single<BaseJson<List<SelectDangZhiBuEntity>>> get() = repo.getDangZhiBuList()

    /**
     * All fields are packed into one map keyed by parameter name. Nullable fields go in as null
     * rather than being left out, and dangZhiBuId stays a Long while the other fields are strings.
     */
    fun submitPartyMemberEdit(userId: String, name: String?, sex: String?, nation: String?, education: String?,
                              birthday: String?, partyTime: String?, orgId: String, administrativeLevel: String,
                              politicalStatus: String, organizationRelation: String?, stationId: String,
                              positionStatus: String?, dangZhiBuId: Long): Single<BaseJson<Any>> =
        repo.submitPartyMemberEdit(mapOf("userId" to userId, "name" to name, "sex" to sex, "nation" to nation,
            "education" to education, "birthday" to birthday, "partyTime" to partyTime, "orgId" to orgId,
            "administrativeLevel" to administrativeLevel, "politicalStatus" to politicalStatus,
            "organizationRelation" to organizationRelation, "stationId" to stationId,
            "positionStatus" to positionStatus, "dangZhiBuId" to dangZhiBuId))
}
