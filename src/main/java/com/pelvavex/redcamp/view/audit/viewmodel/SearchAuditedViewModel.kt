/*
 * Adds the search box text to the audited-list model so that it can page by keyword.
 */
package com.pelvavex.redcamp.view.audit.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.repo.GrowRepo

/**
 * 搜索已审核党员：searchInputStr 为输入框内容
 */
class SearchAuditedViewModel(repo: GrowRepo) : PartyMemberAuditViewModel(repo) {
    val searchInputStr = ObservableField<String>("")
}
