package com.pelvavex.redcamp.view.mini.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 微课播放
 */
class MiniPlayViewModel(val repo: GrowRepo) : BaseViewModel()
