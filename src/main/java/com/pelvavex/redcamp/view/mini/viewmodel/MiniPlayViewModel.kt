/*
 * Holds the course being played so the layout can bind its title and teacher; MiniPlayActivity
 * sets it in loadData.
 */
package com.pelvavex.redcamp.view.mini.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 微课播放：播放的微课（标题、讲师）
 */
class MiniPlayViewModel(val repo: GrowRepo) : BaseViewModel() {
    val mInfo = ObservableField<RedCourseEntity>()
}
