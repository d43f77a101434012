package com.pelvavex.redcamp.model.data

/**
 * 搜索结果，按分类：课程、微党课/微视频、图书
 */
data class SearchResultEntity(
    val courses: List<RedCourseEntity>? = null,
    val minis: List<RedCourseEntity>? = null,
    val books: List<BookEntity>? = null
)

/**
 * 图书馆的一本书：封面、书名、作者、阅读地址
 */
data class BookEntity(val id: String = "", val photo: String? = null, val name: String = "", val author: String? = null, val url: String? = null)
