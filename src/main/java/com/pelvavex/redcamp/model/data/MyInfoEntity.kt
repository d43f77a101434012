package com.pelvavex.redcamp.model.data

/**
 * 我的党员信息：各项为字典编码与名称；sex 为 "M" 男、"W" 女
 */
data class MyInfoEntity(
    val userId: Long = 0,
    val name: String = "",
    val sex: String = "",
    val nation: String = "",
    val nationName: String = "",
    val education: String = "",
    val educationName: String = "",
    val birthday: String = "",
    var partyTime: String? = null,
    var orgId: Long = 0,
    var orgName: String? = null,
    var administrativeLevel: Int = 0,
    var administrativeLevelName: String? = null,
    var politicalStatus: Int = 0,
    var politicalStatusName: String? = null,
    var organizationRelation: String? = null,
    var organizationRelationName: String? = null,
    var stationId: Long = 0,
    var stationName: String? = null,
    var positionStatus: String? = null,
    var positionStatusName: String? = null
)
