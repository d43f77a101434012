/*
 * Holds branch search results, the search box text and a page cursor for pages of 20. It also
 * sends the request that moves a user to another organization.
 */
package com.pelvavex.redcamp.view.audit.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.DangZhiBuPageEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 搜索党支部：searchDzbInputStr 为输入框内容；每页 20 条，从 1 起
 */
class SearchDangZhiBuViewModel(val repo: GrowRepo) : BaseViewModel() {
    val searchDzbInputStr = ObservableField<String>("")
    val mList = ObservableArrayList<SelectDangZhiBuWrapper>()
    private var pageNum = 1

    /**
     * pageNum changes at call time: set to 1 on refresh, plus 1 on load-more, and back by 1 if
     * that load-more fails, so a retry asks for the same page. startLoad runs only while the list
     * is empty.
     */
    fun getSearchDzbList(isRefresh: Boolean, key: String): Single<BaseJson<DangZhiBuPageEntity>> {
        if (isRefresh) {
            if (mList.isEmpty()) startLoad()
            pageNum = 1
        } else {
            pageNum++
        }
        return repo.getSearchDzbList(key, pageNum, 20).doOnError { if (!isRefresh) pageNum-- }
    }

    /**
     * orgId is sent as a String here, while userId is a Long.
     */
    fun toModifyUserOrg(userId: Long, orgId: String): Single<BaseJson<Any>> = repo.toModifyUserOrg(userId, orgId)
}
