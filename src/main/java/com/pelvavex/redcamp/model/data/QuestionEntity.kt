package com.pelvavex.redcamp.model.data

/**
 * 我的问答：提问、回答（未回答时为空）与提问时间 "yyyy-MM-dd HH:mm:ss"
 */
data class QuestionEntity(
    val id: String = "",
    val question: String = "",
    val answer: String? = null,
    val createTime: String = ""
)
