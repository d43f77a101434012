package com.pelvavex.redcamp.view.audit.viewmodel

import com.pelvavex.redcamp.model.remote.UserApi
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 管理员编辑党员信息
 */
class EditPartyMemberInfoViewModel(val api: UserApi, val repo: GrowRepo) : BaseViewModel()
