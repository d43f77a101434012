package com.pelvavex.redcamp.view.course.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 课程列表页（先锋学院、党务学院等）：标题栏文字
 */
class ClassViewModel(val repo: GrowRepo) : BaseViewModel() {
    val titleStr = ObservableField<String>()
}
