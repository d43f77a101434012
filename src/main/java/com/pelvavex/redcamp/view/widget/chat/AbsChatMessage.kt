/*
 * Plain holder of one chat message's fields; all strings start null and time starts at 0.
 */
package com.pelvavex.redcamp.view.widget.chat

/**
 * 一条聊天消息：富文本、发送者、时间（毫秒）、显示的昵称、角色
 */
abstract class AbsChatMessage {
    var rich: String? = null
    var sendUserName: String? = null
    var time: Long = 0
    var nickName: String? = null
    var sendRole: String? = null
}

/** 课堂的公聊消息 */
class PublicChatMessage : AbsChatMessage()
