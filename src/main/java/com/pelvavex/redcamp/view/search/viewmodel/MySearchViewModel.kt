/*
 * Holds the search page's display flags and the input text, and keeps the search history as a JSON
 * string array in SpUtil under a single key.
 */
package com.pelvavex.redcamp.view.search.viewmodel

import androidx.databinding.ObservableField
import com.google.gson.Gson
import com.pelvavex.redcamp.helper.utils.SpUtil
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 搜索页：输入框内容；搜索前显示历史，搜索后显示分类标签和结果。历史词存在 SP 中，新的在前，最多 10 个
 */
class MySearchViewModel(val repo: GrowRepo) : BaseViewModel() {
    val searchInputStr = ObservableField<String>("")
    val showSearchHistory = ObservableField<Boolean>(true)
    val showTab = ObservableField<Boolean>(false)
    val showSearchDataLayout = ObservableField<Boolean>(false)

    /**
     * A missing or empty stored value gives an empty list. Otherwise Gson parses the stored array.
     */
    fun getHistory(): List<String> =
        SpUtil.getStringValue(SP_SEARCH_HISTORY, "")?.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, Array<String>::class.java).toList() } ?: emptyList()

    fun addHistory(key: String) {
        // Puts key first, drops any earlier copy of it, and keeps at most 10. For example, history
        // [b, a] plus a gives [a, b].
        val list = (listOf(key) + getHistory().filter { it != key }).take(10)
        SpUtil.put(SP_SEARCH_HISTORY, Gson().toJson(list))
    }

    fun clearHistory() = SpUtil.remove(SP_SEARCH_HISTORY)

    // 搜索后：历史让给结果
    fun showResult() {
        showSearchHistory.set(false)
        showTab.set(true)
        showSearchDataLayout.set(true)
    }

    companion object {
        private const val SP_SEARCH_HISTORY = "sp_search_history"
    }
}
