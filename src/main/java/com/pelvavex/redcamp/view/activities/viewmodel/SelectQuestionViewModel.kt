package com.pelvavex.redcamp.view.activities.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 选择活动问卷
 */
class SelectQuestionViewModel(val repo: GrowRepo) : BaseViewModel()
