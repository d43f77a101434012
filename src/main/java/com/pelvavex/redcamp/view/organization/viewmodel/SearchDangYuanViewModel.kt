package com.pelvavex.redcamp.view.organization.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 搜索组织内党员：searchInputStr 为输入框内容
 */
class SearchDangYuanViewModel(val repo: GrowRepo) : BaseViewModel() {
    val searchInputStr = ObservableField<String>("")
}
