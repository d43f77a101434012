package com.pelvavex.redcamp.view.schedule.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 创建 / 编辑日程：content 与输入框双向绑定，timeStr 为选中的时间（"时:分"）
 */
class CreateScheduleViewModel(val repo: GrowRepo) : BaseViewModel() {
    val content = ObservableField("")
    val timeStr = ObservableField("")
}
