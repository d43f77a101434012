package com.pelvavex.redcamp.view.audit.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 搜索党组织：searchInputStr 为输入框内容
 */
class SearchDangZuZhiViewModel(val repo: GrowRepo) : BaseViewModel() {
    val searchInputStr = ObservableField<String>("")
}
