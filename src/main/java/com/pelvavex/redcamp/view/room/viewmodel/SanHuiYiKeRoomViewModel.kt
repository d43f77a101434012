package com.pelvavex.redcamp.view.room.viewmodel

import com.pelvavex.redcamp.model.repo.RoomRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 三会一课会议室
 */
class SanHuiYiKeRoomViewModel(val repo: RoomRepo) : BaseViewModel()
