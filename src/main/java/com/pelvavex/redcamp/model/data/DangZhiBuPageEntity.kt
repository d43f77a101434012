package com.pelvavex.redcamp.model.data

/**
 * 党支部搜索的一页
 */
data class DangZhiBuPageEntity(val records: List<SelectDangZhiBuEntity> = emptyList(), val total: Int = 0)
