/*
 * DynamicListEntity is one page of dynamics; details is nullable, so callers must handle a missing
 * list as well as an empty one.
 */
package com.pelvavex.redcamp.model.data

/**
 * 动态列表的一页；examineStatus 0 待审核，1 已采纳，其余未采纳
 */
data class DynamicListEntity(val details: List<Detail>? = null) {

    /**
     * Unlike the string timestamps in NewEntity, createTime here is a Long.
     */
    data class Detail(
        val id: String = "",
        val title: String = "",
        val department: String = "",
        val photo: String = "",
        val content: String = "",
        val examineStatus: Int = 0,
        val createTime: Long = 0
    )
}
