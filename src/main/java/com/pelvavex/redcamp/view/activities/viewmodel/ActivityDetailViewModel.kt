package com.pelvavex.redcamp.view.activities.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 活动详情
 */
class ActivityDetailViewModel(val repo: GrowRepo) : BaseViewModel()
