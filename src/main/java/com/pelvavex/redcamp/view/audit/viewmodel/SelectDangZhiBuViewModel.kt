/*
 * Loads the full branch list in one request and sends the approval that assigns a member to the
 * chosen branch.
 */
package com.pelvavex.redcamp.view.audit.viewmodel

import androidx.databinding.ObservableArrayList
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.SelectDangZhiBuEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 选择党支部并通过审核
 */
class SelectDangZhiBuViewModel(val repo: GrowRepo) : BaseViewModel() {
    val mList = ObservableArrayList<SelectDangZhiBuWrapper>()

    /**
     * There is no page cursor; isRefresh only decides whether startLoad runs, which happens when
     * the list is also empty.
     */
    fun getList(isRefresh: Boolean): Single<BaseJson<List<SelectDangZhiBuEntity>>> {
        if (isRefresh && mList.isEmpty()) startLoad()
        return repo.getDangZhiBuList()
    }

    /**
     * This approval carries the chosen orgId along with the userId.
     */
    fun partyMemberPassAudit(userId: Long, orgId: String): Single<BaseJson<Any>> = repo.partyMemberPassAudit(userId, orgId)
}
