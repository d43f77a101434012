package com.pelvavex.redcamp.view.search.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 搜索页：输入框内容；搜索前显示历史，搜索后显示分类标签和结果
 */
class MySearchViewModel(val repo: GrowRepo) : BaseViewModel() {
    val searchInputStr = ObservableField<String>("")
    val showSearchHistory = ObservableField<Boolean>(true)
    val showTab = ObservableField<Boolean>(false)
    val showSearchDataLayout = ObservableField<Boolean>(false)
}
