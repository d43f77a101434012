/*
 * Supplies the titles of the two audit tabs, pending first, and the request for an organization's
 * review counts.
 */
package com.pelvavex.redcamp.view.audit.viewmodel

import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.CheckNumEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 党员审核（待审核、已审核两页）
 */
class PartyMemberListViewModel(val repo: GrowRepo) : BaseViewModel() {
    val mTabList = listOf("待审核", "已审核")

    fun getDangYuanCheckNum(orgId: Long): Single<BaseJson<CheckNumEntity>> = repo.getDangYuanCheckNum(orgId)
}
