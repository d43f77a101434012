/*
 * Pages through organization search results, 20 per page from page 1. The page adds each returned
 * batch to mList.
 */
package com.pelvavex.redcamp.view.audit.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.RegisterOrgsEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 搜索党组织：searchInputStr 为输入框内容；结果按页（每页 20 条，从 1 起）由页面加入 mList
 */
class SearchDangZuZhiViewModel(val repo: GrowRepo) : BaseViewModel() {
    val searchInputStr = ObservableField<String>("")
    val mList = ObservableArrayList<SelectDangZuZhiWrapper>()
    private val pageSize = 20
    private var pageNum = 1

    /**
     * Same cursor rules as the other searches. The response is a plain list with no paging
     * wrapper, so the page has to judge the end of results from the batch size.
     */
    fun getSearchDzzList(isRefresh: Boolean, key: String): Single<BaseJson<List<RegisterOrgsEntity>>> {
        if (isRefresh) {
            if (mList.isEmpty()) startLoad()
            pageNum = 1
        } else {
            pageNum++
        }
        return repo.getSearchDzzList(key, pageNum, pageSize).doOnError { if (!isRefresh) pageNum-- }
    }
}
