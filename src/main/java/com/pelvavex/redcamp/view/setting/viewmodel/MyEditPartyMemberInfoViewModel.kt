package com.pelvavex.redcamp.view.setting.viewmodel

import com.pelvavex.redcamp.model.remote.UserApi
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 编辑我的党员信息
 */
class MyEditPartyMemberInfoViewModel(val api: UserApi, val repo: GrowRepo) : BaseViewModel()
