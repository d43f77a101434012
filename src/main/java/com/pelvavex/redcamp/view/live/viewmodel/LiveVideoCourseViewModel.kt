package com.pelvavex.redcamp.view.live.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 直播课堂
 */
class LiveVideoCourseViewModel(val repo: GrowRepo) : BaseViewModel()
