package com.pelvavex.redcamp.view.video.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 课程目录页：总时长、收听人数
 */
class VodListViewModel(val repo: GrowRepo) : BaseViewModel() {
    val totalDuration = ObservableField<String>()
    val listenCountStr = ObservableField<String>()
}
