/*
 * Holds the create-meeting form fields for binding and builds the create request from them.
 */
package com.pelvavex.redcamp.view.room.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.ClassTypeEntity
import com.pelvavex.redcamp.model.data.RoomEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 创建会议：主题和内容与输入框双向绑定；日期未选（dateDay 为空）时不显示日期
 */
class CreateRoomViewModel(val repo: GrowRepo) : BaseViewModel() {
    val title = ObservableField("")
    val content = ObservableField("")
    val dateYear = ObservableField("")
    val dateMon = ObservableField("")
    val dateDay = ObservableField("")
    val week = ObservableField("")
    val startTime = ObservableField("")
    val endTime = ObservableField("")
    //会议类型
    val roomCate = ObservableField<ClassTypeEntity>()
    //是否显示会议类型一栏
    val toShowHuiYiType = ObservableField(false)

    //开始、结束时间为“年-月-日 时:分”
    fun createRoom(): Single<BaseJson<RoomEntity>> {
        // The date is the picker's year, month and day joined by dashes, and the same date
        // prefixes both times: a start of 9:30 is sent as that date, a space and 9:30.
        val date = "${dateYear.get()}-${dateMon.get()}-${dateDay.get()}"
        // Title, category id and content fall back to empty strings when unset.
        return repo.createRoom(title.get() ?: "", roomCate.get()?.id ?: "", "$date ${startTime.get()}",
            "$date ${endTime.get()}", content.get() ?: "")
    }
}
