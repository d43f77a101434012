package com.pelvavex.redcamp.model.data

/**
 * 资讯 / 通知：createTime 为 "yyyy-MM-dd HH:mm:ss"，topStatus 1 为置顶，handlerUrl 为详情页地址
 */
data class NewEntity(
    val id: String = "",
    val title: String = "",
    val photo: String? = null,
    val handlerUrl: String = "",
    val author: String = "",
    val department: String = "",
    val createTime: String = "",
    val isRead: Boolean = false,
    val topStatus: Int = 0
)
