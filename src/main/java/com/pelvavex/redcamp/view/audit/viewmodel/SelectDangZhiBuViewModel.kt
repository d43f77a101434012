package com.pelvavex.redcamp.view.audit.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 选择党支部并通过审核
 */
class SelectDangZhiBuViewModel(val repo: GrowRepo) : BaseViewModel()
