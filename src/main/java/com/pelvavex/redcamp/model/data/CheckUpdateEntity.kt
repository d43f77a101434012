package com.pelvavex.redcamp.model.data

/**
 * 版本更新信息
 */
data class CheckUpdateEntity(
    val versionCode: Int = 0,
    val versionName: String? = null,
    val downloadUrl: String? = null,
    val content: String? = null
)
