package com.pelvavex.redcamp.view.activities.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 活动报名名单
 */
class ActivityRosterViewModel(val repo: GrowRepo) : BaseViewModel()
