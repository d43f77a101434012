package com.pelvavex.redcamp.view.red.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 红色教育
 */
class RedViewModel(val repo: GrowRepo) : BaseViewModel()
