/*
 * RegisterGangWeiEntity uses a Long id, unlike the String ids of RegisterOrgsEntity, and toString
 * returns the name.
 */
package com.pelvavex.redcamp.model.data

/**
 * 党组织下的岗位（注册时选择）：id、名称
 */
data class RegisterGangWeiEntity(val id: Long = 0, val name: String = "") {
    override fun toString() = name
}
