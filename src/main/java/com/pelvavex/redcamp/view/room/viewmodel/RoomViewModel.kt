package com.pelvavex.redcamp.view.room.viewmodel

import com.pelvavex.redcamp.viewmodel.PagedViewModel

/**
 * 会议首页：各会议列表页的标签页
 */
class RoomViewModel : PagedViewModel()
