/*
 * Holds the single wrapped meeting that the success screen binds to and copies from.
 */
package com.pelvavex.redcamp.view.room.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 会议创建成功：展示刚创建的会议
 */
class RoomSuccessViewModel : BaseViewModel() {
    val content = ObservableField<ItemRoomWrapper>()
}
