package com.pelvavex.redcamp.view.organization.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 编辑党组织信息
 */
class DangOrganizationEditViewModel(val repo: GrowRepo) : BaseViewModel()
