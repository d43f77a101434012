/*
 * Supplies the two fixed tab titles, in the order the tab ids use.
 */
package com.pelvavex.redcamp.view.room.viewmodel

import com.pelvavex.redcamp.viewmodel.PagedViewModel

/**
 * 会议首页：各会议列表页的标签页（0 全部会议，1 我创建的）
 */
class RoomViewModel : PagedViewModel() {
    val mTabList = listOf("全部会议", "我创建的")
}
