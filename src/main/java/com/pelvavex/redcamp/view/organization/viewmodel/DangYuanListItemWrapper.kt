/*
 * Copies the avatar, name and job title once, turning nulls into empty strings so the bindings
 * always get text.
 */
package com.pelvavex.redcamp.view.organization.viewmodel

import com.pelvavex.redcamp.model.data.DangYuanListItemEntity

/**
 * 组织内党员列表的一行：头像、姓名、职务
 */
class DangYuanListItemWrapper(val entity: DangYuanListItemEntity) {
    val avatar: String = entity.avatar ?: ""
    val name: String = entity.name ?: ""
    val jobTitle: String = entity.jobTitle ?: ""
}
