package com.pelvavex.redcamp.view.audit.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 已审核党员列表
 */
class PartyMemberAuditViewModel(val repo: GrowRepo) : BaseViewModel()
