package com.pelvavex.redcamp.view.chatmessage.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 聊天（好友资料供即时通讯使用）
 */
class MyChatListViewModel(val repo: GrowRepo) : BaseViewModel()
