/*
 * State for the member detail page: the shown record and two flags the layout binds to, plus
 * refuse and delete requests that go straight to the repository.
 */
package com.pelvavex.redcamp.view.audit.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.PartyMemberCheckEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 党员详情：显示的党员；showDelete 显示删除按钮，showDeleteAndOther 显示离开/转入其他支部
 */
class PartyMemberInfoViewModel(val repo: GrowRepo) : BaseViewModel() {
    /**
     * Set by the activity when it starts and replaced by update events; the edit and move screens
     * receive copies of it.
     */
    val info = ObservableField<PartyMemberCheckEntity.Record>()
    /**
     * Both flags start false, and the activity sets them from the audit status.
     */
    val showDelete = ObservableBoolean(false)
    val showDeleteAndOther = ObservableBoolean(false)

    fun partyMemberRefuseAudit(userId: Long): Single<BaseJson<Any>> = repo.partyMemberRefuseAudit(userId)

    fun toDeletePartyMemberUser(userId: Long): Single<BaseJson<Any>> = repo.toDeletePartyMemberUser(userId)
}
