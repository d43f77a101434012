package com.pelvavex.redcamp.view.chatmessage.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 通讯录
 */
class FriendAddressBookViewModel(val repo: GrowRepo) : BaseViewModel()
