/*
 * Backs the schedule calendar: it fetches schedules between two bounds and deletes one by id. Its
 * observable fields carry the month label, the empty-day flag and the selected day's items to the
 * layout.
 */
package com.pelvavex.redcamp.view.schedule.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.ScheduleItemEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 日程日历：selectTime 为日历当前月份（"年.月"），isNotHaveData 为选中日没有日程；oneDayDataList 为选中日的日程
 */
class ScheduleShowViewModel(val repo: GrowRepo) : BaseViewModel() {
    val selectTime = ObservableField("")
    val isNotHaveData = ObservableBoolean(true)
    val oneDayDataList = ObservableArrayList<ScheduleItemWrapper>()

    /**
     * Both bounds go straight to the repository. Filling oneDayDataList and isNotHaveData from the
     * result is left to the caller.
     */
    fun getScheduleByDate(dateStart: Long, dateEnd: Long): Single<BaseJson<List<ScheduleItemEntity>>> =
        repo.getScheduleByDate(dateStart, dateEnd)

    fun deleteScheduleById(id: Long): Single<BaseJson<Any>> = repo.deleteScheduleById(id)
}
