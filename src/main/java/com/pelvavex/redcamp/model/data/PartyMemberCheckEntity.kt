package com.pelvavex.redcamp.model.data

import java.io.Serializable

/**
 * 党员审核列表的一页：records 为党员信息
 */
data class PartyMemberCheckEntity(
    val records: List<Record>? = null,
    val total: Int = 0
) {
    /**
     * 党员信息；state 为审核状态（2 已通过），reviewTime 为审核时间（毫秒）
     */
    data class Record(
        var account: String? = null,
        var administrativeLevel: Int = 0,
        var administrativeLevelName: String? = null,
        var avatar: String? = null,
        var birthday: String? = null,
        var createTime: String? = null,
        var mobile: String? = null,
        var name: String? = null,
        var nation: String? = null,
        var nationName: String? = null,
        var orgId: Long = 0,
        var orgName: String? = null,
        var partyTime: String = "",
        var password: String? = null,
        var politicalStatus: Int = 0,
        var politicalStatusName: String? = null,
        var sex: String? = null,
        var state: Int = 0,
        var stationId: Long = 0,
        var stationName: String? = null,
        var userId: Long = 0,
        var positionStatus: String = "",
        var positionStatusName: String? = null,
        var organizationRelation: String = "",
        var organizationRelationName: String? = null,
        var education: String? = null,
        var educationName: String? = null,
        var jobTitle: String? = null,
        var reviewTime: Long = 0
    ) : Serializable
}
