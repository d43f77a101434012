package com.pelvavex.redcamp.view.activities.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.PagedViewModel

/**
 * 活动首页（两个活动分类标签页）
 */
class ActivitiesViewModel(val repo: GrowRepo) : PagedViewModel()
