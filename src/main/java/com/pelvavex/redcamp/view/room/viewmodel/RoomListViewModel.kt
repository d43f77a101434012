/*
 * Pages one meeting-list tab ten at a time, and passes the row actions, joining and deleting, to
 * the repository.
 */
package com.pelvavex.redcamp.view.room.viewmodel

import androidx.databinding.ObservableArrayList
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.RoomEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.PagedViewModel
import io.reactivex.Single

/**
 * 会议列表（一个标签页）
 */
class RoomListViewModel(val repo: GrowRepo) : PagedViewModel() {
    val mList = ObservableArrayList<ItemRoomWrapper>()
    private var pageNum = 1

    // 刷新从第一页起，否则取下一页；id 为标签页
    fun getList(isRefresh: Boolean, enterFrom: String, meetingCategory: String, id: String): Single<BaseJson<List<RoomEntity>>> {
        if (isRefresh) {
            if (mList.isEmpty()) startLoad()
            pageNum = 1
        } else {
            pageNum++
        }
        // enterFrom and meetingCategory go to the repository unchanged along with the tab id. A
        // failed load-more steps pageNum back so the same page is retried, while a failed refresh
        // leaves it at 1.
        return repo.getRoomList(id, enterFrom, meetingCategory, pageNum, 10).doOnError { if (!isRefresh) pageNum-- }
    }

    fun joinRoom(roomId: String): Single<BaseJson<Any>> = repo.joinRoom(roomId)

    fun deleteRoom(id: String): Single<BaseJson<Any>> = repo.deleteRoom(id)
}
