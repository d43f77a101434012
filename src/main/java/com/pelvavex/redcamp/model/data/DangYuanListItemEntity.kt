package com.pelvavex.redcamp.model.data

import java.io.Serializable

/**
 * 组织下的党员；state 为审核状态
 */
data class DangYuanListItemEntity(
    val account: String? = null,
    val administrativeLevel: Int = 0,
    val administrativeLevelName: String? = null,
    val avatar: String? = null,
    val birthday: String? = null,
    val createTime: String? = null,
    val mobile: String? = null,
    val name: String? = null,
    val nation: String? = null,
    val nationName: String? = null,
    val orgId: Long = 0,
    val orgName: String? = null,
    val partyTime: String = "",
    val password: String? = null,
    val politicalStatus: Int = 0,
    val politicalStatusName: String? = null,
    val sex: String? = null,
    val state: Int = 0,
    val stationId: Long = 0,
    val stationName: String? = null,
    val userId: Long = 0,
    val positionStatus: String = "",
    val positionStatusName: String? = null,
    val organizationRelation: String = "",
    val organizationRelationName: String? = null,
    val education: String? = null,
    val educationName: String? = null,
    val updateTime: Long = 0,
    val jobTitle: String? = null
) : Serializable
