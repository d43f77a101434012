package com.pelvavex.redcamp.event

/**
 * 好友变化后刷新通讯录
 */
class FriendEvent(val event: String)
