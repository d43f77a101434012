package com.pelvavex.redcamp.model.data

/**
 * 党组织（注册时选择）：id、名称
 */
data class RegisterOrgsEntity(
    val id: String = "",
    val label: String = ""
) {
    // 选择器（SinglePicker）列出的名称
    override fun toString(): String = label
}
