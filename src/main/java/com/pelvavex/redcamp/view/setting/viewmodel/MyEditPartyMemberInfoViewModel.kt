/*
 * Thin layer over UserApi for editing party member info. It reads the current info and the lists
 * used for choices, and submits every field together as one JSON body.
 */
package com.pelvavex.redcamp.view.setting.viewmodel

import com.pelvavex.redcamp.helper.extens.json
import com.pelvavex.redcamp.model.remote.UserApi
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 编辑我的党员信息
 */
class MyEditPartyMemberInfoViewModel(val api: UserApi, val repo: GrowRepo) : BaseViewModel() {

    /**
     * This is a getter, so each read calls getMyInfo again.
     */
    val myInfo get() = api.getMyInfo()

    fun getRegisterDictionary() = api.getRegisterDictionary()

    fun getDangZhiBuList() = api.getDangZhiBuList()

    /**
     * Every parameter is sent under its own name. dangZhiBuId goes in as a number and the rest as
     * strings.
     */
    fun submitPartyMemberEdit(
        userId: String, name: String, sex: String, nation: String, education: String, birthday: String,
        partyTime: String, orgId: String, administrativeLevel: String, politicalStatus: String,
        organizationRelation: String, stationId: String, positionStatus: String, dangZhiBuId: Long
    ) = api.submitPartyMemberEdit(json {
        addProperty("userId", userId); addProperty("name", name); addProperty("sex", sex)
        addProperty("nation", nation); addProperty("education", education); addProperty("birthday", birthday)
        addProperty("partyTime", partyTime); addProperty("orgId", orgId)
        addProperty("administrativeLevel", administrativeLevel); addProperty("politicalStatus", politicalStatus)
        addProperty("organizationRelation", organizationRelation); addProperty("stationId", stationId)
        addProperty("positionStatus", positionStatus); addProperty("dangZhiBuId", dangZhiBuId)
    })
}
