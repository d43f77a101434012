package com.pelvavex.redcamp.view.room.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.PagedViewModel

/**
 * 会议列表（一个标签页）
 */
class RoomListViewModel(val repo: GrowRepo) : PagedViewModel()
