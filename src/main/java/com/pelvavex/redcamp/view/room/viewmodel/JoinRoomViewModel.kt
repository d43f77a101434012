/*
 * Sends the typed meeting number to join, and looks up a room's status by an id passed in.
 */
package com.pelvavex.redcamp.view.room.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.RoomStatusEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 加入会议：content 为输入的会议号，与输入框双向绑定
 */
class JoinRoomViewModel(val repo: GrowRepo) : BaseViewModel() {
    val content = ObservableField("")

    fun getRoomStatusById(roomId: String): Single<BaseJson<RoomStatusEntity>> = repo.getRoomStatusById(roomId)

    /**
     * The room joined is whatever content holds at call time, or an empty string when it is null.
     */
    fun joinRoom(): Single<BaseJson<Any>> = repo.joinRoom(content.get() ?: "")
}
