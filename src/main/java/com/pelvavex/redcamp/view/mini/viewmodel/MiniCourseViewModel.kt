package com.pelvavex.redcamp.view.mini.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 微党课 / 微视频列表
 */
class MiniCourseViewModel(val repo: GrowRepo) : BaseViewModel()
