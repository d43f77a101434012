/*
 * DangOrganizationEntity is an organization overview; its three statistics lists share the nested
 * Item type of name and count, and each list defaults to empty.
 */
package com.pelvavex.redcamp.model.data

/**
 * 党组织概况：名称、简介，党员统计、学历分布、活跃度（每项为名称与人数）
 */
data class DangOrganizationEntity(
    val id: String = "",
    val name: String = "",
    val content: String = "",
    val tongji: List<Item> = emptyList(),
    val xueli: List<Item> = emptyList(),
    val huoyue: List<Item> = emptyList()
) {
    data class Item(val name: String = "", val count: Int = 0)
}
