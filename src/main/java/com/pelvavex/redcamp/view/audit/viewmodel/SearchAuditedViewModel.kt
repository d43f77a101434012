package com.pelvavex.redcamp.view.audit.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 搜索已审核党员：searchInputStr 为输入框内容
 */
class SearchAuditedViewModel(val repo: GrowRepo) : BaseViewModel() {
    val searchInputStr = ObservableField<String>("")
}
