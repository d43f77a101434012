package com.pelvavex.redcamp.model.data

/**
 * 好友申请：status 1 已添加，其余为待处理
 */
data class FriendCheckItemEntity(
    val id: Long = 0,
    val account: String = "",
    val name: String = "",
    val avatar: String = "",
    val status: Int = 0
)
