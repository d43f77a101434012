package com.pelvavex.redcamp.view.chatmessage.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 搜索好友
 */
class FriendSearchViewModel(val repo: GrowRepo) : BaseViewModel()
