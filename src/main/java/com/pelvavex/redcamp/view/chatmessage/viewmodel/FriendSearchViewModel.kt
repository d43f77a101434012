/*
 * Owns the search result rows and passes the search key and friend-request ids to GrowRepo
 * unchanged; any trimming or empty check happens in the caller.
 */
package com.pelvavex.redcamp.view.chatmessage.viewmodel

import androidx.databinding.ObservableArrayList
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.FriendSearchItemEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 搜索好友
 */
class FriendSearchViewModel(val repo: GrowRepo) : BaseViewModel() {
    /**
     * Filled and cleared by FriendSearchActivity, not by this class.
     */
    val mList = ObservableArrayList<FriendSearchItemWrapper>()

    fun searchFriend(key: String): Single<BaseJson<List<FriendSearchItemEntity>>> = repo.searchFriend(key)

    fun addFriend(id: Long): Single<BaseJson<Any>> = repo.addFriend(id)
}
