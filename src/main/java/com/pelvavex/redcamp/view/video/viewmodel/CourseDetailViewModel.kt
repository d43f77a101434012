/*
 * Holds the course shown on the detail page and the description flag. Both are null until
 * something sets them.
 */
package com.pelvavex.redcamp.view.video.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 课程详情页：课程信息，是否有课程描述（没有时显示暂无数据）
 */
class CourseDetailViewModel : BaseViewModel() {
    val mInfo = ObservableField<RedCourseEntity>()
    val haveKeChengMiaoShu = ObservableField<Boolean>()
}
