/*
 * Pages through incoming friend requests ten at a time and sends the acceptance of a request, by
 * id, to GrowRepo.
 */
package com.pelvavex.redcamp.view.chatmessage.viewmodel

import androidx.databinding.ObservableArrayList
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.FriendCheckPageEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 新的朋友（好友申请列表）
 */
class NewFriendCheckViewModel(val repo: GrowRepo) : BaseViewModel() {
    val mList = ObservableArrayList<FriendCheckItemWrapper>()
    private var pageNum = 1

    // 刷新从第一页起，否则取下一页
    fun getFriendCheckList(isRefresh: Boolean): Single<BaseJson<FriendCheckPageEntity>> {
        if (isRefresh) {
            if (mList.isEmpty()) startLoad()
            pageNum = 1
        } else {
            // The page counter advances only once the next page arrives. From pageNum 1, a
            // load-more asks for page 2 and stores 2 on success; a failure leaves 1, so a retry
            // asks for page 2 again.
            val nextPage = pageNum + 1
            return repo.getFriendCheckList(nextPage, 10).doOnSuccess { pageNum = nextPage }
        }
        return repo.getFriendCheckList(pageNum, 10)
    }

    fun toPassFriend(id: Long): Single<BaseJson<Any>> = repo.passFriend(id)
}
