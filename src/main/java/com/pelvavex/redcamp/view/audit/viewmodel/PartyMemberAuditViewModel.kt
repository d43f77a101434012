/*
 * Holds the audited member list and the page cursor used to fetch it in pages of 20.
 * SearchAuditedViewModel extends it with a search input.
 */
package com.pelvavex.redcamp.view.audit.viewmodel

import androidx.databinding.ObservableArrayList
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.PartyMemberCheckEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 已审核党员列表：每页 20 条，从 1 起
 */
open class PartyMemberAuditViewModel(val repo: GrowRepo) : BaseViewModel() {
    val mList = ObservableArrayList<PartyMemberCheckedWrapper>()
    private var pageNum = 1

    /**
     * The unfiltered list is the keyed request with an empty key.
     */
    fun getCheckedList(isRefresh: Boolean, orgId: Long): Single<BaseJson<PartyMemberCheckEntity>> =
        getCheckedListByKey(isRefresh, orgId, "")

    /**
     * pageNum moves when this is called, not when the request is subscribed: a refresh resets it
     * to 1 and load-more adds 1. If the request fails, doOnError steps it back. Example: after
     * pages 1 and 2 it is 2, a failed load-more asks for 3 and reverts to 2, and the next try asks
     * for 3 again. startLoad runs only while the list is empty.
     */
    fun getCheckedListByKey(isRefresh: Boolean, orgId: Long, key: String): Single<BaseJson<PartyMemberCheckEntity>> {
        if (isRefresh) {
            if (mList.isEmpty()) startLoad()
            pageNum = 1
        } else {
            pageNum++
        }
        return repo.getCheckedList(orgId, key, pageNum, 20).doOnError { if (!isRefresh) pageNum-- }
    }
}
