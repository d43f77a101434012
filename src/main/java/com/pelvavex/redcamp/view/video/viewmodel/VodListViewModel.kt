/*
 * Turns a lesson list from the fragment into rows and summary strings, and fetches nothing itself.
 */
package com.pelvavex.redcamp.view.video.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.pelvavex.redcamp.helper.utils.FormatUtil
import com.pelvavex.redcamp.model.data.LessonEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 课程目录页：课时列表、总时长、收听人数
 */
class VodListViewModel(val repo: GrowRepo) : BaseViewModel() {
    val totalDuration = ObservableField<String>()
    val listenCountStr = ObservableField<String>()
    val mList = ObservableArrayList<VodItemWrapper>()

    // 课时列表（poolId 为选中的课时），没有课时时显示暂无数据
    fun setLessons(lessons: List<LessonEntity>, listenCount: Int, poolId: String) {
        mList.clear()
        // Each row gets its index, the lesson and the selected id.
        mList.addAll(lessons.mapIndexed { i, lesson -> VodItemWrapper(i, lesson, poolId) })
        // Durations are summed before formatting, so an empty list gives formatTime(0).
        totalDuration.set(FormatUtil.formatTime(lessons.sumOf { it.duration }.toLong()))
        listenCountStr.set("${listenCount}人学习")
        // -2 is the same status the other list pages set when nothing is listed.
        if (lessons.isEmpty()) setStatus(-2) else stopLoad()
    }
}
