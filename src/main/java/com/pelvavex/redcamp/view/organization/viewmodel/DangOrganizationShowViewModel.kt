package com.pelvavex.redcamp.view.organization.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 党组织概况
 */
class DangOrganizationShowViewModel(val repo: GrowRepo) : BaseViewModel()
