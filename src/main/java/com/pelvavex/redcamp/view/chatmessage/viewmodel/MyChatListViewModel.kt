/*
 * Supplies the chat screen with the same friend list request as the address book, plus the pending
 * invite count. Unlike the address book, it never calls startLoad.
 */
package com.pelvavex.redcamp.view.chatmessage.viewmodel

import androidx.databinding.ObservableArrayList
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.FriendAddressItemEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 聊天（好友资料供即时通讯使用）
 */
class MyChatListViewModel(val repo: GrowRepo) : BaseViewModel() {
    val mList = ObservableArrayList<FriendAddressItemWrapper>()

    fun chatGetFriendAddressList(): Single<BaseJson<List<FriendAddressItemEntity>>> = repo.getFriendList()

    fun getPendingInviteNum(): Single<BaseJson<Int>> = repo.getPendingInviteNum()
}
