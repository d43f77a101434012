package com.pelvavex.redcamp.view.activities.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 我的活动列表
 */
class MyActivitiesViewModel(val repo: GrowRepo) : BaseViewModel()
