package com.pelvavex.redcamp.view.schedule.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 日程日历：selectTime 为日历当前月份（"年.月"），isNotHaveData 为选中日没有日程
 */
class ScheduleShowViewModel(val repo: GrowRepo) : BaseViewModel() {
    val selectTime = ObservableField("")
    val isNotHaveData = ObservableBoolean(true)
}
