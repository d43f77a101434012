package com.pelvavex.redcamp.model.data

/**
 * 党支部：id、名称、简称
 */
data class SelectDangZhiBuEntity(
    val id: String = "",
    val label: String = "",
    val abbreviation: String = ""
) {
    // 选择器（SinglePicker）列出的名称
    override fun toString(): String = label
}
