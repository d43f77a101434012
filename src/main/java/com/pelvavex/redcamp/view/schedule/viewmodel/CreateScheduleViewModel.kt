/*
 * Holds the schedule editor's text and chosen time for binding, and passes the save request to the
 * repository unchanged, with the time, content and id as given.
 */
package com.pelvavex.redcamp.view.schedule.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 创建 / 编辑日程：content 与输入框双向绑定，timeStr 为选中的时间（"时:分"）
 */
class CreateScheduleViewModel(val repo: GrowRepo) : BaseViewModel() {
    val content = ObservableField("")
    val timeStr = ObservableField("")

    // time 为毫秒；id 为 0 时创建
    fun createOrEditSchedule(time: Long, content: String, id: Long): Single<BaseJson<Any>> =
        repo.createOrEditSchedule(time, content, id)
}
