package com.pelvavex.redcamp.view.audit.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 党员审核（待审核、已审核两页）
 */
class PartyMemberListViewModel(val repo: GrowRepo) : BaseViewModel()
