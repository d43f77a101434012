package com.pelvavex.redcamp.model.data

/**
 * 好友申请的一页
 */
data class FriendCheckPageEntity(val details: List<FriendCheckItemEntity>? = null)
