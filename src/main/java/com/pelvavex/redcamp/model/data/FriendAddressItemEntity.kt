package com.pelvavex.redcamp.model.data

/**
 * 通讯录好友；isLocalNewFriend 为列表里本地加的“新的朋友”入口
 */
data class FriendAddressItemEntity(
    val id: Long = 0,
    val account: String = "",
    val name: String = "",
    val telphone: String = "",
    val avatar: String = "",
    val isLocalNewFriend: Boolean = false
)
