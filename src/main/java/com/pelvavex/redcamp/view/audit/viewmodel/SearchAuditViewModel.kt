/*
 * Adds the search box text to the pending-list model, so searching reuses its paging and its
 * approve and refuse requests.
 */
package com.pelvavex.redcamp.view.audit.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.repo.GrowRepo

/**
 * 搜索待审核党员：searchInputStr 为输入框内容，结果与通过、拒绝同待审核列表
 */
class SearchAuditViewModel(repo: GrowRepo) : PartyMemberToAuditViewModel(repo) {
    val searchInputStr = ObservableField<String>("")
}
