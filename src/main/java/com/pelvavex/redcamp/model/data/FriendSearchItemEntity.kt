package com.pelvavex.redcamp.model.data

/**
 * 搜索到的用户：status -1 可添加，0 等待验证，1 已是好友
 */
data class FriendSearchItemEntity(
    val id: Long = 0,
    val account: String = "",
    val name: String = "",
    val avatar: String = "",
    val status: Int = -1
)
