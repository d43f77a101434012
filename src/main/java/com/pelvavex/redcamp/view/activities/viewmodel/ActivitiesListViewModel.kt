package com.pelvavex.redcamp.view.activities.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 活动列表
 */
class ActivitiesListViewModel(val repo: GrowRepo) : BaseViewModel()
