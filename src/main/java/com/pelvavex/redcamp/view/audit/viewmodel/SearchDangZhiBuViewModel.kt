package com.pelvavex.redcamp.view.audit.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 搜索党支部：searchDzbInputStr 为输入框内容
 */
class SearchDangZhiBuViewModel(val repo: GrowRepo) : BaseViewModel() {
    val searchDzbInputStr = ObservableField<String>("")
}
