package com.pelvavex.redcamp.view.chatmessage.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 新的朋友（好友申请列表）
 */
class NewFriendCheckViewModel(val repo: GrowRepo) : BaseViewModel()
