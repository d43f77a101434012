package com.pelvavex.redcamp.view.dynamic.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 某一分类的动态列表
 */
class DynamicTabViewModel(val repo: GrowRepo) : BaseViewModel()
