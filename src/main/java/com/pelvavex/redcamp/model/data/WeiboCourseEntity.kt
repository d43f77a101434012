package com.pelvavex.redcamp.model.data

/**
 * 发微博时可关联的课程
 */
data class WeiboCourseEntity(val id: String? = null, val name: String? = null)
