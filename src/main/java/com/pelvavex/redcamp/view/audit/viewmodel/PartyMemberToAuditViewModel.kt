package com.pelvavex.redcamp.view.audit.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 待审核党员列表
 */
class PartyMemberToAuditViewModel(val repo: GrowRepo) : BaseViewModel()
