package com.pelvavex.redcamp.model.data

import java.io.Serializable

/**
 * 发微博时可关联的课程（选好后回传给发布页）
 */
data class WeiboCourseEntity(val id: String? = null, val name: String? = null) : Serializable
