/*
 * Holds the contact rows and fetches two things from GrowRepo: the full, unpaged friend list and
 * the pending request count.
 */
package com.pelvavex.redcamp.view.chatmessage.viewmodel

import androidx.databinding.ObservableArrayList
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.FriendAddressItemEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 通讯录
 */
class FriendAddressBookViewModel(val repo: GrowRepo) : BaseViewModel() {
    val mList = ObservableArrayList<FriendAddressItemWrapper>()

    fun getFriendAddressList(isRefresh: Boolean): Single<BaseJson<List<FriendAddressItemEntity>>> {
        // isRefresh only decides the loading indicator: startLoad runs on a refresh while no rows
        // are held, and the same whole list is requested either way.
        if (isRefresh && mList.isEmpty()) startLoad()
        return repo.getFriendList()
    }

    fun getPendingInviteNum(): Single<BaseJson<Int>> = repo.getPendingInviteNum()
}
