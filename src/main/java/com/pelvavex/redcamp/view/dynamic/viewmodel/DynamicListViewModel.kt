package com.pelvavex.redcamp.view.dynamic.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 动态分类页
 */
class DynamicListViewModel(val repo: GrowRepo) : BaseViewModel()
